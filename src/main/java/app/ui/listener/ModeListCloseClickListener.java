/*
 * Click listener that calls finish() on the schedule mode list activity it was built with, closing
 * that screen when its view is clicked.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.dev919.ScheduleModeListActivity;

public class ModeListCloseClickListener implements View.OnClickListener {

    private final ScheduleModeListActivity activity;

    public ModeListCloseClickListener(ScheduleModeListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
