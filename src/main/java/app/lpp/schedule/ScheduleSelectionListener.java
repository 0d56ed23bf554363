/*
 * Tap handler for the info activity's schedule cells. It stores the tapped column and row on the
 * activity as pickerMode and editIndex, highlights that cell, and opens the matching picker.
 */
package app.lpp.schedule;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.LPPScheduleInfoActivity;

public class ScheduleSelectionListener implements ScheduleItemAdapter.OnPositionChangedListener {

    public final LPPScheduleInfoActivity activity;

    public ScheduleSelectionListener(LPPScheduleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int field, int position) {
        activity.pickerMode = field;
        activity.editIndex = position;
        activity.adapter.setSelected(activity.pickerMode, activity.editIndex);
        switch (activity.pickerMode) {
            case 1: {
                // Time options are rebuilt before the time picker opens; heat and cool share the
                // temperature picker.
                activity.buildTimeOptions();
                activity.showTimePicker();
                break;
            }
            case 2:
                activity.showTempPicker();
                break;
            case 3:
                activity.showTempPicker();
                break;
        }
    }
}
