/*
 * Popup dismiss listener that calls confirm on the info activity's picker popup, so closing the
 * popup by any route runs the same confirm step.
 */
package app.lpp.schedule;

import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.LPPScheduleInfoActivity;

public class ScheduleInfoDismissListener implements PopupWindow.OnDismissListener {

    public final LPPScheduleInfoActivity activity;

    public ScheduleInfoDismissListener(LPPScheduleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.pickerPopup.confirm();
    }
}
