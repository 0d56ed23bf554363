package app.ui.listener2;

import app.ui.ids.ConfirmDialog;
import app.ui.ids.DialogView;
import com.bosch.tt.us.bcc100.activity.deviceBase.SelectAddDevice;
import com.bosch.tt.us.bcc100.util.Utils;

/**
 * Closes the dialog and opens the system app details screen, using the add-device screen as
 * context.
 */
public class SelectAddDeviceAppDetailsListener2 implements ConfirmDialog.DialogButtonListener {
    public final SelectAddDevice device;

    public SelectAddDeviceAppDetailsListener2(SelectAddDevice device) {
        this.device = device;
    }

    @Override
    public void onButtonClick(ConfirmDialog dialog, DialogView which) {
        dialog.dismiss();
        Utils.startAppDetails(device);
    }
}
