/*
 * Click handler for the third of three date format choices; it restyles all three layouts and
 * stores the choice in the static DateTimeZone_Activity.dateFormatStyle.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.DateTimeZone_Activity;

public class DateFormatYmdClickListener implements View.OnClickListener {
    public final DateTimeZone_Activity activity;

    public DateFormatYmdClickListener(DateTimeZone_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All three backgrounds are set so any earlier selection is cleared; only layout 3 gets
        // shape_date_format.
        activity.dateFormatLayout1.setBackgroundResource(R.drawable.shape_date_format_nomel);
        activity.dateFormatLayout2.setBackgroundResource(R.drawable.shape_date_format_nomel);
        activity.dateFormatLayout3.setBackgroundResource(R.drawable.shape_date_format);
        // Style 3 maps to YMD when the dialog is confirmed; nothing is sent until then.
        DateTimeZone_Activity.dateFormatStyle = 3;
    }
}
