package app.ui.listener2;

import app.ui.ids.ConfirmDialog;
import app.ui.ids.DialogView;
import com.bosch.tt.us.bcc100.activity.deviceBase.SelectAddDevice;

public class SelectAddDeviceDismissListener implements ConfirmDialog.DialogButtonListener {

    public SelectAddDeviceDismissListener(SelectAddDevice activity) {
    }

    @Override
    public void onClick(ConfirmDialog dialog, DialogView view) {
        dialog.dismiss();
    }
}
