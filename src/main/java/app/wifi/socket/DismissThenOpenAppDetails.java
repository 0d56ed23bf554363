/*
 * Dialog button handler that closes the dialog and then calls Utils.startAppDetails with the
 * activity stored at construction; nothing else is done with the button or dialog.
 */
package app.wifi.socket;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;
import com.bosch.tt.us.bcc100.util.Utils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class DismissThenOpenAppDetails implements MaterialDialog.SingleButtonCallback {
    public final ShowWifiInfoActivity activity;

    public DismissThenOpenAppDetails(ShowWifiInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction buttonView) {
        dialog.dismiss();
        Utils.startAppDetails(activity);
    }
}
