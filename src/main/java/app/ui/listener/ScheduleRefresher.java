/*
 * Implements ProgrammingModePopup.ModeCallback and exposes the schedule activity through a public
 * final field, declaring no methods of its own.
 */
package app.ui.listener;

import app.popup.ProgrammingModePopup;

import com.bosch.tt.us.bcc100.activity.dev919.ScheduleActivity;

public class ScheduleRefresher implements ProgrammingModePopup.ModeCallback {

    public final ScheduleActivity activity;

    public ScheduleRefresher(ScheduleActivity activity){
        this.activity = activity;
    }
}
