/*
 * Dialog button callback for a permission prompt shown from UpdateInfoPopup. It ends the Dexter
 * permission request held in its token by cancelling it.
 */
package app.popup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.karumi.dexter.PermissionToken;

/**
 * Callback for the Cancel button
 */
public class CancelPermissionCallback implements MaterialDialog.SingleButtonCallback {
    /**
     * Closes the dialog, then cancels the permission request. The callback must not be null.
     */
    public final PermissionToken callback;
    public CancelPermissionCallback(UpdateInfoPopup popup, PermissionToken callback){
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction buttonView) {
        // The dialog is closed before the token is used, so the prompt is gone whatever the
        // permission flow does next.
        dialog.dismiss();
        callback.cancelPermissionRequest();
    }
}
