/*
 * Dialog button callback for a permission prompt shown from UpdateInfoPopup. It lets the Dexter
 * permission request held in its token proceed.
 */
package app.popup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.karumi.dexter.PermissionToken;

/**
 * Callback for the OK button
 */
public class ContinuePermissionCallback implements MaterialDialog.SingleButtonCallback {
    /**
     * Closes the dialog, then continues the permission request. The callback must not be null.
     */
    public final PermissionToken callback;
    public ContinuePermissionCallback(UpdateInfoPopup popup, PermissionToken callback){
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction buttonView) {
        // The dialog is closed before the request continues, so the system permission prompt that
        // follows does not appear over it.
        dialog.dismiss();
        callback.continuePermissionRequest();
    }
}
