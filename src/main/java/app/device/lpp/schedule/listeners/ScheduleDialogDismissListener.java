package app.device.lpp.schedule.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule.NewLPPScheduleInfoActivity;

/**
 * Dialog button listener that only dismisses the dialog.
 */
public class ScheduleDialogDismissListener implements app.ui.ids.ConfirmDialog.DialogButtonListener {
    /**
     * The activity argument is accepted but not stored.
     */
    public ScheduleDialogDismissListener(NewLPPScheduleInfoActivity activity) { }

    @Override
    public void onDialogButton(app.ui.ids.ConfirmDialog confirmDialog,
                               app.ui.ids.DialogView dialogView) {
        // Dismissing is the only action; no schedule data changes.
        confirmDialog.dismiss();
    }
}
