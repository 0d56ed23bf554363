package app.wifi.socket;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;

public class DismissDialogListener implements e.a.a.g_2.j_2 {
    public DismissDialogListener(ShowWifiInfoActivity activity) {

    }

    @Override
    public void a(e.a.a.g_2 dialog, e.a.a.b_2 view) {
        dialog.dismiss();
    }
}
