/*
 * Permission dialog button handler that resumes the pending Dexter request held in the
 * PermissionToken given to its constructor.
 */
package app.wifi.socket;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.karumi.dexter.PermissionToken;

/**
 * Same behavior as DismissThenCallbackB: it dismisses the dialog, then calls
 * callback.continuePermissionRequest().
 */
public class DismissThenCallbackB2 implements MaterialDialog.SingleButtonCallback {
    public final PermissionToken callback;

    /**
     * Only the token is kept; the activity argument is ignored, and a null token makes onClick
     * throw after the dialog has closed.
     */
    public DismissThenCallbackB2(ShowWifiInfoActivity activity, PermissionToken callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction buttonView) {
        dialog.dismiss();
        callback.continuePermissionRequest();
    }
}
