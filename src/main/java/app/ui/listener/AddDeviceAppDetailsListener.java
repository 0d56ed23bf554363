/*
 * Button callback for a MaterialDialog that closes the dialog and hands the stored
 * AddDeviceActivity to Utils.startAppDetails; the DialogAction argument is ignored, so any button
 * it is attached to behaves the same.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;
import com.bosch.tt.us.bcc100.util.Utils;

public class AddDeviceAppDetailsListener implements MaterialDialog.SingleButtonCallback {
    public final AddDeviceActivity activity;

    public AddDeviceAppDetailsListener(AddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction view) {
        // The dialog is closed before the activity is handed to Utils.startAppDetails.
        dialog.dismiss();
        Utils.startAppDetails(activity);
    }
}
