/*
 * Timer task that watches for fine-location permission while the setup activity waits to open the
 * location screen. Each tick hops to the UI thread.
 */
package app.ui.listener;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.bosch.tt.us.bcc100.activity.dev919.SetDeviceActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.NewLocationActivity;

import java.util.TimerTask;

public class LocationPermissionTask extends TimerTask {

    public final SetDeviceActivity activity;

    public LocationPermissionTask(SetDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // TimerTask runs on the timer's own thread, so the check and the activity launch are
            // posted to the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // once location permission is granted, stop polling and open the location screen
                    int status = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
                    // Acts only when permission is granted and pendingAction is 1. Cancelling
                    // refreshTimer stops further ticks, and the location screen opens only if
                    // checkDataLoaded returns true.
                    if (status == PackageManager.PERMISSION_GRANTED && activity.pendingAction == 1) {
                        if (activity.refreshTimer != null) {
                            activity.refreshTimer.cancel();
                        }
                        if (activity.checkDataLoaded()) {
                            Intent intent = new Intent(activity, NewLocationActivity.class);
                            activity.startActivity(intent);
                        }
                        // Cleared even when data was not loaded, so a later tick will not launch
                        // the screen.
                        activity.pendingAction = 0;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
