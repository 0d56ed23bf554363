/*
 * Click handler that closes the schedule activity passed to its constructor by calling finish on
 * it. It keeps that activity reference for this purpose only.
 */
package app.device.lpp.schedule.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule.NewLppScheduleActivity;

/**
 * Finishes the LPP schedule activity when clicked.
 */
public class ScheduleActivityFinishListener implements android.view.View.OnClickListener {
    public final NewLppScheduleActivity activity;

    public ScheduleActivityFinishListener(NewLppScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.finish();
    }
}
