/*
 * Ends a pending Dexter permission request from a dialog button, using the token captured at
 * construction; the device screen parameter is accepted but not stored.
 */
package app.ui.listener;

import com.karumi.dexter.PermissionToken;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.bosch.tt.us.bcc100.activity.deviceBase.SelectAddDevice;

/**
 * Negative button handler: closes the dialog, then cancels the permission request.
 */
public class SelectAddDeviceRetryListener implements MaterialDialog.SingleButtonCallback{
    /**
     * Kept because the click callback receives only the dialog and the button, not the permission
     * request.
     */
    public final PermissionToken token;

    public SelectAddDeviceRetryListener(SelectAddDevice device,
                                        final PermissionToken token) {
        this.token = token;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        token.cancelPermissionRequest();
    }
}
