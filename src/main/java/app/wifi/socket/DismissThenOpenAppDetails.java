package app.wifi.socket;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;
import com.bosch.tt.us.bcc100.util.Utils;

import app.ui.ids.b_2;
import app.ui.ids.g_2;

/**
 * Closes the dialog, then opens the app's details screen through Utils, using the held activity.
 */
public class DismissThenOpenAppDetails implements g_2.j_2 {
    public final ShowWifiInfoActivity activity;

    public DismissThenOpenAppDetails(ShowWifiInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 dialog, b_2 buttonView) {
        dialog.dismiss();
        Utils.startAppDetails(activity);
    }
}
