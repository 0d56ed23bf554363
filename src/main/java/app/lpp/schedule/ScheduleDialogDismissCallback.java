package app.lpp.schedule;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.LPPScheduleInfoActivity;

import app.ui.ids.ConfirmDialog;
import app.ui.ids.DialogView;

public class ScheduleDialogDismissCallback implements ConfirmDialog.DialogButtonListener {

    /**
     * The activity argument is not kept; the button only closes the dialog.
     */
    public ScheduleDialogDismissCallback(LPPScheduleInfoActivity activity) {}

    @Override
    public void onButtonClick(ConfirmDialog dialog, DialogView view) {
        dialog.dismiss();
    }
}
