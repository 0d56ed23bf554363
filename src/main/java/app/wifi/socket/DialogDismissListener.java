package app.wifi.socket;

import android.content.DialogInterface;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;
import com.karumi.dexter.PermissionToken;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final PermissionToken dialog;

    public DialogDismissListener(ShowWifiInfoActivity activity, PermissionToken dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.dialog.cancelPermissionRequest();
    }
}
