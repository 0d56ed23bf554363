package app.ui.listener2;

import app.permission.DeviceStatus;
import app.ui.ids.ConfirmDialog;
import app.ui.ids.DialogView;
import com.bosch.tt.us.bcc100.activity.deviceBase.SelectAddDevice;

public class SelectAddDeviceCancelListener implements ConfirmDialog.DialogButtonListener {
    public final DeviceStatus callback;

    public SelectAddDeviceCancelListener(SelectAddDevice activity, DeviceStatus callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(ConfirmDialog dialog, DialogView view) {
        // Closes the dialog first, then lets the callback proceed.
        dialog.dismiss();
        callback.proceed();
    }
}
