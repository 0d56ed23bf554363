/*
 * Cancels a pending Dexter permission request whenever the dialog it is attached to closes,
 * however it was closed. The activity passed to the constructor is not kept.
 */
package app.wifi.socket;

import android.content.DialogInterface;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;
import com.karumi.dexter.PermissionToken;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final PermissionToken token;

    public DialogDismissListener(ShowWifiInfoActivity activity, PermissionToken token) {
        this.token = token;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.token.cancelPermissionRequest();
    }
}
