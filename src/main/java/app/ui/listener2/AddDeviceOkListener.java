package app.ui.listener2;

import app.permission.DeviceStatus;
import app.ui.ids.ConfirmDialog;
import app.ui.ids.DialogView;
import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;

public class AddDeviceOkListener implements ConfirmDialog.DialogButtonListener {
    public final DeviceStatus callback;

    public AddDeviceOkListener(AddDeviceActivity activity, DeviceStatus callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(ConfirmDialog dialog, DialogView view) {
        // Closes the dialog first, then lets the callback proceed.
        dialog.dismiss();
        callback.proceed();
    }
}
