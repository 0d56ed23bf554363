/*
 * Click listener that passes the commit tap to the static refreshDistr method of the schedule
 * activity, together with the activity it was built with.
 */
package app.lpp.schedule;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.LppScheduleActivity;

public class ScheduleCommitClickListener implements View.OnClickListener {

    public final LppScheduleActivity activity;

    public ScheduleCommitClickListener(LppScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LppScheduleActivity.refreshDistr(activity);
    }
}
