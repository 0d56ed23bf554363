package app.device.lpp.schedule.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule.NewLPPScheduleInfoActivity;

/**
 * Confirms the schedule editor's wheel picker when its popup is dismissed.
 */
public class ScheduleDismissListener implements android.widget.PopupWindow.OnDismissListener {
    public final NewLPPScheduleInfoActivity activity;

    public ScheduleDismissListener(NewLPPScheduleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Every dismissal of the popup calls confirm() on the wheel picker, so closing it counts
        // as choosing.
        activity.wheelPicker.confirm();
    }
}
