// Stand-in for the app's copy of android-wheel (app.wheel), which no registry here serves: told when
// the wheel's current item changes.
package app.wheel;

import com.bosch.tt.us.bcc100.view.EnMonthWheelView.WheelView;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
