/*
 * Reacts to a tap on a cell in a day's slot list. It first records which column and row were
 * tapped in the activity's scheduleInfo. It then moves the adapter highlight to that cell. Finally
 * it scrolls the picker to the matching value.
 */
package app.device.lpp.schedule.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule.NewBriroTecScheduleInfo;

public class SlotSelectListener implements ScheduleDayAdapter.OnTimeSlotClickListener {

    public final NewBriroTecScheduleInfo scheduleInfo;

    public SlotSelectListener(NewBriroTecScheduleInfo activity) {
        this.scheduleInfo = activity;
    }

    @Override
    public void onTimeSlotClick(int selText, int position) {
        // These values are set before setSelection and the scroll calls, and the picker callbacks
        // later read them to know which slot and column to edit.
        scheduleInfo.scheduleInfo.selText = selText;
        scheduleInfo.scheduleInfo.position = position;
        // 刷新适配器
        scheduleInfo.adapter.setSelection(scheduleInfo.scheduleInfo.selText, scheduleInfo.scheduleInfo.position);

        // The start-time column rebuilds the time options before scrolling to the slot's start.
        // The heat and cool columns share one temperature scroll. Any other column number only
        // changes the highlight.
        switch (scheduleInfo.scheduleInfo.selText) {
            case 1:
                scheduleInfo.buildTimeOptions();
                scheduleInfo.scrollToStartTime();
                break;
            case 2:
                scheduleInfo.scrollToTemp();
                break;
            case 3:
                scheduleInfo.scrollToTemp();
                break;
        }
    }
}
