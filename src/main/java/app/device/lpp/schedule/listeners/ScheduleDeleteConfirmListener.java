/*
 * Confirm callback for deleting one schedule item of the current week day. The item before it
 * absorbs the deleted item's time range: it keeps its own start, and its end becomes the deleted
 * item's end. When the deleted item is first, the last item plays that role. The change is written
 * into the day list chosen by weekIndex. The item is then removed from that list and from its raw
 * counterpart at the same index. Finally the dialog closes and the activity reloads its items.
 */
package app.device.lpp.schedule.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule.NewLPPScheduleInfoActivity;
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChange;

import app.util.TextHelper;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

/**
 * Confirm-button listener for the delete dialog. Extends the previous item
 * (wrapping to the last one) to the end time of the deleted item, removes
 * the item for the current week day and refreshes the list.
 */
public class ScheduleDeleteConfirmListener implements MaterialDialog.SingleButtonCallback {
    public final NewLPPScheduleInfoActivity activity;
    /**
     * Used as the index into activity.currentItems and into the weekday lists alike, so those
     * lists must line up index for index.
     */
    public final int position;

    public ScheduleDeleteConfirmListener(NewLPPScheduleInfoActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(MaterialDialog confirmDialog,
                               DialogAction dialogView) {
        // The day wraps around: with three items and position 0, i becomes 2, so the last item is
        // extended.
        int i = this.position - 1;
        // With a single item, i becomes 0, the same index as the deleted item, so the edited item
        // is the one removed.
        if (i < 0) {
            i = this.activity.currentItems.size() - 1;
        }
        int i2 = i;
        String proStartTime1 = UtilsModeInfoChange.getStartTimeValue(
                activity.currentItems.get(i2).h);
        String endTimeValue = UtilsModeInfoChange.getEndTimeValue(
                activity.currentItems.get(this.position).h);
        // Example: previous start S and deleted end E give "S-E", replacing the previous item's
        // whole range.
        String proStartTime2 = TextHelper.concatThree(proStartTime1, "-", endTimeValue);
        // weekIndex 1 to 7 selects the day list. Any other value leaves the lists unchanged, but
        // the dialog still closes and the list still refreshes.
        switch (this.activity.weekIndex) {
            case 1:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ1().get(i2)).h = proStartTime2;
                // The previous item is edited before the removal. With position 0, i2 is the last
                // index, and that item moves down one place once index 0 is removed.
                UtilsModeInfoChange.getXQ1().remove(this.position);
                // The raw list loses the same index so it stays aligned with the edited list.
                UtilsModeInfoChange.getRawXQ1().remove(this.position);
                break;
            case 2:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ2().get(i2)).h = proStartTime2;
                UtilsModeInfoChange.getXQ2().remove(this.position);
                UtilsModeInfoChange.getRawXQ2().remove(this.position);
                break;
            case 3:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ3().get(i2)).h = proStartTime2;
                UtilsModeInfoChange.getXQ3().remove(this.position);
                UtilsModeInfoChange.getRawXQ3().remove(this.position);
                break;
            case 4:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ4().get(i2)).h = proStartTime2;
                UtilsModeInfoChange.getXQ4().remove(this.position);
                UtilsModeInfoChange.getRawXQ4().remove(this.position);
                break;
            case 5:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ5().get(i2)).h = proStartTime2;
                UtilsModeInfoChange.getXQ5().remove(this.position);
                UtilsModeInfoChange.getRawXQ5().remove(this.position);
                break;
            case 6:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ6().get(i2)).h = proStartTime2;
                UtilsModeInfoChange.getXQ6().remove(this.position);
                UtilsModeInfoChange.getRawXQ6().remove(this.position);
                break;
            case 7:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ7().get(i2)).h = proStartTime2;
                UtilsModeInfoChange.getXQ7().remove(this.position);
                UtilsModeInfoChange.getRawXQ7().remove(this.position);
                break;
            default:
                break;
        }
        // The refresh comes after the shared lists change, so the rebuilt rows no longer include
        // the deleted item.
        confirmDialog.dismiss();
        activity.refreshItems();
    }
}
