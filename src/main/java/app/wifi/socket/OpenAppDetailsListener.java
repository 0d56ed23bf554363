/*
 * Button callback that dismisses its dialog and then hands the stored activity to
 * Utils.startAppDetails.
 */
package app.wifi.socket;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;
import com.bosch.tt.us.bcc100.util.Utils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

public class OpenAppDetailsListener implements MaterialDialog.SingleButtonCallback {
    public final ShowWifiInfoActivity activity;

    public OpenAppDetailsListener(ShowWifiInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction view) {
        // Dismissal comes first, so the dialog is already closed when startAppDetails runs.
        dialog.dismiss();
        Utils.startAppDetails(this.activity);
    }
}
