/*
 * Click listener bound to one NewDateAndTimeActivity; the clicked view is ignored, so any view it
 * is set on ends that activity.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.NewDateAndTimeActivity;

public class NewDateTimeFinishListener implements View.OnClickListener {
    public final NewDateAndTimeActivity activity;

    public NewDateTimeFinishListener(NewDateAndTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes this screen; nothing is saved or sent here.
        activity.finish();
    }
}
