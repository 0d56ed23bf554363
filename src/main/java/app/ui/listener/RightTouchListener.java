/*
 * Touch handler for the right control that stops the repeating step scheduled by the long-press
 * listener. It cancels the handler's pending run when the finger lifts and logs the event.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.DateTimeZone_Activity;
import com.bosch.tt.us.bcc100.util.LogUtil;

public class RightTouchListener implements View.OnTouchListener {
    public final DateTimeZone_Activity activity;

    public RightTouchListener(DateTimeZone_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // ACTION_DOWN and any other action do nothing here.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                activity.handler.removeCallbacks(activity.handler);
                LogUtil.i("DateTimeZone610B_Activity", "HourMinute:::\u53f3:::");

                break;
        }

        // Returning false leaves the event unconsumed, so the view's own click and long-click
        // handling still runs.
        return false;
    }
}
