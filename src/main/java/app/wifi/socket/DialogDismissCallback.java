package app.wifi.socket;

import android.content.DialogInterface;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;

import com.karumi.dexter.PermissionToken;

/**
 * Calls callback.cancelPermissionRequest() whenever the dialog is dismissed, whatever closed it;
 * the activity is not kept.
 */
public class DialogDismissCallback implements DialogInterface.OnDismissListener {
    public final PermissionToken callback;

    public DialogDismissCallback(ShowWifiInfoActivity activity, PermissionToken callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.cancelPermissionRequest();
    }
}
