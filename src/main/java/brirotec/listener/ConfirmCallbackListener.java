package brirotec.listener;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;

public class ConfirmCallbackListener implements e.a.a.g_2.j_2 {
    public final e.k.a.i_2 callback;

    public ConfirmCallbackListener(BriroTecDeviceActivity activity, e.k.a.i_2 callback) {
        this.callback = callback;
    }

    @Override
    public void a(e.a.a.g_2 dialog, e.a.a.b_2 action) {
        // The dialog closes first; confirming calls a(), while the cancel listener calls b().
        dialog.dismiss();
        callback.a();
    }
}
