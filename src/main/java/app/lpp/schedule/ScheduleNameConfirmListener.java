/*
 * Confirm handler for the new-schedule name popup. It rejects an empty name, then scans the
 * activity's modelList for a schedule with the trimmed name and records the result in loadPending.
 * In the initial flow (isInit), an unused name resets the shared schedule data from a fixed
 * template, posts a sticky init event and opens the schedule info screen. Otherwise, an unused
 * name posts a sticky PopupMode for a new mode, closes the popup and asks the activity for the
 * temperature unit.
 */
package app.lpp.schedule;

import android.content.Intent;
import android.text.TextUtils;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.LppScheduleActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.BriroTecScheduleInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.ModelList;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChange;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.PopupMode;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleChangeInit;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import app.popup.ProgrammingNewModePopup;

public class ScheduleNameConfirmListener implements ProgrammingNewModePopup.ConfirmCallback {

    public final LppScheduleActivity activity;

    public ScheduleNameConfirmListener(LppScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The empty check uses the untrimmed name, so a name of only spaces passes here and is
        // compared below as an empty string.
        if (TextUtils.isEmpty(activity.popupWindow.getName())) {
            UIUtils.showToast(activity, Utils.getContext().getString(R.string.missing_schedule_name));
            return;
        }

        // loadPending ends true only when a match is found, because the loop stops there; false
        // values set by earlier mismatches are overwritten. With an empty modelList the loop does
        // not run and loadPending keeps its previous value.
        for (ModelList.DataBean dataBean : activity.modelList) {
            if (activity.popupWindow.getName().trim().equals(dataBean.name)) {
                UIUtils.showToast(activity, Utils.getContext().getString(R.string.name_taken));
                activity.loadPending = true;
                break;
            } else {
                activity.loadPending = false;
            }
        }
        if (activity.isInit) {
            if (!activity.loadPending) {
                // The template has empty period lists for all seven days, unit F and mode 3; the
                // activity's 24-hour flag is passed along with it.
                UtilsModeInfoChange.changeNull("{\"data\": {\"unit\": \"F\",\"items1\":[],\"items2\":[],\"items3\":[],\"items4\":[],\"items5\":[],\"items6\":[],\"items7\":[]},\"mode\": \"3\",\"limit\": \"62-85\",\"model_id\": 260442,\"name\": \"Home\",\"state\": 1,\"defaultHome\": \"1\",\"error_code\": \"0\"}", activity.is24Hour);
                activity.mresultBean.scheduleName = activity.popupWindow.getName().trim();
                // Posted sticky before startActivity so BriroTecScheduleInfo can receive it once it
                // registers.
                EventBusUtils.postSticky(new ScheduleChangeInit(true,
                        activity.popupWindow.getName().trim(),
                        activity.mresultBean));
                Intent intent = new Intent(activity, BriroTecScheduleInfo.class);
                intent.putExtra("mIs24", activity.is24Hour);
                intent.putExtra("MAC", activity.MAC);
                intent.putExtra("auto_time", activity.auto_time);
                intent.putExtra("theOnlyData", activity.onlyData);
                activity.startActivity(intent);
            }
        } else {
            if (!activity.loadPending) {
                // The mode comes from the selected bean; the name is not trimmed here, unlike in
                // the initial flow.
                PopupMode popupMode = new PopupMode(true);
                popupMode.model_id = -1;
                popupMode.mode = activity.selectedBean.mode;
                popupMode.name = activity.popupWindow.getName();
                EventBusUtils.postSticky(popupMode);
                activity.popupWindow.dismiss();
                activity.requestTempUnit();
            }
        }
    }
}
