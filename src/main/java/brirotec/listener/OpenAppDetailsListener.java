package brirotec.listener;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;
import com.bosch.tt.us.bcc100.util.Utils;

public class OpenAppDetailsListener implements e.a.a.g_2.j_2 {
    public final BriroTecDeviceActivity activity;

    public OpenAppDetailsListener(BriroTecDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.a.a.g_2 dialog, e.a.a.b_2 action) {
        // The dialog closes before Utils.startAppDetails is handed the activity.
        dialog.dismiss();
        Utils.startAppDetails(activity);
    }
}
