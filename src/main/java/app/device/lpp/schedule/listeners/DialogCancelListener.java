/*
 * Dismisses the dialog when its button is pressed and does nothing else. The activity passed to
 * the constructor is neither stored nor used.
 */
package app.device.lpp.schedule.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule.NewBriroTecScheduleInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

public class DialogCancelListener implements MaterialDialog.SingleButtonCallback {

    public DialogCancelListener(NewBriroTecScheduleInfo activity) {
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogView) {
        dialog.dismiss();
    }
}
