/*
 * Dialog-button callback that reads the chosen date from a DatePicker and stores year, month and
 * day as text on DateTimeZone_Activity. It writes them into dateText in the order named by
 * dateFormatCode, then closes the dialog and calls refreshDisplay. The text fields are set before
 * refreshDisplay runs, so that refresh sees the new date.
 */
package app.ui.listener;

import android.widget.DatePicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import app.util.TextHelper;
import com.bosch.tt.us.bcc100.activity.deviceBase.DateTimeZone_Activity;
import com.bosch.tt.us.bcc100.util.LogUtil;

public class DateTimeZoneDatePickerListener implements MaterialDialog.SingleButtonCallback{
    public final DateTimeZone_Activity activity;
    public final DatePicker picker;

    public DateTimeZoneDatePickerListener(DateTimeZone_Activity activity,
                                          DatePicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        int year = picker.getYear();
        int month = picker.getMonth();
        int day = picker.getDayOfMonth();

        activity.yearText = year + "";
        // DatePicker months run from 0 to 11, so one is added; a picker month of 2 becomes 3 and
        // is then padded to "03".
        int monthNumber = month + 1;
        StringBuilder tmp = new StringBuilder();
        if (monthNumber < 10) {
            tmp.append("0").append(monthNumber);
        } else {
            tmp.append(monthNumber).append("");
        }
        activity.monthText = tmp.toString();
        LogUtil.i("DateTimeZone610B_Activity", "moth:" + month+"===month:"+  activity.monthText);
        // Days below 10 get a leading zero the same way, so day 7 becomes "07" while day 12 stays
        // "12".
        activity.dayText = day < 10 ? TextHelper.concatInt("0", day) : day + "";

        // Show the picked date in the order given by the date format
        switch (activity.dateFormatCode) {

            // Each case builds the first two parts with their slashes and passes the last part
            // separately. A code other than MDY, DMY or YMD writes nothing to dateText, and a null
            // code makes the String switch throw.
            case "MDY":
                TextHelper.appendToView(
                        new StringBuilder().append(activity.monthText).append("/").append(activity.dayText).append("/"),
                        activity.yearText, activity.dateText);
                break;

            case "DMY":
                TextHelper.appendToView(
                        new StringBuilder().append(activity.dayText).append("/").append(activity.monthText).append("/"),
                        activity.yearText, activity.dateText);
                break;

            case "YMD":
                TextHelper.appendToView(
                        new StringBuilder().append(activity.yearText).append("/").append(activity.monthText).append("/"),
                        activity.dayText, activity.dateText);
                break;

        }

        dialog.dismiss();
        activity.refreshDisplay();
    }


}
