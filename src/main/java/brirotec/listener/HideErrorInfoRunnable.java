/*
 * Runnable that hides the activity's setpoint error info view with INVISIBLE, which keeps its
 * layout space; because it touches a view, it must run on the UI thread.
 */
package brirotec.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;

public class HideErrorInfoRunnable implements Runnable {
    public final BriroTecDeviceActivity activity;

    public HideErrorInfoRunnable(BriroTecDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mLlSetpointErrorInfo.setVisibility(View.INVISIBLE);
    }
}
