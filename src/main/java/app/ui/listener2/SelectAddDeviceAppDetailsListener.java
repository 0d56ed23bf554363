package app.ui.listener2;

import app.ui.ids.ConfirmDialog;
import app.ui.ids.DialogView;
import com.bosch.tt.us.bcc100.activity.deviceBase.SelectAddDevice;
import com.bosch.tt.us.bcc100.util.Utils;

public class SelectAddDeviceAppDetailsListener implements ConfirmDialog.DialogButtonListener {
    public final SelectAddDevice device;

    public SelectAddDeviceAppDetailsListener(SelectAddDevice device) {
        this.device = device;
    }

    @Override
    public void onClick(ConfirmDialog dialog, DialogView view) {
        // The dialog is closed before the device is handed to Utils.startAppDetails.
        dialog.dismiss();
        Utils.startAppDetails(device);
    }
}
