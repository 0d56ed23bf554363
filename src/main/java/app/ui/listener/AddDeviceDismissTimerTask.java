/*
 * A timer task that closes the activity's error dialog when it fires; run executes on the Timer's
 * own background thread, not the UI thread.
 */
package app.ui.listener;

import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;

import java.util.TimerTask;

public class AddDeviceDismissTimerTask extends TimerTask {
    public final AddDeviceActivity activity;

    public AddDeviceDismissTimerTask(AddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.errorDialog.dismiss();
    }
}
