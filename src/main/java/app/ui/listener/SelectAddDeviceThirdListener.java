/*
 * The dialog is dismissed before continuePermissionRequest is called on the Dexter
 * PermissionToken, so it is already closed when the permission request resumes.
 */
package app.ui.listener;

import com.karumi.dexter.PermissionToken;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.bosch.tt.us.bcc100.activity.deviceBase.SelectAddDevice;

/**
 * Positive button handler for an add-device dialog: it continues the permission request.
 */
public class SelectAddDeviceThirdListener implements MaterialDialog.SingleButtonCallback {
    /**
     * Token from Dexter for the pending permission request. This handler resolves it by
     * continuing, while SelectAddDeviceFirstListener cancels the same kind of token.
     */
    public final PermissionToken token;

    public SelectAddDeviceThirdListener(SelectAddDevice device,
                                        final PermissionToken token) {
        this.token = token;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        token.continuePermissionRequest();
    }
}
