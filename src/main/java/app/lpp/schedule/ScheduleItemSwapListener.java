/*
 * Picker callback that writes a newly picked value into the period being edited on the info
 * activity. For a start time, it copies currentItems, moves the boundary shared with the previous
 * period, and replaces the shared day list for selectedDay with the copy. For heat or cool, it
 * delegates to the activity's setters. It then reloads the adapter from currentItems and closes
 * any slid-open row. For temperatures it also calls adjustTemperature, with true for heat and
 * false for cool. pickerMode and editIndex, set when a cell is tapped, decide what is changed.
 */
package app.lpp.schedule;

import android.util.Log;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.LPPScheduleInfoActivity;
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChange;

import app.popup.NumberPickerPopup;
import app.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class ScheduleItemSwapListener implements NumberPickerPopup.ValueChangeCallback {

    public final LPPScheduleInfoActivity activity;

    public ScheduleItemSwapListener(LPPScheduleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int selectedValue) {
        // The text written is read back from the picker popup rather than taken from
        // selectedValue, and is also kept on the activity in extraText.
        activity.extraText = activity.pickerPopup.getSelectedValue();
        switch (activity.pickerMode) {
            case 1: {
                // A new start time also becomes the end time of the previous period
                String newStart = activity.extraText;
                // The copy is a new list holding the same item objects, so setting h below also
                // changes the entries in currentItems.
                List<ModeInfo.DataBean.ItemsBean> items = new ArrayList<>();
                items.addAll(activity.currentItems);
                // For row 0, beforeIndex wraps to the last row; with a single row, beforeItem is the
                // edited row itself and its hour is written again two lines below.
                int beforeIndex = activity.editIndex - 1;
                if (beforeIndex < 0) {
                    beforeIndex = items.size() - 1;
                }
                // For the last row, afterIndex wraps to 0.
                int afterIndex = activity.editIndex + 1;
                if (afterIndex == items.size()) {
                    afterIndex = 0;
                }
                ModeInfo.DataBean.ItemsBean beforeItem = items.get(beforeIndex);
                ModeInfo.DataBean.ItemsBean afterItem = items.get(afterIndex);

                // Both boundaries are read before any h is written. Example with three periods and
                // editIndex 1: beforeIndex is 0 and afterIndex is 2. Row 0 becomes its own start
                // joined to the new start, and row 1 becomes the new start joined to row 2's
                // start.
                String otherStart = UtilsModeInfoChange.getStartTimeValue(beforeItem.h);
                String otherEnd = UtilsModeInfoChange.getStartTimeValue(afterItem.h);

                beforeItem.h = TextHelper.concatThree(otherStart, "-", newStart);
                items.get(activity.editIndex).h = TextHelper.concatThree(newStart, "-", otherEnd);
                // The shared day list is cleared and refilled from the copy. A selectedDay outside
                // 1 to 7 leaves that list untouched, though the h values above have already
                // changed.
                switch (activity.selectedDay) {
                    case 1: {
                        UtilsModeInfoChange.getXQ1().clear();
                        UtilsModeInfoChange.getXQ1().addAll(items);
                        break;
                    }
                    case 2: {
                        UtilsModeInfoChange.getXQ2().clear();
                        UtilsModeInfoChange.getXQ2().addAll(items);
                        break;
                    }
                    case 3: {
                        UtilsModeInfoChange.getXQ3().clear();
                        UtilsModeInfoChange.getXQ3().addAll(items);
                        break;
                    }
                    case 4: {
                        UtilsModeInfoChange.getXQ4().clear();
                        UtilsModeInfoChange.getXQ4().addAll(items);
                        break;
                    }
                    case 5: {
                        UtilsModeInfoChange.getXQ5().clear();
                        UtilsModeInfoChange.getXQ5().addAll(items);
                        break;
                    }
                    case 6: {
                        UtilsModeInfoChange.getXQ6().clear();
                        UtilsModeInfoChange.getXQ6().addAll(items);
                        break;
                    }
                    case 7: {
                        UtilsModeInfoChange.getXQ7().clear();
                        UtilsModeInfoChange.getXQ7().addAll(items);
                        break;
                    }
                }
                Log.d("LPPScheduleInfoActivity", UtilsModeInfoChange.getDatas().error_code);
                break;
            }
            case 2:
                activity.setUpperTemp(activity.editIndex, activity.extraText);
                break;
            case 3:
                activity.setLowerTemp(activity.editIndex, activity.extraText);
                break;
        }
        // setItems copies currentItems into the adapter's own list and redraws, which shows the
        // new times.
        activity.adapter.setItems(activity.currentItems);
        activity.rvScheduleItem.closeSlidedItem();
        // A second switch makes the temperature adjustment run only after the adapter and list
        // view are updated; a start-time edit runs none.
        switch (activity.pickerMode) {
            case 1:
                break;
            case 2:
                LPPScheduleInfoActivity.adjustTemperature(activity, true);
                break;
            case 3:
                LPPScheduleInfoActivity.adjustTemperature(activity, false);
                break;
        }
    }
}
