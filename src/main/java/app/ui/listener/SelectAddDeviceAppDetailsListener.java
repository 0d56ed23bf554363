/*
 * MaterialDialog button callback holding a SelectAddDevice; the pressed DialogAction is not
 * checked, so any button wired to it behaves the same.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.bosch.tt.us.bcc100.activity.deviceBase.SelectAddDevice;
import com.bosch.tt.us.bcc100.util.Utils;

public class SelectAddDeviceAppDetailsListener implements MaterialDialog.SingleButtonCallback {
    /**
     * Set once in the constructor and passed to Utils.startAppDetails on every click.
     */
    public final SelectAddDevice device;

    public SelectAddDeviceAppDetailsListener(SelectAddDevice device) {
        this.device = device;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction view) {
        // The dialog is closed before the device is handed to Utils.startAppDetails.
        dialog.dismiss();
        Utils.startAppDetails(device);
    }
}
