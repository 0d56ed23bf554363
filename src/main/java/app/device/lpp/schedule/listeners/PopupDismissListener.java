/*
 * Calls confirm() on the editor's popupWindow whenever that popup window is dismissed. Closing the
 * popup therefore always commits its current selection.
 */
package app.device.lpp.schedule.listeners;

import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule.NewBriroTecScheduleInfo;

public class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final NewBriroTecScheduleInfo scheduleInfo;

    public PopupDismissListener(NewBriroTecScheduleInfo activity) {
        this.scheduleInfo = activity;
    }

    @Override
    public void onDismiss() {
        scheduleInfo.popupWindow.confirm();
    }
}
