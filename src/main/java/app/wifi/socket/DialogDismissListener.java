package app.wifi.socket;

import android.content.DialogInterface;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final e.k.a.i_2 dialog;

    public DialogDismissListener(ShowWifiInfoActivity activity, e.k.a.i_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.dialog.a();
    }
}
