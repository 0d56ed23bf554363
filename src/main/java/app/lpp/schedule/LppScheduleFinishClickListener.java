/*
 * Click listener that closes the schedule activity it was built with by calling finish on it when
 * the bound view is tapped.
 */
package app.lpp.schedule;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.LppScheduleActivity;

public class LppScheduleFinishClickListener implements View.OnClickListener {

    public final LppScheduleActivity activity;

    public LppScheduleFinishClickListener(LppScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
