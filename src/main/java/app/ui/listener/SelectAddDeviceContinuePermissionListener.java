/*
 * Positive button of the SelectAddDevice permission dialog. It dismisses the dialog and then
 * continues the Dexter permission request held in callback.
 */
package app.ui.listener;

import com.karumi.dexter.PermissionToken;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.bosch.tt.us.bcc100.activity.deviceBase.SelectAddDevice;

public class SelectAddDeviceContinuePermissionListener implements MaterialDialog.SingleButtonCallback {
    /**
     * The token of the pending permission request. It is fixed when the listener is built.
     */
    public final PermissionToken callback;

    /**
     * Only the token is kept from the constructor arguments.
     */
    public SelectAddDeviceContinuePermissionListener(SelectAddDevice activity, PermissionToken callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction view) {
        // Closes the dialog first, then lets the callback proceed.
        dialog.dismiss();
        callback.continuePermissionRequest();
    }
}
