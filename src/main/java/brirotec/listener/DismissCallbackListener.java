/*
 * Dialog dismiss listener that cancels a Dexter permission request through its PermissionToken.
 * The activity argument is accepted, but only the token is stored, for use when onDismiss fires.
 */
package brirotec.listener;

import android.content.DialogInterface;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;
import com.karumi.dexter.PermissionToken;

public class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final PermissionToken callback;

    public DismissCallbackListener(BriroTecDeviceActivity activity, PermissionToken callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Any dismissal, however it was triggered, cancels the permission request.
        callback.cancelPermissionRequest();
    }
}
