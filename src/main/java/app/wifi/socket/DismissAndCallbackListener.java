/*
 * Button callback that closes the confirmation dialog and then cancels the pending Dexter
 * permission request held in token; the activity argument is ignored.
 */
package app.wifi.socket;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.karumi.dexter.PermissionToken;

public class DismissAndCallbackListener implements MaterialDialog.SingleButtonCallback {
    /**
     * Token Dexter supplied for the request in progress; it is cancelled on every click.
     */
    public final PermissionToken token;

    public DismissAndCallbackListener(ShowWifiInfoActivity activity, PermissionToken token) {
        this.token = token;
    }

    @Override
    public void onClick(MaterialDialog confirmDialog, DialogAction view) {
        confirmDialog.dismiss();
        this.token.cancelPermissionRequest();
    }
}
