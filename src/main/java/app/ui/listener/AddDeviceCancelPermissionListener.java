/*
 * Negative button of the add-device permission dialog. It dismisses the dialog and then cancels
 * the Dexter permission request held in token.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.karumi.dexter.PermissionToken;

import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;

public class AddDeviceCancelPermissionListener implements MaterialDialog.SingleButtonCallback {
    /**
     * The token of the pending permission request. Each listener ends the one request it was built
     * with.
     */
    public final PermissionToken token;

    /**
     * Only the token is kept from the constructor arguments.
     */
    public AddDeviceCancelPermissionListener(AddDeviceActivity activity, PermissionToken token) {
        this.token = token;
    }

    @Override
    public void onClick(MaterialDialog confirmDialog, DialogAction dialogView) {
        // The confirm dialog is dismissed first, then the passed-in permission request is
        // cancelled.
        confirmDialog.dismiss();
        this.token.cancelPermissionRequest();
    }
}
