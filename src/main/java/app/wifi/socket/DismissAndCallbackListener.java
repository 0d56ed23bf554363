package app.wifi.socket;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;

public class DismissAndCallbackListener implements e.a.a.g_2.j_2 {
    public final e.k.a.i_2 dialog;

    public DismissAndCallbackListener(ShowWifiInfoActivity activity, e.k.a.i_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(e.a.a.g_2 confirmDialog, e.a.a.b_2 view) {
        confirmDialog.dismiss();
        this.dialog.a();
    }
}
