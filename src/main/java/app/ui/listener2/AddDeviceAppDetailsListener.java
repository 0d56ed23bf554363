package app.ui.listener2;

import app.ui.ids.ConfirmDialog;
import app.ui.ids.DialogView;
import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;
import com.bosch.tt.us.bcc100.util.Utils;

public class AddDeviceAppDetailsListener implements ConfirmDialog.DialogButtonListener {
    public final AddDeviceActivity activity;

    public AddDeviceAppDetailsListener(AddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ConfirmDialog dialog, DialogView view) {
        // The dialog is closed before the activity is handed to Utils.startAppDetails.
        dialog.dismiss();
        Utils.startAppDetails(activity);
    }
}
