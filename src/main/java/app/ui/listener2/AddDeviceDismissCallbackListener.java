package app.ui.listener2;

import android.content.DialogInterface;

import app.permission.DeviceStatus;
import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;

public class AddDeviceDismissCallbackListener implements DialogInterface.OnDismissListener {
    public final DeviceStatus callback;

    public AddDeviceDismissCallbackListener(AddDeviceActivity activity, DeviceStatus callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, including back or outside touch, and always cancels the
        // callback.
        callback.cancel();
    }
}
