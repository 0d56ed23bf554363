package app.ui.listener2;

import app.device.DeviceStatus;
import app.ui.ids.ConfirmDialog;
import app.ui.ids.DialogView;
import com.bosch.tt.us.bcc100.activity.deviceBase.SelectAddDevice;

/**
 * Button handler for an add-device dialog that reports cancellation rather than confirmation.
 */
public class SelectAddDeviceThirdListener implements ConfirmDialog.DialogButtonListener {
    public final DeviceStatus deviceStatus;

    public SelectAddDeviceThirdListener(SelectAddDevice device,
                                        final DeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    @Override
    public void onButtonClick(ConfirmDialog dialog, DialogView which) {
        dialog.dismiss();
        // Runs after dismissal, so the dialog is closed before the status reacts.
        deviceStatus.onCancel();
    }
}
