/*
 * Dialog-button callback that only dismisses the dialog it is invoked for, leaving the
 * SelectAddDevice screen open and unchanged.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.bosch.tt.us.bcc100.activity.deviceBase.SelectAddDevice;

public class SelectAddDeviceDismissListener2 implements MaterialDialog.SingleButtonCallback{
    public SelectAddDeviceDismissListener2(SelectAddDevice device) {

    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
