package app.wifi.socket;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;

import app.ui.ids.b_2;
import app.ui.ids.g_2;
import e.k.a.i_2;

/**
 * Dialog button listener that closes the dialog first and then calls callback.b().
 */
public class DismissThenCallbackB implements g_2.j_2 {
    public final i_2 callback;

    @Override
    public void a(g_2 dialog, b_2 buttonView) {
        dialog.dismiss();
        callback.b();
    }

    public DismissThenCallbackB(ShowWifiInfoActivity activity, i_2 callback) {
        this.callback = callback;
    }
}
