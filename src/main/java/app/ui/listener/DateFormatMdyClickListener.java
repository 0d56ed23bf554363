/*
 * Marks the first of three format options as selected on click: the first layout gets the
 * highlighted background, the other two the plain one.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.DateTimeZone_Activity;

public class DateFormatMdyClickListener implements View.OnClickListener {
    public final DateTimeZone_Activity activity;

    public DateFormatMdyClickListener(DateTimeZone_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dateFormatLayout1.setBackgroundResource(R.drawable.shape_date_format);
        activity.dateFormatLayout2.setBackgroundResource(R.drawable.shape_date_format_nomel);
        activity.dateFormatLayout3.setBackgroundResource(R.drawable.shape_date_format_nomel);
        // Static, so the choice persists until the confirm listener reads it and maps 1 to MDY.
        DateTimeZone_Activity.dateFormatStyle = 1;
    }
}
