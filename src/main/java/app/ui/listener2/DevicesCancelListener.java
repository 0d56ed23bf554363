package app.ui.listener2;

import app.permission.DeviceStatus;
import app.ui.ids.ConfirmDialog;
import app.ui.ids.DialogView;
import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;

public class DevicesCancelListener implements ConfirmDialog.DialogButtonListener {
    public final DeviceStatus callback;

    public DevicesCancelListener(DevicesActivity activity, DeviceStatus callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(ConfirmDialog dialog, DialogView view) {
        // This handler proceeds with the callback; it is DevicesOkListener that cancels.
        dialog.dismiss();
        callback.proceed();
    }
}
