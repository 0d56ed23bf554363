/*
 * Links a dialog's dismissal to a Dexter permission token, so that any way of closing the dialog
 * ends the pending permission request; the device screen argument is not stored.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;
import com.bosch.tt.us.bcc100.activity.deviceBase.SelectAddDevice;

/**
 * Cancels the permission request whenever the dialog is dismissed, whatever closed it.
 */
public class SelectAddDeviceCloseListener implements DialogInterface.OnDismissListener {
    public final PermissionToken token;

    public SelectAddDeviceCloseListener(SelectAddDevice device,
                                        final PermissionToken token) {
        this.token = token;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs once for each dismissal of the dialog this listener is registered on.
        token.cancelPermissionRequest();
    }
}
