package app.device.lpp.schedule.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule.NewLPPScheduleInfoActivity;

/**
 * Fires when the user taps the time or one of the temperature buttons in a
 * schedule row; marks the selection and opens the matching picker.
 */
public class ScheduleTimeSetListener implements ScheduleDayAdapter.OnTimeSlotClickListener {
    public final NewLPPScheduleInfoActivity activity;

    public ScheduleTimeSetListener(NewLPPScheduleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSlotClick(int timerType, int position) {
        // Mode and row are stored before a picker opens, since ScheduleItemSaveListener reads
        // activeMode and selectedIndex when the pick is committed.
        activity.activeMode = timerType;
        activity.selectedIndex = position;
        activity.adapter.setSelection(activity.activeMode, activity.selectedIndex);
        // Other timerType values only update the selection.
        switch (activity.activeMode) {
            case 1:
                activity.buildTimeOptions();
                activity.showTimePicker();
                break;
            case 2:
            case 3:
                activity.showTempPicker();
                break;
        }
    }
}
