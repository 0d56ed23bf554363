/*
 * Negative button of the devices screen's permission dialog. It dismisses the dialog and then
 * cancels the Dexter permission request held in callback.
 */
package app.ui.listener;

import com.karumi.dexter.PermissionToken;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;

public class DevicesCancelPermissionListener implements MaterialDialog.SingleButtonCallback {
    /**
     * The token of the pending permission request. It is fixed when the listener is built.
     */
    public final PermissionToken callback;

    public DevicesCancelPermissionListener(DevicesActivity activity, PermissionToken callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction view) {
        // This handler cancels the callback; it is DevicesContinuePermissionListener that proceeds.
        dialog.dismiss();
        // Runs after the dismissal, so the dialog is already closed when the request is cancelled.
        callback.cancelPermissionRequest();
    }
}
