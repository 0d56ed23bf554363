/*
 * Dismiss handler for the add-device permission dialog. It cancels the stored Dexter permission
 * request whenever the dialog closes.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;

import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;

public class AddDevicePermissionDismissListener implements DialogInterface.OnDismissListener {
    /**
     * The token of the request that any dismissal cancels. It is kept for the dialog's lifetime.
     */
    public final PermissionToken token;

    public AddDevicePermissionDismissListener(AddDeviceActivity activity, PermissionToken token) {
        this.token = token;
    }

    /**
     * Whichever way the dialog is dismissed, the permission request given to the constructor is
     * cancelled.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, including one that follows a button click on the same dialog.
        this.token.cancelPermissionRequest();
    }
}
