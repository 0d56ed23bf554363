/*
 * Click handler that forwards the click to the static requestSelectNone of NewLppScheduleActivity,
 * passing the activity given at construction. It adds no logic of its own.
 */
package app.device.lpp.schedule.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule.NewLppScheduleActivity;

/**
 * Delegates the click to the activity's requestSelectNone().
 */
public class ScheduleStartClickListener implements android.view.View.OnClickListener {
    public final NewLppScheduleActivity activity;

    public ScheduleStartClickListener(NewLppScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        NewLppScheduleActivity.requestSelectNone(activity);
    }
}
