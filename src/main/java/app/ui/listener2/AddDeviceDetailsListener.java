package app.ui.listener2;

import app.ui.ids.b_2;
import app.ui.ids.g_2;

import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;
import com.bosch.tt.us.bcc100.util.Utils;

public class AddDeviceDetailsListener implements g_2.j_2 {
    public final AddDeviceActivity activity;

    public AddDeviceDetailsListener(AddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 dialog, b_2 dialogView) {
        // The dialog is dismissed first, then startAppDetails is called with the activity.
        dialog.dismiss();
        Utils.startAppDetails(activity);
    }
}
