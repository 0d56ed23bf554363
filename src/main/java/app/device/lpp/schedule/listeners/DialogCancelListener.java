package app.device.lpp.schedule.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule.NewBriroTecScheduleInfo;

import app.ui.ids.ConfirmDialog;
import app.ui.ids.DialogView;

/**
 * Only closes the dialog. The activity argument is not kept and no schedule data changes.
 */
public class DialogCancelListener implements ConfirmDialog.DialogButtonListener {

    public DialogCancelListener(NewBriroTecScheduleInfo activity) {
    }

    @Override
    public void onButtonClick(ConfirmDialog dialog, DialogView dialogView) {
        dialog.dismiss();
    }
}
