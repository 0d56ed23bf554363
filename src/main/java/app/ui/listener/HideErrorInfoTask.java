/*
 * Runnable that hides the setpoint error panel on the setup activity. It uses INVISIBLE, so the
 * panel keeps its layout space.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.dev919.SetDeviceActivity;

public class HideErrorInfoTask implements Runnable {
    public final SetDeviceActivity activity;

    public HideErrorInfoTask(SetDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mLlSetpointErrorInfo.setVisibility(View.INVISIBLE);
    }
}
