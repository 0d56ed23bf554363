/*
 * Timer task that hops to the UI thread on each run. Once fine location permission is granted, it
 * stops the rationale timer and carries out the activity's pendingAction. Action 2 shows a
 * progress dialog and queries the device state; action 1 sends a setWifi request only if the
 * device is ready.
 */
package brirotec.listener;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.util.NetProgressBar;

import api.NetRequest;

import java.util.TimerTask;

public class PollTimerTask extends TimerTask {
    public final BriroTecDeviceActivity activity;

    public PollTimerTask(BriroTecDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // TimerTask runs on the timer's background thread, so the permission check and
            // requests are posted to the UI thread; the catch only covers the posting, not errors
            // thrown later inside run().
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // once location permission is granted, send the request that was waiting for it
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        if (activity.rationaleTimer != null) {
                            activity.rationaleTimer.cancel();
                        }
                        int action = activity.pendingAction;
                        if (action == 2) {
                            NetProgressBar.showProgressDialog(activity);
                            NetRequest.getInstance(activity).queryDeviceState(SystemBean.getInstance().getDevice_id(),
                                    this, activity.new RunTimeCallback(activity));
                        } else if (action == 1) {
                            if (activity.isDeviceReady()) {
                                NetRequest.getInstance(activity).setWifi(SystemBean.getInstance().getDevice_id(),
                                        "", "", "0", this, activity.new WifiCallback(activity));
                            }
                        }
                        // pendingAction is cleared whenever permission is granted, even when
                        // action 1 was skipped because the device was not ready, so a later run
                        // sends nothing.
                        activity.pendingAction = 0;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
