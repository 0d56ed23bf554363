/*
 * Callback run when the schedule editor's number picker commits a value. The picked text is saved
 * in activity.lastTitle, and activeMode, set by the row tap, decides its meaning. Mode 1 treats it
 * as a time: it rewrites the selected item's range and its previous neighbour's range in a copy of
 * currentItems, and that copy then replaces the current week day's list. Modes 2 and 3 store the
 * text as the selected item's second or first temperature. Afterwards, every mode reloads the
 * adapter from currentItems and closes any slid row, and the temperature modes also run
 * adjustTempRange.
 */
package app.device.lpp.schedule.listeners;

import android.util.Log;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule.NewLPPScheduleInfoActivity;
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChange;

import app.popup.NumberPickerPopup;
import app.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Commits the wheel picker's chosen value to the selected schedule item,
 * recomputes adjacent hour ranges when a time was picked, and refreshes
 * the UI.
 */
public class ScheduleItemSaveListener implements NumberPickerPopup.ValueChangeCallback {
    public final NewLPPScheduleInfoActivity activity;

    public ScheduleItemSaveListener(NewLPPScheduleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int newvalue) {
        // Read before the switch because every branch uses lastTitle as the new value; the
        // callback's own newvalue argument is ignored.
        activity.lastTitle = activity.wheelPicker.getSelectedValue();
        switch (activity.activeMode) {
            case 1:
                String str = activity.lastTitle;
                // The copy holds the same item objects as currentItems, so the h edits below also
                // change those items, while the day list can be cleared and refilled from the
                // copy.
                List list = new ArrayList();
                list.addAll(activity.currentItems);
                // Both neighbours wrap: before the first item comes the last, after the last the
                // first.
                int i = activity.selectedIndex - 1;
                if (i < 0) {
                    i = list.size() - 1;
                }

                int i2 = activity.selectedIndex + 1;
                if (i2 == list.size()) {
                    i2 = 0;
                }
                // Only the start parts of the two neighbours are read; the previous item's old end
                // and the selected item's old range are overwritten.
                ModeInfo.DataBean.ItemsBean itemsBean1 = (ModeInfo.DataBean.ItemsBean) list.get(i);
                ModeInfo.DataBean.ItemsBean itemsBean2 = (ModeInfo.DataBean.ItemsBean) list.get(i2);
                String proStartTime1 = UtilsModeInfoChange.getStartTimeValue(itemsBean1.h);
                String startTimeValue = UtilsModeInfoChange.getStartTimeValue(itemsBean2.h);
                // Take start values A, B, C at indices 0 to 2 and T picked for index 1: item 0
                // becomes "A-T" and item 1 "T-C". With a single item, the previous item is the
                // selected one, so the next line overwrites this.
                itemsBean1.h = TextHelper.concatThree(proStartTime1, "-", str);
                ((ModeInfo.DataBean.ItemsBean) list.get(activity.selectedIndex)).h = TextHelper.concatThree(str, "-", startTimeValue);
                // weekIndex 1 to 7 picks the day list to replace; any other value leaves every day
                // list as it was.
                switch (activity.weekIndex) {
                    case 1:
                        UtilsModeInfoChange.getXQ1().clear();
                        UtilsModeInfoChange.getXQ1().addAll(list);
                        break;
                    case 2:
                        UtilsModeInfoChange.getXQ2().clear();
                        UtilsModeInfoChange.getXQ2().addAll(list);
                        break;
                    case 3:
                        UtilsModeInfoChange.getXQ3().clear();
                        UtilsModeInfoChange.getXQ3().addAll(list);
                        break;
                    case 4:
                        UtilsModeInfoChange.getXQ4().clear();
                        UtilsModeInfoChange.getXQ4().addAll(list);
                        break;
                    case 5:
                        UtilsModeInfoChange.getXQ5().clear();
                        UtilsModeInfoChange.getXQ5().addAll(list);
                        break;
                    case 6:
                        UtilsModeInfoChange.getXQ6().clear();
                        UtilsModeInfoChange.getXQ6().addAll(list);
                        break;
                    case 7:
                        UtilsModeInfoChange.getXQ7().clear();
                        UtilsModeInfoChange.getXQ7().addAll(list);
                        break;
                }

                // Logs the shared data's error code under the editor's tag; the lists are not
                // affected.
                Log.d("LPPScheduleInfoActivity", UtilsModeInfoChange.getDatas().error_code);
                break;
            case 2:
                activity.setItemSecondTemp(activity.selectedIndex, activity.lastTitle);
                break;
            case 3:
                activity.setItemFirstTemp(activity.selectedIndex, activity.lastTitle);
                break;
        }

        // Runs for every mode so the row shows the picked value whichever branch ran.
        activity.adapter.setItems(activity.currentItems);
        // Closes any row left slid open, so the next tap starts from a closed row.
        activity.rvScheduleItem.closeSlidedItem();
        // Only the temperature modes adjust the range: true is passed for mode 2 (second
        // temperature) and false for mode 3 (first temperature); mode 1 skips this.
        switch (activity.activeMode) {
            case 2:
                NewLPPScheduleInfoActivity.adjustTempRange(activity, true);
                break;
            case 3:
                NewLPPScheduleInfoActivity.adjustTempRange(activity, false);
                break;
        }
    }
}
