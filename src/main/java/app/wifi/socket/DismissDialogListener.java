/*
 * Button callback that only dismisses the dialog it was clicked in; the activity passed to the
 * constructor is neither stored nor used.
 */
package app.wifi.socket;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

public class DismissDialogListener implements MaterialDialog.SingleButtonCallback {
    public DismissDialogListener(ShowWifiInfoActivity activity) {

    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction view) {
        dialog.dismiss();
    }
}
