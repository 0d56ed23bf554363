package app.device.lpp.schedule.listeners;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule.NewLppScheduleActivity;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

/**
 * Opens the add-schedule dialog with an empty name, or shows a toast when
 * the list already holds 4 or more items.
 */
public class AddScheduleItemClickListener implements android.view.View.OnClickListener {
    public final NewLppScheduleActivity activity;

    public AddScheduleItemClickListener(NewLppScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        // At most 4 items are allowed: once 4 exist, the limit toast shows instead of the dialog.
        if (activity.adapter.getCount() >= 4) {
            UIUtils.showToast(activity, Utils.getString(R.string.modelist_limit));
        } else {
            activity.modePopup.showAnchored(activity.rlRoot);
            // The name field is cleared on every open, so an earlier entry does not carry into the
            // new dialog.
            activity.modePopup.nameEdit.setText("");
        }
    }
}
