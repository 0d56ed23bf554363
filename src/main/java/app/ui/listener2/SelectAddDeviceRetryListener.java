package app.ui.listener2;

import app.device.DeviceStatus;
import app.ui.ids.ConfirmDialog;
import app.ui.ids.DialogView;
import com.bosch.tt.us.bcc100.activity.deviceBase.SelectAddDevice;

/**
 * Retry button handler: closes the dialog, then reports confirmation to the device status.
 */
public class SelectAddDeviceRetryListener implements ConfirmDialog.DialogButtonListener{
    public final DeviceStatus deviceStatus;

    public SelectAddDeviceRetryListener(SelectAddDevice device,
                                        final DeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    @Override
    public void onButtonClick(ConfirmDialog dialog, DialogView which) {
        dialog.dismiss();
        deviceStatus.onConfirm();
    }
}
