/*
 * Dialog button callback whose only action is to dismiss the dialog it was invoked from, so
 * pressing that button just closes the dialog.
 */
package app.lpp.schedule;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.LPPScheduleInfoActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

public class ScheduleDialogDismissCallback implements MaterialDialog.SingleButtonCallback {

    public ScheduleDialogDismissCallback(LPPScheduleInfoActivity activity) {}

    @Override
    public void onClick(MaterialDialog dialog, DialogAction view) {
        dialog.dismiss();
    }
}
