/*
 * Click handler for adding a schedule entry. Once the activity's adapter already holds four rows,
 * it shows a limit toast and stops. Otherwise it opens the activity's name popup anchored to the
 * root layout and clears the popup's name field.
 */
package app.lpp.schedule;

import android.view.View;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.LppScheduleActivity;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

public class ScheduleAddItemClickListener implements View.OnClickListener {

    public final LppScheduleActivity activity;

    public ScheduleAddItemClickListener(LppScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.adapter.getCount() >= 4) {
            UIUtils.showToast(activity, Utils.getString(R.string.modelist_limit));
            return;
        }
        activity.popupWindow.showAnchored(activity.rlRoot);
        activity.popupWindow.nameEdit.setText("");
    }
}
