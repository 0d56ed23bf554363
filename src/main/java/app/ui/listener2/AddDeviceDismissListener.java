package app.ui.listener2;

import app.ui.ids.b_2;
import app.ui.ids.g_2;

import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;

/**
 * Only dismisses the dialog; the activity argument is unused.
 */
public class AddDeviceDismissListener implements g_2.j_2 {
    public AddDeviceDismissListener(AddDeviceActivity activity) {

    }

    @Override
    public void a(g_2 dialog, b_2 dialogView) {
        dialog.dismiss();
    }
}
