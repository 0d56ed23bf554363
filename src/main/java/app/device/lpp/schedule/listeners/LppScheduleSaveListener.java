/*
 * Handles the confirm button of the schedule-name popup on the schedule list screen. It rejects an
 * empty name, then checks the trimmed name against the existing schedules and records the result
 * in the activity's enabled flag. If the name is free, the activity's isInit flag picks one of two
 * paths. On first setup it hands the named initBean to the schedule editor screen. Otherwise it
 * posts a PopupMode event and asks the activity to create a new schedule.
 */
package app.device.lpp.schedule.listeners;

import android.content.Intent;
import android.text.TextUtils;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule.NewLppScheduleActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule.NewBriroTecScheduleInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.ModelList;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChange;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.PopupMode;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleChangeInit;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import app.popup.ProgrammingNewModePopup;

public class LppScheduleSaveListener implements ProgrammingNewModePopup.ConfirmCallback {

    public final NewLppScheduleActivity activity;

    public LppScheduleSaveListener(NewLppScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // TextUtils.isEmpty is true for null or "", so a name made only of spaces passes this
        // check and reaches the comparisons below as an empty trimmed string.
        if (TextUtils.isEmpty(activity.modePopup.getName())) {
            UIUtils.showToast(activity, Utils.getContext().getString(R.string.missing_schedule_name));
        } else {
            // The trimmed name is compared exactly against each existing name. The loop breaks on
            // the first match so later entries cannot reset enabled. With an empty modelList,
            // enabled keeps its previous value.
            for (ModelList.DataBean dataBean : activity.modelList) {
                if (activity.modePopup.getName().trim().equals(dataBean.name)) {
                    UIUtils.showToast(activity, Utils.getContext().getString(R.string.name_taken));
                    activity.enabled = true;
                    break;
                } else {
                    activity.enabled = false;
                }
            }
            // When the name is taken, enabled is true and neither branch below acts. Only the
            // toast appears and the popup stays open.
            if (activity.isInit) {
                if (!activity.enabled) {
                    // Empty seven-day schedule template
                    String mJson = "{\"data\": {\"unit\": \"F\",\"items1\":[],\"items2\":[],\"items3\":[]," +
                            "\"items4\":[],\"items5\":[],\"items6\":[],\"items7\":[]},\"mode\": \"3\",\"limit\": " +
                            "\"62-85\",\"model_id\": 260442,\"name\": \"Home\",\"state\": 1,\"defaultHome\": \"1\",\"error_code\": \"0\"}";
                    UtilsModeInfoChange.changeNull(mJson, activity.is24Hour);
                    // The trimmed name goes into initBean before the event is posted, so the bean
                    // carried by ScheduleChangeInit already holds the new name.
                    activity.initBean.scheduleName = activity.modePopup.getName().trim();
                    EventBusUtils.postSticky(new ScheduleChangeInit(true, activity.modePopup.getName().trim(), activity.initBean));
                    // The event is posted before startActivity, so it exists by the time the
                    // editor screen opens. The extras pass on the hour format, the device MAC, the
                    // auto-time setting and onlyData.
                    Intent intent = new Intent(activity, NewBriroTecScheduleInfo.class);
                    intent.putExtra("mIs24", activity.is24Hour);
                    intent.putExtra("MAC", activity.macAddress);
                    intent.putExtra("auto_time", activity.autoTime);
                    intent.putExtra("theOnlyData", activity.onlyData);
                    activity.startActivity(intent);
                }
            } else {
                if (!activity.enabled) {
                    // model_id is set to -1 for a schedule that does not exist yet. The mode is
                    // copied from the activity's selectedBean, which must not be null here.
                    PopupMode popupMode = new PopupMode(true);
                    popupMode.model_id = -1;
                    popupMode.mode = activity.selectedBean.mode;
                    popupMode.name = activity.modePopup.getName();
                    EventBusUtils.postSticky(popupMode);
                    // Unlike the first-setup path, this path dismisses the name popup itself
                    // before requesting the new schedule.
                    activity.modePopup.dismiss();
                    activity.requestNewSchedule();
                }
            }
        }
    }
}
