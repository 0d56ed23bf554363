/*
 * Dialog button callback that only dismisses the dialog whose button was pressed; the activity
 * passed to the constructor is not kept.
 */
package brirotec.listener;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

public class DismissOnlyListener implements MaterialDialog.SingleButtonCallback {
    public DismissOnlyListener(BriroTecDeviceActivity activity) {
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        dialog.dismiss();
    }
}
