package app.wifi.socket;

import android.content.DialogInterface;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;

import e.k.a.i_2;

/**
 * Calls callback.a() whenever the dialog is dismissed, whatever closed it; the activity is not
 * kept.
 */
public class DialogDismissCallback implements DialogInterface.OnDismissListener {
    public final i_2 callback;

    public DialogDismissCallback(ShowWifiInfoActivity activity, i_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.a();
    }
}
