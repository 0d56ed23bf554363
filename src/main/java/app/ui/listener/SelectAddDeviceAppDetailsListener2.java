/*
 * Dialog-button callback that dismisses the dialog first and then passes the SelectAddDevice
 * screen to Utils.startAppDetails, so the dialog is already closed when that call runs.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.bosch.tt.us.bcc100.activity.deviceBase.SelectAddDevice;
import com.bosch.tt.us.bcc100.util.Utils;

public class SelectAddDeviceAppDetailsListener2 implements MaterialDialog.SingleButtonCallback {
    public final SelectAddDevice device;

    public SelectAddDeviceAppDetailsListener2(SelectAddDevice device) {
        this.device = device;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        Utils.startAppDetails(device);
    }
}
