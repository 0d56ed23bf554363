/*
 * Dialog button callback that deletes one period from the selected day's schedule. It closes the
 * gap by stretching the previous period to the deleted one's end time. It reads periods from the
 * activity's currentItems and writes the merged time into the shared day list chosen by
 * selectedDay. It then removes the row from that list and from its raw counterpart, dismisses the
 * dialog and has the activity refresh. The position is fixed at construction, so it must still
 * point at the same row when the button is pressed.
 */
package app.lpp.schedule;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.LPPScheduleInfoActivity;
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChange;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import app.util.TextHelper;

public class ScheduleItemDeleteCallback implements MaterialDialog.SingleButtonCallback {

    public final LPPScheduleInfoActivity activity;
    public final int position;

    public ScheduleItemDeleteCallback(LPPScheduleInfoActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction view) {
        // The previous period (wrapping to the last one) takes over the removed period's end time
        int index = position - 1;
        // Deleting row 0 of three periods gives index 2, so the last period takes over row 0's
        // end. With a single period, index equals position, so that row is rewritten and then
        // removed.
        if (index < 0) {
            index = activity.currentItems.size() - 1;
        }
        // start comes from the previous period's h and end from the deleted period's h; they are
        // joined with a hyphen into the previous period's new h.
        String start = UtilsModeInfoChange.getStartTimeValue(activity.currentItems.get(index).h);
        String end = UtilsModeInfoChange.getEndTimeValue(activity.currentItems.get(position).h);
        // Indexes come from currentItems but are applied to the day list for selectedDay, so both
        // must hold the same periods in the same order. A selectedDay outside 1 to 7 changes
        // nothing but still dismisses the dialog and refreshes.
        switch (activity.selectedDay) {
            case 1: {
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ1().get(index)).h = TextHelper.concatThree(start, "-", end);
                // The merge is written before removing because removing row 0 first would shift
                // the last row down by one, leaving index pointing past it.
                UtilsModeInfoChange.getXQ1().remove(position);
                UtilsModeInfoChange.getRawXQ1().remove(position);
                break;
            }
            case 2: {
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ2().get(index)).h = TextHelper.concatThree(start, "-", end);
                UtilsModeInfoChange.getXQ2().remove(position);
                UtilsModeInfoChange.getRawXQ2().remove(position);
                break;
            }
            case 3: {
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ3().get(index)).h = TextHelper.concatThree(start, "-", end);
                UtilsModeInfoChange.getXQ3().remove(position);
                UtilsModeInfoChange.getRawXQ3().remove(position);
                break;
            }
            case 4: {
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ4().get(index)).h = TextHelper.concatThree(start, "-", end);
                UtilsModeInfoChange.getXQ4().remove(position);
                UtilsModeInfoChange.getRawXQ4().remove(position);
                break;
            }
            case 5: {
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ5().get(index)).h = TextHelper.concatThree(start, "-", end);
                UtilsModeInfoChange.getXQ5().remove(position);
                UtilsModeInfoChange.getRawXQ5().remove(position);
                break;
            }
            case 6: {
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ6().get(index)).h = TextHelper.concatThree(start, "-", end);
                UtilsModeInfoChange.getXQ6().remove(position);
                UtilsModeInfoChange.getRawXQ6().remove(position);
                break;
            }
            case 7: {
                ((ModeInfo.DataBean.ItemsBean) UtilsModeInfoChange.getXQ7().get(index)).h = TextHelper.concatThree(start, "-", end);
                UtilsModeInfoChange.getXQ7().remove(position);
                UtilsModeInfoChange.getRawXQ7().remove(position);
                break;
            }
        }
        // The refresh comes after both lists are changed so the activity redraws from the
        // shortened day.
        dialog.dismiss();
        activity.refreshItems();
    }
}
