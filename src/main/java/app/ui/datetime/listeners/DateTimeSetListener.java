/*
 * Applies a time picked in the date/time settings to fragment.dateTime. The picker is dismissed
 * first. When use24HourFormat is "0", the hour is converted from 12-hour form. Hour and minute are
 * then zero-padded, and the old value is kept in backupDateTime. Characters 11–12 and 14–15 of
 * dateTime are replaced with the hour and minute, keeping index 13 and everything else. Finally
 * the display is refreshed and the new value is sent.
 */
package app.ui.datetime.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.deviceSetting.DateTimeFragment;

import app.popup.TimePickerDialog;
import app.util.TextHelper;

/**
 * Receives the time picker's callback, writes the chosen hour and minute
 * into fragment.dateTime and sends the new date/time.
 */
public class DateTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final DateTimeFragment fragment;

    public DateTimeSetListener(DateTimeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when the picker's selection is committed.
     * @param newHour   picked hour
     * @param newMin    picked minute
     * @param isAm      true if the user picked AM (only meaningful in 12-hour mode)
     */
    @Override
    public void onTimeSet(int newHour, int newMin, boolean isAm) {
        fragment.timePicker.dismiss();
        int hour = newHour;
        // "0" means 12-hour mode
        if (fragment.use24HourFormat.equals("0")) {
            if (!isAm) {
                // PM: shift forward to the 24-hour equivalent
                hour = (hour + 12) % 24;
            } else {
                // AM 12 maps to 0; AM hours 1 to 11 stay as picked.
                hour = hour % 12;
            }
        }
        String newHourString = "" + hour;
        // Padding keeps the hour two characters wide, since it fills a fixed two-character slot;
        // for example, 7 becomes "07".
        if (hour < 10) {
            newHourString = TextHelper.concatInt("0", hour);
        }
        String newMinuteString = "" + newMin;
        if (newMin < 10) {
            newMinuteString = TextHelper.concatInt("0", newMin);
        }
        // The previous value is saved before dateTime is overwritten in any branch.
        fragment.backupDateTime = fragment.dateTime;
        if (fragment.use24HourFormat.equals("0")) {
            if (isAm) {
                // Keeps characters 0–10, the character at 13, and everything from 16 on, replacing
                // 11–12 with the hour and 14–15 with the minute. dateTime must therefore be at
                // least 16 characters long.
                fragment.dateTime = fragment.dateTime.substring(0, 11)
                        +
                        newHourString
                        +
                        fragment.dateTime.substring(13, 14)
                        +
                        newMinuteString
                        +
                        fragment.dateTime.substring(16, fragment.dateTime.length());
            } else {
                // After the PM conversion, an hour below 12 arises from PM 12, which became 0
                // above and is written here as 12; PM 3 is already 15 and takes the else branch.
                if (Integer.parseInt(newHourString) < 12) {
                    fragment.dateTime = fragment.dateTime.substring(0, 11)
                            +
                            (Integer.parseInt(newHourString) + 12)
                            +
                            fragment.dateTime.substring(13, 14)
                            +
                            newMinuteString
                            +
                            fragment.dateTime.substring(16, fragment.dateTime.length());
                } else {
                    fragment.dateTime = fragment.dateTime.substring(0, 11)
                            +
                            newHourString
                            +
                            fragment.dateTime.substring(13, 14)
                            +
                            newMinuteString
                            +
                            fragment.dateTime.substring(16, fragment.dateTime.length());
                }
            }
        } else {
            // In 24-hour mode, the padded picked hour is written unchanged.
            fragment.dateTime = fragment.dateTime.substring(0, 11)
                    +
                    newHourString
                    +
                    fragment.dateTime.substring(13, 14)
                    +
                    newMinuteString
                    +
                    fragment.dateTime.substring(16, fragment.dateTime.length());
        }
        // The display is refreshed with the AM/PM flag before the new dateTime is sent.
        fragment.refreshDisplayWithPeriod(isAm);
        fragment.sendDateTime();
    }
}
