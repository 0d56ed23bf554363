/*
 * Click handler that ends the schedule editor by calling finish on the activity given at
 * construction. It does nothing else with that activity.
 */
package app.device.lpp.schedule.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule.NewLPPScheduleInfoActivity;

/**
 * Finishes the schedule editor activity when clicked.
 */
public class ScheduleFinishListener implements android.view.View.OnClickListener {
    public final NewLPPScheduleInfoActivity activity;

    public ScheduleFinishListener(NewLPPScheduleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.finish();
    }
}
