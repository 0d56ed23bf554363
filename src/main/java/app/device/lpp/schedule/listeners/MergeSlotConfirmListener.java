/*
 * Confirms merging one time slot into the slot before it on the weekday being edited. The previous
 * slot keeps its own start and takes the removed slot's end. The removed slot is then dropped from
 * both the edited list and the raw list for that day. Finally the dialog closes and the editor
 * reloads its rows. slotPosition must be a valid index into the day's slots.
 */
package app.device.lpp.schedule.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule.NewBriroTecScheduleInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChange;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import app.util.TextHelper;

public class MergeSlotConfirmListener implements MaterialDialog.SingleButtonCallback {

    public final NewBriroTecScheduleInfo scheduleInfo;
    public final int slotPosition;

    public MergeSlotConfirmListener(NewBriroTecScheduleInfo scheduleInfo, int slotPosition) {
        this.scheduleInfo = scheduleInfo;
        this.slotPosition = slotPosition;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogView) {
        String updatedTimeRange;
        // The previous slot wraps around the day. For slotPosition 0 in a four-slot day, index
        // becomes 3, so the last slot absorbs slot 0.
        int index = slotPosition - 1;
        if (index < 0) {
            index = scheduleInfo.scheduleInfo.mXq.size() - 1;
        }
        // The start comes from the previous slot and the end from the removed slot. Both are read
        // from the activity's mXq list, not from the getXQn lists changed below.
        String hourStart = UtilsModeInfoChange.getStartTimeValue(scheduleInfo.scheduleInfo.mXq.get(index).h);
        String hourEnd = UtilsModeInfoChange.getEndTimeValue(scheduleInfo.scheduleInfo.mXq.get(slotPosition).h);
        updatedTimeRange = TextHelper.concatThree(hourStart, "-", hourEnd);

        // Extend the previous slot over the removed one for the selected weekday.
        switch (scheduleInfo.weekIndex) {
            case 1:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ1().get(index)).h = updatedTimeRange;
                UtilsModeInfoChange.getXQ1().remove(slotPosition);
                UtilsModeInfoChange.getRawXQ1().remove(slotPosition);
                break;
            case 2:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ2().get(index)).h = updatedTimeRange;
                UtilsModeInfoChange.getXQ2().remove(slotPosition);
                UtilsModeInfoChange.getRawXQ2().remove(slotPosition);
                break;
            case 3:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ3().get(index)).h = updatedTimeRange;
                UtilsModeInfoChange.getXQ3().remove(slotPosition);
                UtilsModeInfoChange.getRawXQ3().remove(slotPosition);
                break;
            case 4:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ4().get(index)).h = updatedTimeRange;
                UtilsModeInfoChange.getXQ4().remove(slotPosition);
                UtilsModeInfoChange.getRawXQ4().remove(slotPosition);
                break;
            case 5:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ5().get(index)).h = updatedTimeRange;
                UtilsModeInfoChange.getXQ5().remove(slotPosition);
                UtilsModeInfoChange.getRawXQ5().remove(slotPosition);
                break;
            case 6:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ6().get(index)).h = updatedTimeRange;
                UtilsModeInfoChange.getXQ6().remove(slotPosition);
                UtilsModeInfoChange.getRawXQ6().remove(slotPosition);
                break;
            case 7:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ7().get(index)).h = updatedTimeRange;
                UtilsModeInfoChange.getXQ7().remove(slotPosition);
                UtilsModeInfoChange.getRawXQ7().remove(slotPosition);
                break;
        }
        // reloadItems runs after the lists change, so the rebuilt rows show the merged slot.
        dialog.dismiss();
        scheduleInfo.reloadItems();
    }
}
