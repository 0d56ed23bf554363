/*
 * Dialog button callback that only closes the dialog. The activity passed to the constructor is
 * not stored, so pressing this button leaves all schedule state unchanged.
 */
package app.device.lpp.schedule.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule.NewLPPScheduleInfoActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

/**
 * Dialog button listener that only dismisses the dialog.
 */
public class ScheduleDialogDismissListener implements MaterialDialog.SingleButtonCallback {
    public ScheduleDialogDismissListener(NewLPPScheduleInfoActivity activity) { }

    @Override
    public void onClick(MaterialDialog confirmDialog,
                               DialogAction dialogView) {
        confirmDialog.dismiss();
    }
}
