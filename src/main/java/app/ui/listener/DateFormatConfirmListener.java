/*
 * Confirms the date-format choice by mapping the static dateFormatStyle picked in the dialog to a
 * code. It then refreshes the hint and date text, sends the format and closes the dialog.
 */
package app.ui.listener;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bosch.tt.us.bcc100.activity.deviceBase.DateTimeZone_Activity;

public class DateFormatConfirmListener implements View.OnClickListener {
    public final DateTimeZone_Activity activity;
    public final MaterialDialog dialog;

    public DateFormatConfirmListener(DateTimeZone_Activity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Styles 1, 2 and 3 map to MDY, DMY and YMD; any other value keeps the previous code, yet
        // the updates and send below still run.
        if (DateTimeZone_Activity.dateFormatStyle == 1) {
            activity.dateFormatCode = "MDY";
        } else if (DateTimeZone_Activity.dateFormatStyle == 2) {
            activity.dateFormatCode = "DMY";
        } else if (DateTimeZone_Activity.dateFormatStyle == 3) {
            activity.dateFormatCode = "YMD";
        }

        activity.updateDateFormatHint();
        activity.updateDateText();
        activity.sendDateFormat();

        dialog.dismiss();
    }
}
