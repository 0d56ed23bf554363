package brirotec.listener;

import android.view.MotionEvent;
import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;

public class ActivityTouchListener implements View.OnTouchListener {
    public final BriroTecDeviceActivity activity;

    public ActivityTouchListener(BriroTecDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // move events are consumed here, all others are handed to the activity
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning true consumes the move so no other handler receives it.
            return true;
        }
        // For every other action, the activity's onTouchEvent decides whether the event is
        // consumed.
        return activity.onTouchEvent(event);
    }
}
