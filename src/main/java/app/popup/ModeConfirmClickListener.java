/*
 * Handles the confirm tap of the mode popup by going through the popup's callback, taken to be the
 * schedule screen's refresher, and reading the name from that screen's name dialog. An empty name
 * shows a missing-name toast. Otherwise the name goes into the screen's mode label and into both
 * the change and the raw mode records, and the dialog is dismissed.
 */
package app.popup;

import android.text.TextUtils;
import android.view.View;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.dev919.ScheduleActivity;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChangeBCC100;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import app.ui.listener.ScheduleRefresher;

public class ModeConfirmClickListener implements View.OnClickListener {

    public final ProgrammingModePopup popup;

    public ModeConfirmClickListener(ProgrammingModePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        ProgrammingModePopup.ModeCallback callback = popup.callback;
        if (callback != null) {
            // Any non-null ModeCallback is assumed to be a ScheduleRefresher, and any other
            // implementation would throw ClassCastException here.
            ScheduleRefresher refresher = (ScheduleRefresher) callback;
            // the name is read from the schedule screen's own mode popup
            if (TextUtils.isEmpty(refresher.activity.nameDialog.getName())) {
                UIUtils.showToast(refresher.activity, Utils.getContext().getString(R.string.missing_name));
            } else {
                ScheduleActivity activity = refresher.activity;
                activity.mTvProgramModeName.setText(activity.nameDialog.getName());
                UtilsModeInfoChangeBCC100.mChangeData.name = refresher.activity.nameDialog.getName();
                UtilsModeInfoChangeBCC100.mRawData.name = refresher.activity.nameDialog.getName();
                // The dialog is dismissed only on this branch, so an empty name leaves it open for
                // another try.
                refresher.activity.nameDialog.dismiss();
            }
        }
    }

}
