/*
 * Touch listener that always returns false, so it never consumes the event and the view's own
 * click and touch handling still runs.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;

public class DevicesTouchListener2 implements View.OnTouchListener{
    public DevicesTouchListener2(DevicesActivity activity) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
