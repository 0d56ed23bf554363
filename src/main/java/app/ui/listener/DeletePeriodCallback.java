/*
 * Dialog button callback that deletes the schedule period at position and stretches the period
 * before it to cover the freed time. It reads both items from the owner's list and builds the
 * merged span. It then edits the period list and its raw counterpart, chosen by the fragment's
 * modeIndex. After the lists change it dismisses the dialog, asks the schedule activity for its
 * caution dialog, posts the item count on the event bus and redraws the adapter.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.bosch.tt.us.bcc100.activity.dev919.ListCallback;
import com.bosch.tt.us.bcc100.activity.dev919.ScheduleActivity;
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChangeBCC100;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.SchedulePeriods;
import com.bosch.tt.us.bcc100.util.EventBusUtils;

public class DeletePeriodCallback implements MaterialDialog.SingleButtonCallback {

    private final ListCallback owner;
    private final int position;

    public DeletePeriodCallback(ListCallback owner, int position){
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction view) {

        // position must be at least 1, since the period before it is read at position - 1.
        ModeInfo.DataBean.ItemsBean mItemBean = (ModeInfo.DataBean.ItemsBean) owner.items.get(this.position);
        ModeInfo.DataBean.ItemsBean previousItem = (ModeInfo.DataBean.ItemsBean) owner.items.get(this.position - 1);
        // merged period: start of the previous period up to the end of the removed one
        String period = UtilsModeInfoChangeBCC100.getStartTimeValue(previousItem.h) + "-" + UtilsModeInfoChangeBCC100.getEndTimeValue(mItemBean.h);

        // A modeIndex outside 1 to 7 changes no list, yet the dialog still closes and the count
        // post and refresh below still run.
        switch (owner.fragment.modeIndex) {
            case 1:
                UtilsModeInfoChangeBCC100.getXQ1().get(position - 1).h = period;
                // The same index leaves both the XQ list and its raw counterpart, so an entry's
                // place in one still matches its place in the other if they matched before.
                UtilsModeInfoChangeBCC100.getXQ1().remove(position);
                UtilsModeInfoChangeBCC100.getRawXQ1().remove(position);
                break;
            case 2:
                UtilsModeInfoChangeBCC100.getXQ2().get(position - 1).h = period;
                UtilsModeInfoChangeBCC100.getXQ2().remove(position);
                UtilsModeInfoChangeBCC100.getRawXQ2().remove(position);
                break;
            case 3:
                UtilsModeInfoChangeBCC100.getXQ3().get(position - 1).h = period;
                UtilsModeInfoChangeBCC100.getXQ3().remove(position);
                UtilsModeInfoChangeBCC100.getRawXQ3().remove(position);
                break;
            case 4:
                UtilsModeInfoChangeBCC100.getXQ4().get(position - 1).h = period;
                UtilsModeInfoChangeBCC100.getXQ4().remove(position);
                UtilsModeInfoChangeBCC100.getRawXQ4().remove(position);
                break;
            case 5:
                UtilsModeInfoChangeBCC100.getXQ5().get(position - 1).h = period;
                UtilsModeInfoChangeBCC100.getXQ5().remove(position);
                UtilsModeInfoChangeBCC100.getRawXQ5().remove(position);
                break;
            case 6:
                UtilsModeInfoChangeBCC100.getXQ6().get(position - 1).h = period;
                UtilsModeInfoChangeBCC100.getXQ6().remove(position);
                UtilsModeInfoChangeBCC100.getRawXQ6().remove(position);
                break;
            case 7:
                UtilsModeInfoChangeBCC100.getXQ7().get(position - 1).h = period;
                UtilsModeInfoChangeBCC100.getXQ7().remove(position);
                UtilsModeInfoChangeBCC100.getRawXQ7().remove(position);
                break;
            default:
                break;
        }

        dialog.dismiss();

        // A failed cast or a null activity is caught and printed here, so the event post and
        // adapter refresh still happen.
        try{
            ((ScheduleActivity)owner.fragment.getActivity()).showCautionDialog();
        } catch (Exception e){
            e.printStackTrace();
        }


        // The size is taken from owner.items at this point, after the lists above were edited.
        EventBusUtils.post(new SchedulePeriods(owner.items.size()));

        owner.fragment.adapter.notifyDataSetChanged();
    }
}
