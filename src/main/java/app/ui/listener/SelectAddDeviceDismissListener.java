/*
 * MaterialDialog button callback whose only effect is closing the dialog; neither the
 * SelectAddDevice argument nor the pressed DialogAction is used.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.bosch.tt.us.bcc100.activity.deviceBase.SelectAddDevice;

public class SelectAddDeviceDismissListener implements MaterialDialog.SingleButtonCallback {

    public SelectAddDeviceDismissListener(SelectAddDevice activity) {
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction view) {
        dialog.dismiss();
    }
}
