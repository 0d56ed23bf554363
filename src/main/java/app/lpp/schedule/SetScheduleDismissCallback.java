/*
 * Dialog button callback whose only action is to dismiss the dialog it was invoked from, so
 * pressing that button just closes the dialog.
 */
package app.lpp.schedule;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.BriroTecScheduleInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

public class SetScheduleDismissCallback implements MaterialDialog.SingleButtonCallback {

    public SetScheduleDismissCallback(BriroTecScheduleInfo activity) {}

    @Override
    public void onClick(MaterialDialog dialog, DialogAction view) {
        dialog.dismiss();
    }
}
