package app.ui.listener2;

import app.device.DeviceStatus;
import app.ui.ids.ConfirmDialog;
import app.ui.ids.DialogView;
import com.bosch.tt.us.bcc100.activity.deviceBase.SelectAddDevice;

/**
 * Confirm button handler for an add-device dialog: closes the dialog, then reports confirmation.
 */
public class SelectAddDeviceFirstListener implements ConfirmDialog.DialogButtonListener{
    public final DeviceStatus deviceStatus;

    public SelectAddDeviceFirstListener(SelectAddDevice device,final DeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }


    @Override
    public void onButtonClick(ConfirmDialog dialog, DialogView which) {
        dialog.dismiss();
        // Runs only after the dialog is dismissed.
        deviceStatus.onConfirm();

    }
}
