package app.ui.listener;

import com.karumi.dexter.PermissionToken;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.bosch.tt.us.bcc100.activity.deviceBase.SelectAddDevice;

/**
 * Negative button handler for an add-device dialog: closes the dialog, then cancels the
 * permission request.
 */
public class SelectAddDeviceFirstListener implements MaterialDialog.SingleButtonCallback{
    public final PermissionToken token;

    public SelectAddDeviceFirstListener(SelectAddDevice device,final PermissionToken token) {
        this.token = token;
    }


    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        // Runs only after the dialog is dismissed.
        token.cancelPermissionRequest();

    }
}
