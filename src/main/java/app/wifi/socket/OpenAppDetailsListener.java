package app.wifi.socket;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;
import com.bosch.tt.us.bcc100.util.Utils;

public class OpenAppDetailsListener implements e.a.a.g_2.j_2 {
    public final ShowWifiInfoActivity activity;

    public OpenAppDetailsListener(ShowWifiInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.a.a.g_2 dialog, e.a.a.b_2 view) {
        dialog.dismiss();
        Utils.startAppDetails(this.activity);
    }
}
