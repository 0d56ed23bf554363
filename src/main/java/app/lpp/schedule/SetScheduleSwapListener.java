/*
 * Picker callback for the schedule set-up screen. It reads the picked text from the popup and
 * edits the row whose index and column the selection listener stored on scheduleInfoBean. It then
 * reloads the drag adapter from mXq, and for heat or cool it runs adjustSetPoint with true or
 * false.
 */
package app.lpp.schedule;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.BriroTecScheduleInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChange;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleInfoBean;

import app.popup.NumberPickerPopup;
import app.util.TextHelper;

import java.util.List;

/**
 * Applies the picked value to scheduleInfoBean.mXq in place. selText 1 is start time, 2 heat and 3
 * cool; no shared day list is written.
 */
public class SetScheduleSwapListener implements NumberPickerPopup.ValueChangeCallback {

    public final BriroTecScheduleInfo activity;

    public SetScheduleSwapListener(BriroTecScheduleInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int selectedValue) {
        // selectedValue is not read; the text comes from the popup and is also kept in the
        // activity's value field.
        activity.value = activity.popup.getSelectedValue();
        ScheduleInfoBean scheduleInfoBean = activity.scheduleInfoBean;
        int editIndex = scheduleInfoBean.position;
        switch (scheduleInfoBean.selText) {
            case 1: {
                // A new start time also becomes the end time of the previous period
                String newStart = activity.value;
                List<ModeInfo.DataBean.ItemsBean> items = scheduleInfoBean.mXq;
                // Row 0 wraps to the last row for its previous period, as the schedule is
                // cyclic.
                int beforeIndex = editIndex - 1;
                if (beforeIndex < 0) {
                    beforeIndex = items.size() - 1;
                }
                // The last row's next period wraps to row 0. With one row, both neighbours are the
                // edited row itself, so its h ends as the new start joined to its own old start.
                int afterIndex = editIndex + 1;
                if (afterIndex == items.size()) {
                    afterIndex = 0;
                }
                ModeInfo.DataBean.ItemsBean beforeItem = items.get(beforeIndex);
                ModeInfo.DataBean.ItemsBean afterItem = items.get(afterIndex);

                // Both boundaries are read before either h is written, so the edited row's end
                // still comes from the next row's old start. With editIndex 1 of three rows, row 0
                // becomes its start joined to the new start, and row 1 becomes the new start
                // joined to row 2's start.
                String otherStart = UtilsModeInfoChange.getStartTimeValue(beforeItem.h);
                String otherEnd = UtilsModeInfoChange.getStartTimeValue(afterItem.h);
                beforeItem.h = TextHelper.concatThree(otherStart, "-", newStart);
                activity.scheduleInfoBean.mXq.get(editIndex).h = TextHelper.concatThree(newStart, "-", otherEnd);
                break;
            }
            case 2:
                activity.setHeatSetpoint(editIndex, activity.value);
                break;
            case 3:
                activity.setCoolSetpoint(editIndex, activity.value);
                break;
        }
        // setItems copies mXq into the adapter's own list and redraws.
        activity.dragAdapter.setItems(activity.scheduleInfoBean.mXq);
        // The set-point adjustment runs only after the adapter has been refreshed, with true for
        // heat and false for cool; a start-time edit runs none.
        switch (activity.scheduleInfoBean.selText) {
            case 1:
                break;
            case 2:
                BriroTecScheduleInfo.adjustSetPoint(activity, true);
                break;
            case 3:
                BriroTecScheduleInfo.adjustSetPoint(activity, false);
                break;
        }
    }
}
