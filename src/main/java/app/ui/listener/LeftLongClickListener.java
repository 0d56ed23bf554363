/*
 * Long-press handler for the left control. It sets the activity's handler direction to "left" and
 * schedules that handler to run as its own Runnable.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.DateTimeZone_Activity;

public class LeftLongClickListener implements View.OnLongClickListener {
    public final DateTimeZone_Activity activity;

    public LeftLongClickListener(DateTimeZone_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.handler.direction = "left";
        // Removing any pending run first keeps only one scheduled run, which starts 200 ms later;
        // returning true consumes the long press.
        activity.handler.removeCallbacks(activity.handler);
        activity.handler.postDelayed(activity.handler, 200);
        return true;
    }
}
