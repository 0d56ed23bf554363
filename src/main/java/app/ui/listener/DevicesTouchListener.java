/*
 * Passes each touch event except moves to the activity's static handleTouch and returns its
 * result. Moves are consumed by returning true, so the view's own touch handling never sees them.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;

public class DevicesTouchListener implements View.OnTouchListener {
    public final DevicesActivity activity;

    public DevicesTouchListener(DevicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_MOVE) {
            return DevicesActivity.handleTouch(activity, event);
        }
        return true;
    }
}
