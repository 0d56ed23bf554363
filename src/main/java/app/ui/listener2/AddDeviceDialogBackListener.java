package app.ui.listener2;

import app.permission.DeviceStatus;
import app.ui.ids.ConfirmDialog;
import app.ui.ids.DialogView;
import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;

/**
 * Dialog button handler that closes the dialog first and then lets the callback proceed.
 */
public class AddDeviceDialogBackListener implements ConfirmDialog.DialogButtonListener {
    public final DeviceStatus callback;

    public AddDeviceDialogBackListener(AddDeviceActivity activity, DeviceStatus callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(ConfirmDialog dialog, DialogView view) {
        dialog.dismiss();
        callback.proceed();
    }
}
