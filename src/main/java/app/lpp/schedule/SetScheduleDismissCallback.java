package app.lpp.schedule;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.BriroTecScheduleInfo;

import app.ui.ids.ConfirmDialog;
import app.ui.ids.DialogView;

public class SetScheduleDismissCallback implements ConfirmDialog.DialogButtonListener {

    public SetScheduleDismissCallback(BriroTecScheduleInfo activity) {}

    /**
     * The activity argument is not kept; the button only closes the dialog.
     */
    @Override
    public void onButtonClick(ConfirmDialog dialog, DialogView view) {
        dialog.dismiss();
    }
}
