// Stand-in for the app's copy of android-wheel (app.wheel), which no registry here serves: told when
// the user starts scrolling the wheel and when it has settled.
package app.wheel;

import com.bosch.tt.us.bcc100.view.EnMonthWheelView.WheelView;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
