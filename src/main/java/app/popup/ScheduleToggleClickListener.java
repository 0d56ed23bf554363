/*
 * Click handler that closes the WarningPopup and then has the ScheduleActivity behind its callback
 * create the mode on the server when newModeFlag is set, or update it otherwise.
 */
package app.popup;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.dev919.ScheduleActivity;

public  class ScheduleToggleClickListener implements View.OnClickListener {
    public final WarningPopup popup;
    public ScheduleToggleClickListener(WarningPopup popup){
        this.popup = popup;
    }
    @Override
    public void onClick(View v) {
        popup.dismiss();
        final WarningPopup.WarningCallback callback = popup.callback;
        if (null != callback) {
            // The cast throws unless the callback is a ScheduleActivity.ModeWarningCallback.
            final ScheduleActivity activity = ((ScheduleActivity.ModeWarningCallback) callback).scheduleActivity;
            if (activity.newModeFlag) {
                activity.createModeOnServer();
            } else {
                activity.updateModeOnServer();
            }
        }

    }
}
