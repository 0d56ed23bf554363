/*
 * Click handler for adding a mode. With 4 or more adapter entries it shows the limit toast and
 * stops; otherwise it opens the name popup anchored to the root view.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.dev919.ScheduleModeListActivity;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

public class ModeListNewClickListener implements View.OnClickListener{

    private final ScheduleModeListActivity activity;

    public ModeListNewClickListener(ScheduleModeListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.adapter.getCount() >= 4){
            UIUtils.showToast(activity, Utils.getString(R.string.modelist_limit));
            return;
        }
        activity.popupWindow.showAnchored(activity.rootView);
        // The field is cleared after the popup is shown, so a name typed earlier does not
        // reappear.
        activity.popupWindow.nameEdit.setText("");
    }
}
