package brirotec.listener;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;

public class CancelCallbackListener implements e.a.a.g_2.j_2 {
    public final e.k.a.i_2 callback;

    public CancelCallbackListener(BriroTecDeviceActivity activity, e.k.a.i_2 callback) {
        this.callback = callback;
    }

    @Override
    public void a(e.a.a.g_2 dialog, e.a.a.b_2 action) {
        // The dialog closes first, then b() runs; the activity argument is never stored.
        dialog.dismiss();
        callback.b();
    }
}
