package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.bosch.tt.us.bcc100.activity.dev919.SetDeviceActivity;

public class SetDeviceTouchListener implements View.OnTouchListener {
    private final SetDeviceActivity activity;

    public SetDeviceTouchListener(SetDeviceActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event){
        // ACTION_MOVE is always consumed. Every other action is passed on, and the activity's
        // onTouchEvent decides whether it is consumed.
        if (event.getAction() != MotionEvent.ACTION_MOVE) {
            return activity.onTouchEvent(event);
        } else {
            return true;
        }
    }
}
