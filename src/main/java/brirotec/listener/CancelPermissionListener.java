/*
 * Negative button of the BriroTec device permission dialog. It closes the dialog and then cancels
 * the Dexter permission request held in callback.
 */
package brirotec.listener;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.karumi.dexter.PermissionToken;

public class CancelPermissionListener implements MaterialDialog.SingleButtonCallback {
    /**
     * The token of the pending permission request. It is fixed when the listener is built, so one
     * listener serves one request.
     */
    public final PermissionToken callback;

    public CancelPermissionListener(BriroTecDeviceActivity activity, PermissionToken callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        // The dialog closes first; this listener cancels the permission request, while
        // ContinuePermissionListener continues it.
        dialog.dismiss();
        callback.cancelPermissionRequest();
    }
}
