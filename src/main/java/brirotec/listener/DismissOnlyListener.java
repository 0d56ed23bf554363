package brirotec.listener;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;

public class DismissOnlyListener implements e.a.a.g_2.j_2 {
    /**
     * The activity argument is ignored; the only action is dismissing the dialog.
     */
    public DismissOnlyListener(BriroTecDeviceActivity activity) {
    }

    @Override
    public void a(e.a.a.g_2 dialog, e.a.a.b_2 action) {
        dialog.dismiss();
    }
}
