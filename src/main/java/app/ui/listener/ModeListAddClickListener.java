/*
 * Click listener that sets the mode list activity's actionType to 0 and then calls selectMode with
 * "1", so selectMode runs after the new actionType is in place.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.dev919.ScheduleModeListActivity;

public class ModeListAddClickListener implements View.OnClickListener {
    private final ScheduleModeListActivity activity;

    public ModeListAddClickListener(ScheduleModeListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.actionType = 0;
        activity.selectMode("1");
    }
}
