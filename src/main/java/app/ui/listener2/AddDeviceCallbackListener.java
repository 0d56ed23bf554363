package app.ui.listener2;

import app.permission.DeviceStatus;
import app.ui.ids.ConfirmDialog;
import app.ui.ids.DialogView;
import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;

public class AddDeviceCallbackListener implements ConfirmDialog.DialogButtonListener {
    public final DeviceStatus callback;

    public AddDeviceCallbackListener(AddDeviceActivity activity, DeviceStatus callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(ConfirmDialog dialog, DialogView view) {
        // This button closes the dialog and then cancels the callback, unlike the OK button, which
        // proceeds.
        dialog.dismiss();
        callback.cancel();
    }
}
