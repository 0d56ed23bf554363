package app.ui.listener;

import com.bosch.tt.us.bcc100.activity.deviceBase.DateTimeZone_Activity;
import com.bosch.tt.us.bcc100.view.ClockView;

/**
 * The constructor ignores the activity, and the class adds no behaviour of its own.
 */
public class DateTimeClockListener implements ClockView.OnTimeChangedListener {
    public DateTimeClockListener(final DateTimeZone_Activity activity) {

    }
}
