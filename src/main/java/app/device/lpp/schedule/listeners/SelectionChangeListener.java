/*
 * Applies a new value from the number picker to the selected slot of the day being edited. The
 * activity's selText picks what changes: the start time (which also moves the end of the previous
 * slot), or one of the two temperature limits. The adapter is then refreshed from mXq. For
 * temperature changes, adjustTempRange runs afterwards.
 */
package app.device.lpp.schedule.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule.NewBriroTecScheduleInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChange;

import app.popup.NumberPickerPopup;
import app.util.TextHelper;

import java.util.List;

public class SelectionChangeListener implements NumberPickerPopup.ValueChangeCallback {

    public final NewBriroTecScheduleInfo scheduleInfo;

    public SelectionChangeListener(NewBriroTecScheduleInfo activity) {
        this.scheduleInfo = activity;
    }

    @Override
    public void onValueChanged(int heatHour) {
        // The picked value is stored on the activity first. The temperature branches read it back
        // from there.
        scheduleInfo.pendingText = scheduleInfo.popupWindow.getSelectedValue();
        int currentItem = scheduleInfo.scheduleInfo.position;
        switch (scheduleInfo.scheduleInfo.selText) {
            case 1:
                // Move the boundary between the previous slot and the current one.
                String pendingValue = scheduleInfo.pendingText;
                List<ModeInfo.DataBean.ItemsBean> list = scheduleInfo.scheduleInfo.mXq;
                int lastItem = currentItem - 1;
                // Slot 0 wraps to the last slot, whose end is slot 0's start. With a single slot,
                // lastBean is the current slot itself, and the assignment below overwrites it.
                if (lastItem < 0) {
                    lastItem = list.size() - 1;
                }
                // The next slot wraps to slot 0 after the last slot. Only its start is read, to
                // rebuild the current slot's end.
                int nextItem = currentItem + 1;
                if (nextItem == list.size()) {
                    nextItem = 0;
                }
                ModeInfo.DataBean.ItemsBean lastBean = list.get(lastItem);
                ModeInfo.DataBean.ItemsBean nextBean = list.get(nextItem);
                String lastStart = UtilsModeInfoChange.getStartTimeValue(lastBean.h);
                String nextStart = UtilsModeInfoChange.getStartTimeValue(nextBean.h);
                // For example, take slots 06:00-08:00, 08:00-12:00 and 12:00-06:00. Picking 09:00
                // for the middle slot gives 06:00-09:00 and 09:00-12:00, and the third slot is
                // unchanged.
                lastBean.h = TextHelper.concatThree(lastStart, "-", pendingValue);
                scheduleInfo.scheduleInfo.mXq.get(currentItem).h = TextHelper.concatThree(pendingValue, "-", nextStart);
                break;
            case 2:
                scheduleInfo.setRangeEnd(currentItem, scheduleInfo.pendingText);
                break;
            case 3:
                scheduleInfo.setRangeStart(currentItem, scheduleInfo.pendingText);
                break;
        }
        // The adapter copies mXq into its own list, so it has to be refreshed after every edit
        // above, or the rows would show the old values.
        scheduleInfo.adapter.setItems(scheduleInfo.scheduleInfo.mXq);
        // adjustTempRange runs only after the adapter holds the new values. It is passed true for
        // the heat column (2) and false for the cool column (3).
        switch (scheduleInfo.scheduleInfo.selText) {
            case 2:
                NewBriroTecScheduleInfo.adjustTempRange(scheduleInfo, true);
                break;
            case 3:
                NewBriroTecScheduleInfo.adjustTempRange(scheduleInfo, false);
                break;
        }
    }
}
