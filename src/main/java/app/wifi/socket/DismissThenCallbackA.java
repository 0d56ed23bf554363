/*
 * Used on a permission dialog button to decline the Dexter request held by the stored
 * PermissionToken; the activity argument is not stored.
 */
package app.wifi.socket;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.karumi.dexter.PermissionToken;

/**
 * Dialog button listener that dismisses the dialog first and then calls
 * callback.cancelPermissionRequest().
 */
public class DismissThenCallbackA implements MaterialDialog.SingleButtonCallback {
    public final PermissionToken callback;

    public DismissThenCallbackA(ShowWifiInfoActivity activity, PermissionToken callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction buttonView) {
        // Dismissing first means the dialog is gone even if the token call throws.
        dialog.dismiss();
        callback.cancelPermissionRequest();
    }
}
