/*
 * A dialog button callback that only dismisses the dialog it belongs to; it holds no state and
 * takes no further action.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;

public class AddDeviceDismissListener2 implements MaterialDialog.SingleButtonCallback {

    public AddDeviceDismissListener2(AddDeviceActivity activity) {
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction view) {
        dialog.dismiss();
    }
}
