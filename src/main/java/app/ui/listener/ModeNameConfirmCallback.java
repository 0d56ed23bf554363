/*
 * Confirm handler for the new-mode name popup. An empty name shows a toast and stops. Otherwise
 * the trimmed name is checked against each existing mode name. Only when isDirty ends false does
 * it post a sticky PopupMode for a new mode, close the popup and call applyModeFromList.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.popup.ProgrammingNewModePopup;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.dev919.ScheduleModeListActivity;
import com.bosch.tt.us.bcc100.bean.bean_device.ModelList;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.PopupMode;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

public class ModeNameConfirmCallback implements ProgrammingNewModePopup.ConfirmCallback{

    private final ScheduleModeListActivity activity;

    public ModeNameConfirmCallback(ScheduleModeListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        if (TextUtils.isEmpty(activity.popupWindow.getName())){
            UIUtils.showToast(activity,Utils.getContext().getString(R.string.missing_schedule_name));
            return;
        }
        for (ModelList.DataBean db : activity.modeList) {
            // Only the popup name is trimmed, so " Home" matches an entry named "Home".
            if (activity.popupWindow.getName().trim().equals(db.name)) {
                UIUtils.showToast(activity, Utils.getContext().getString(R.string.name_taken));
                activity.isDirty = true;
                // The break keeps isDirty true at the first match; entries checked before it had
                // set it to false.
                break;
            } else {
                activity.isDirty = false;
            }
        }
        if (activity.isDirty == false) {
            PopupMode createEvent=new PopupMode(true);
            createEvent.model_id=-1;
            createEvent.mode = activity.selectedMode.mode;
            createEvent.name = activity.popupWindow.getName();
            // The event is posted sticky, so an EventBus subscriber that registers after this
            // still receives it.
            EventBusUtils.postSticky(createEvent);
            activity.popupWindow.dismiss();
            activity.applyModeFromList();
        }
    }
}
