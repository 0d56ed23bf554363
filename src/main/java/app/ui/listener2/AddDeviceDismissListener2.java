package app.ui.listener2;

import app.ui.ids.ConfirmDialog;
import app.ui.ids.DialogView;
import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;

/**
 * Button handler that only closes the dialog; the activity argument is not kept.
 */
public class AddDeviceDismissListener2 implements ConfirmDialog.DialogButtonListener {

    public AddDeviceDismissListener2(AddDeviceActivity activity) {
    }

    @Override
    public void onClick(ConfirmDialog dialog, DialogView view) {
        dialog.dismiss();
    }
}
