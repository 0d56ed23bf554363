package app.ui.listener2;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;

import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;

public class DialogDismissCallback implements DialogInterface.OnDismissListener {
    public final PermissionToken dialog;

    public DialogDismissCallback(AddDeviceActivity activity, PermissionToken dialog) {
        this.dialog = dialog;
    }

    /**
     * Whichever way the dialog is dismissed, the permission request given to the constructor is
     * cancelled.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dialog.cancelPermissionRequest();
    }
}
