/*
 * Merges one period of the selected weekday's schedule into the period before it when the dialog's
 * button is pressed. onClick builds a new time value from the previous period's start and the
 * clicked period's end, and writes it into the previous entry of that day's list. It then removes
 * the clicked period from both the day list and its raw counterpart. Finally it dismisses the
 * dialog and calls info.refreshSchedule() so the schedule redraws.
 */
package app.lpp.schedule;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.BriroTecScheduleInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChange;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import app.util.TextHelper;

public class SchedulePeriodMerger implements MaterialDialog.SingleButtonCallback {
    /**
     * Schedule screen whose scheduleInfoBean.mXq supplies the time values and whose selectedDay, 1
     * to 7, picks which day's lists are edited.
     */
    public final BriroTecScheduleInfo info;
    /**
     * Index of the period being merged away; with position 0 the merge target wraps to the last
     * period.
     */
    public final int position;

    public SchedulePeriodMerger(BriroTecScheduleInfo info, int position) {
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction view) {
        // get start time of previous candidate, wrapping around to the last period
        int previous = position - 1;
        if (previous < 0) {
            previous = info.scheduleInfoBean.mXq.size() - 1;
        }
        String startTime = UtilsModeInfoChange.
                getStartTimeValue(info.scheduleInfoBean.mXq.get(previous).h);
        // The merged value runs from the previous period's start to this period's end, joined with
        // a hyphen, so the two periods become one span.
        String hiddenValue = TextHelper.concatThree(startTime, "-",
                UtilsModeInfoChange.getEndTimeValue(info.scheduleInfoBean.mXq.get(position).h));
        // The previous entry is updated before the removal because in the wrap case previous is
        // after position, and removing first would shift that entry down one index. Any
        // selectedDay outside 1 to 7 changes nothing but still dismisses and refreshes.
        switch (info.selectedDay) {
            case 1:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ1().get(previous)).h = hiddenValue;
                UtilsModeInfoChange.getXQ1().remove(position);
                // The same index is removed from the raw list so entries at matching indexes stay
                // paired.
                UtilsModeInfoChange.getRawXQ1().remove(position);
                break;
            case 2:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ2().get(previous)).h = hiddenValue;
                UtilsModeInfoChange.getXQ2().remove(position);
                UtilsModeInfoChange.getRawXQ2().remove(position);
                break;
            case 3:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ3().get(previous)).h = hiddenValue;
                UtilsModeInfoChange.getXQ3().remove(position);
                UtilsModeInfoChange.getRawXQ3().remove(position);
                break;
            case 4:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ4().get(previous)).h = hiddenValue;
                UtilsModeInfoChange.getXQ4().remove(position);
                UtilsModeInfoChange.getRawXQ4().remove(position);
                break;
            case 5:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ5().get(previous)).h = hiddenValue;
                UtilsModeInfoChange.getXQ5().remove(position);
                UtilsModeInfoChange.getRawXQ5().remove(position);
                break;
            case 6:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ6().get(previous)).h = hiddenValue;
                UtilsModeInfoChange.getXQ6().remove(position);
                UtilsModeInfoChange.getRawXQ6().remove(position);
                break;
            case 7:
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ7().get(previous)).h = hiddenValue;
                UtilsModeInfoChange.getXQ7().remove(position);
                UtilsModeInfoChange.getRawXQ7().remove(position);
                break;
            default:
                break;
        }

        dialog.dismiss();
        info.refreshSchedule();
    }
}
