/*
 * Dialog button callback that only dismisses the dialog; the constructor takes the activity but
 * neither stores nor uses it.
 */
package app.wifi.socket;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class DismissOnlyListener implements MaterialDialog.SingleButtonCallback {
    public DismissOnlyListener(ShowWifiInfoActivity activity) {
        super();
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction buttonView) {
        dialog.dismiss();
    }
}
