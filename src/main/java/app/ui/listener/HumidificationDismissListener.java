/*
 * Dialog-button callback that just dismisses the dialog; unlike HumidificationLevelListener it
 * does not call sendSettings, so no level change is sent.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.bosch.tt.us.bcc100.activity.deviceBase.Humidification_Activity;

public class HumidificationDismissListener implements MaterialDialog.SingleButtonCallback {
    public HumidificationDismissListener(Humidification_Activity activity) {

    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
