/*
 * Continue button of the add-device permission dialog. It lets the pending Dexter permission
 * request go on by calling continuePermissionRequest on the stored token after dismissing.
 */
package app.ui.listener;

import com.karumi.dexter.PermissionToken;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;

/**
 * Dialog button handler that closes the dialog first and then lets the callback proceed.
 */
public class AddDeviceContinuePermissionListener implements MaterialDialog.SingleButtonCallback {
    public final PermissionToken callback;

    public AddDeviceContinuePermissionListener(AddDeviceActivity activity, PermissionToken callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction view) {
        // The dialog closes before the request continues, so the system prompt that follows is not
        // hidden behind it.
        dialog.dismiss();
        callback.continuePermissionRequest();
    }
}
