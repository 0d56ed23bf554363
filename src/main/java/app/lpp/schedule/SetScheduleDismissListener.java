/*
 * Popup dismiss listener that calls confirm on the activity's popup, so closing it by any route
 * runs the same confirm step.
 */
package app.lpp.schedule;

import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.BriroTecScheduleInfo;

public class SetScheduleDismissListener implements PopupWindow.OnDismissListener {

    public final BriroTecScheduleInfo activity;

    public SetScheduleDismissListener(BriroTecScheduleInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popup.confirm();
    }
}
