package brirotec.listener;

import android.content.DialogInterface;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;

public class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final e.k.a.i_2 callback;

    /**
     * The activity argument is ignored; only the callback is kept.
     */
    public DismissCallbackListener(BriroTecDeviceActivity activity, e.k.a.i_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Any dismissal, however it was triggered, ends in the callback's a().
        callback.a();
    }
}
