/*
 * Positive button of the devices screen's permission dialog. It dismisses the dialog and then
 * continues the Dexter permission request held in callback.
 */
package app.ui.listener;

import com.karumi.dexter.PermissionToken;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;

public class DevicesContinuePermissionListener implements MaterialDialog.SingleButtonCallback {
    /**
     * The token of the pending permission request. It is fixed when the listener is built.
     */
    public final PermissionToken callback;

    public DevicesContinuePermissionListener(DevicesActivity activity, PermissionToken callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction view) {
        // This handler proceeds with the callback; it is DevicesCancelPermissionListener that cancels.
        dialog.dismiss();
        // Runs after the dismissal, so the system permission prompt does not appear over the
        // dialog.
        callback.continuePermissionRequest();
    }
}
