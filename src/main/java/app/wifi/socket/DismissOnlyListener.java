package app.wifi.socket;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;

import app.ui.ids.b_2;
import app.ui.ids.g_2;

/**
 * Dialog button listener that only dismisses; the activity argument is not kept.
 */
public class DismissOnlyListener implements g_2.j_2 {
    public DismissOnlyListener(ShowWifiInfoActivity activity) {
        super();
    }

    @Override
    public void a(g_2 dialog, b_2 buttonView) {
        dialog.dismiss();
    }
}
