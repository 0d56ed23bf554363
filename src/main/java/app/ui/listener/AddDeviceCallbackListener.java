/*
 * Handles a single-button click on a Material dialog by dismissing the dialog and then cancelling
 * the Dexter permission request that the stored token represents.
 */
package app.ui.listener;

import com.karumi.dexter.PermissionToken;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;

public class AddDeviceCallbackListener implements MaterialDialog.SingleButtonCallback {
    public final PermissionToken callback;

    public AddDeviceCallbackListener(AddDeviceActivity activity, PermissionToken callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction view) {
        dialog.dismiss();
        // Cancelling the token ends the pending request, so Dexter does not go on to show the
        // system prompt.
        callback.cancelPermissionRequest();
    }
}
