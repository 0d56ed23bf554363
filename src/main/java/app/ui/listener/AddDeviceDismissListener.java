/*
 * Dialog button callback for AddDeviceActivity dialogs that closes whichever dialog invoked it,
 * with no other effect.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;

/**
 * Only dismisses the dialog; the activity argument is unused.
 */
public class AddDeviceDismissListener implements MaterialDialog.SingleButtonCallback {
    public AddDeviceDismissListener(AddDeviceActivity activity) {

    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogView) {
        // The dialog passed to the callback is dismissed, not one held by this class.
        dialog.dismiss();
    }
}
