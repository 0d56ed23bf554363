/*
 * Confirm callback for a TimePicker dialog that copies the picked hour and minute into
 * DateTimeZone_Activity and shows them as formatted service time. It then passes the hour and the
 * times array to applyPickedTime, closes the dialog and refreshes the display. refreshDisplay runs
 * only after hourValue and minuteValue are written and the dialog is gone.
 */
package app.ui.listener;

import android.widget.TimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.bosch.tt.us.bcc100.activity.deviceBase.DateTimeZone_Activity;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;

public class TimePickerConfirmListener implements MaterialDialog.SingleButtonCallback {
    public final DateTimeZone_Activity activity;
    public final TimePicker picker;
    /**
     * Array held by reference and handed to applyPickedTime on each confirm.
     */
    public final String[] times;

    public TimePickerConfirmListener(DateTimeZone_Activity activity, TimePicker picker, String[] times) {
        this.activity = activity;
        this.picker = picker;
        this.times = times;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogView) {
        // getCurrentHour() returns 0–23 whatever the picker's 12/24-hour display.
        activity.hourValue = this.picker.getCurrentHour();
        activity.minuteValue = this.picker.getCurrentMinute();
        // The date part and zero seconds are fixed, so only the picked hour and minute change the
        // formatted text.
        String formattedTime = TimeFormatUtils.formatServiceTime(new org.joda.time.DateTime(2017, 1, 1, activity.hourValue, activity.minuteValue, 0));
        activity.displayTime(formattedTime);
        activity.applyPickedTime(activity.hourValue, this.times);

        dialog.dismiss();
        activity.refreshDisplay();
    }
}
