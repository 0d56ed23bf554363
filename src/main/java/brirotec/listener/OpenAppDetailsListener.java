/*
 * Dialog button callback that dismisses the dialog and then calls Utils.startAppDetails with the
 * stored activity.
 */
package brirotec.listener;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;
import com.bosch.tt.us.bcc100.util.Utils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

public class OpenAppDetailsListener implements MaterialDialog.SingleButtonCallback {
    public final BriroTecDeviceActivity activity;

    public OpenAppDetailsListener(BriroTecDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
        // Because the dismissal comes first, the dialog is already closed even if this call
        // throws.
        Utils.startAppDetails(activity);
    }
}
