package app.ui.listener2;

import android.content.DialogInterface;

import app.device.DeviceStatus;
import com.bosch.tt.us.bcc100.activity.deviceBase.SelectAddDevice;

/**
 * Reports confirmation whenever the dialog is dismissed, whatever closed it.
 */
public class SelectAddDeviceCloseListener implements DialogInterface.OnDismissListener {
    public final DeviceStatus deviceStatus;

    public SelectAddDeviceCloseListener(SelectAddDevice device,
                                        final DeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        deviceStatus.onConfirm();
    }
}
