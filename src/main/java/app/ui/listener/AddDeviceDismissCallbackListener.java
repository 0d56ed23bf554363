/*
 * Cancels the pending Dexter permission request whenever the dialog it is attached to is
 * dismissed, whether by a button, the back key or code.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;
import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;

public class AddDeviceDismissCallbackListener implements DialogInterface.OnDismissListener {
    public final PermissionToken callback;

    public AddDeviceDismissCallbackListener(AddDeviceActivity activity, PermissionToken callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.cancelPermissionRequest();
    }
}
