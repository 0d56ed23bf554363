/*
 * Dialog button callback that closes the dialog and then hands the stored AddDeviceActivity to
 * Utils.startAppDetails, so the activity given at construction is the one used on every click.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;
import com.bosch.tt.us.bcc100.util.Utils;

public class AddDeviceDetailsListener implements MaterialDialog.SingleButtonCallback {
    public final AddDeviceActivity activity;

    public AddDeviceDetailsListener(AddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogView) {
        // The dialog is dismissed first, then startAppDetails is called with the activity.
        dialog.dismiss();
        Utils.startAppDetails(activity);
    }
}
