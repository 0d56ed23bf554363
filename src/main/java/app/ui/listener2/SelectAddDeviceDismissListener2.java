package app.ui.listener2;

import app.ui.ids.ConfirmDialog;
import app.ui.ids.DialogView;
import com.bosch.tt.us.bcc100.activity.deviceBase.SelectAddDevice;

/**
 * Button handler that only closes the dialog and keeps no state.
 */
public class SelectAddDeviceDismissListener2 implements ConfirmDialog.DialogButtonListener{
    public SelectAddDeviceDismissListener2(SelectAddDevice device) {

    }

    @Override
    public void onButtonClick(ConfirmDialog dialog, DialogView which) {
        dialog.dismiss();
    }
}
