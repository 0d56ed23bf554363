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
    public final PermissionToken deviceStatus;

    public SelectAddDeviceFirstListener(SelectAddDevice device,final PermissionToken deviceStatus) {
        this.deviceStatus = deviceStatus;
    }


    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        // Runs only after the dialog is dismissed.
        deviceStatus.cancelPermissionRequest();

    }
}
