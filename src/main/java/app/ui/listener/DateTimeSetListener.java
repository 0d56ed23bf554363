/*
 * Applies a time chosen in the picker popup to the activity's date-time string, then redraws the
 * date, clock text and dial and asks the activity to sync. The popup is dismissed first. The hour
 * is then adjusted for the activity's time format and spliced with the minutes into dateTime, with
 * the old value kept in previousDateTime. The listener reads and writes the activity's public
 * fields directly and keeps no state of its own.
 */
package app.ui.listener;

import android.view.View;

import app.popup.TimePickerDialog;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.NewDateAndTimeActivity;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.Utils;

public class DateTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final NewDateAndTimeActivity activity;

    public DateTimeSetListener(NewDateAndTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(int getHour, int getMinu, boolean ampmIndex) {
        activity.timePopup.dismiss();
        // hour and minutes
        if (activity.timeType.equals("0")) {
            // In 12-hour mode ("0") the hour is mapped by ampmIndex. When it is false, 12 is added
            // modulo 24, so 11 gives 23 and 12 gives 0. When it is true, the hour is taken modulo
            // 12, so 12 gives 0.
            if (!ampmIndex) {
                getHour += 12;
                getHour %= 24;
            } else {
                getHour %= 12;
            }
        }

        String t_hours = "";
        String t_minutes;

        // Both parts are zero-padded to two characters because the splice below replaces exactly
        // two characters each; an hour of 7 and a minute of 5 give "07" and "05".
        if (getHour < 10) {
            t_hours = "0" + getHour;
        } else {
            t_hours = t_hours + getHour;
        }

        t_minutes = "" + getMinu;
        if (getMinu < 10) {
            t_minutes = "0" + getMinu;
        }

        // The value before this edit is saved before dateTime is overwritten.
        activity.previousDateTime = activity.dateTime;

        // set time text
        if (activity.timeType.equals("0")) {
            if (ampmIndex) {
                // The splice keeps characters 0 to 10, puts the hour at 11 and 12, keeps the
                // separator at 13, puts the minutes at 14 and 15, and keeps everything from 16 on.
                // dateTime must therefore be at least 16 characters long, or substring throws.
                activity.dateTime = activity.dateTime.substring(0, 11) + t_hours + activity.dateTime.substring(13, 14) +
                        t_minutes + activity.dateTime.substring(16, activity.dateTime.length());

            } else {
                // On this branch an hour below 12 is written with 12 added, as a plain number. Any
                // other hour is written in its padded form.
                if (Integer.parseInt(t_hours) < 12)
                    activity.dateTime = activity.dateTime.substring(0, 11) + (Integer.parseInt(t_hours) + 12) + activity.dateTime.substring(13, 14) +
                            t_minutes + activity.dateTime.substring(16, activity.dateTime.length());
                else
                    activity.dateTime = activity.dateTime.substring(0, 11) + t_hours + activity.dateTime.substring(13, 14) +
                            t_minutes + activity.dateTime.substring(16, activity.dateTime.length());

            }
        } else {
            // Any time type other than "0" uses the picked hour unchanged.
            activity.dateTime = activity.dateTime.substring(0, 11) + t_hours + activity.dateTime.substring(13, 14) +
                    t_minutes + activity.dateTime.substring(16, activity.dateTime.length());
        }

        // The display refresh runs only when the week label exists and dateTime is non-null;
        // syncDateTime at the end runs in either case.
        if (activity.tvWeek != null) {
            if (activity.dateTime != null) {
                String weekTime = TimeFormatUtils.getWeekTime(activity.dateTime);
                activity.tvWeek.setText(weekTime);

                String strDay = TimeFormatUtils.getDay(activity.dateTime);
                String strMonth = TimeFormatUtils.getDateTimeMonthS(activity.dateTime);
                String strYear = TimeFormatUtils.getTimeYear(activity.dateTime);
                // The activity turns the month number into a name, and the label reads month, day,
                // year.
                activity.tvMuthYear.setText(activity.monthNumberToName(strMonth) + " " + strDay + " " + strYear);

                String dateTimeHour = TimeFormatUtils.getDateTimeHour(activity.dateTime);
                String dateTimeMin = TimeFormatUtils.getDateTimeMin(activity.dateTime);
                int progressS = Integer.parseInt(dateTimeMin);

                // An autoTime of "0" draws the automatic-setting switch as off; any other value
                // draws it as on.
                if ("0".equals(activity.autoTime)) {
                    activity.ivSetAutomatically.setImageResource(R.drawable.sel_off);
                } else {
                    activity.ivSetAutomatically.setImageResource(R.drawable.sel_on);
                }

                if (activity.timeType != null) {
                    // Type "1" is the 24-hour display: hour:minute text, no AM/PM unit, and the
                    // format switch drawn on.
                    if ("1".equals(activity.timeType)) {
                        String timeStr = dateTimeHour + ":" + dateTimeMin;
                        activity.tvNowTime.setText(timeStr);

                        activity.tvTimeUnit.setVisibility(View.GONE);
                        // dial position in degrees over a full day
                        int tarS = (Integer.parseInt(dateTimeHour) * 60 + progressS) * 360 / (60 * 24);
                        // Integer division truncates: 9:30 gives (540 + 30) * 360 / 1440 = 142
                        // degrees.
                        activity.ntvNowTime.setProgress((float) tarS);
                        activity.ivSelTimeType.setImageResource(R.drawable.sel_on);
                    } else {
                        int hourS = Integer.parseInt(dateTimeHour);
                        activity.tvTimeUnit.setVisibility(View.VISIBLE);
                        // The AM/PM label follows ampmIndex, with true shown as AM.
                        if (ampmIndex) {
                            activity.tvTimeUnit.setText(Utils.getString(R.string.AM));

                        } else {
                            activity.tvTimeUnit.setText(Utils.getString(R.string.PM));
                        }

                        // dial position in degrees over twelve hours
                        if (hourS > 12) {
                            // Hours above 12 are shown, and placed on the dial, minus 12: 15:15
                            // shows as 3:15 and gives (180 + 15) * 360 / 720 = 97 degrees.
                            int hour = hourS - 12;
                            String timeStr = hour + ":" + dateTimeMin;
                            activity.tvNowTime.setText(timeStr);

                            int tarS = (hour * 60 + progressS) * 360 / (60 * 12);
                            activity.ntvNowTime.setProgress((float) tarS);
                        } else {
                            String timeStr = hourS + ":" + dateTimeMin;
                            activity.tvNowTime.setText(timeStr);
                            int tarS = (hourS * 60 + progressS) * 360 / (60 * 12);
                            activity.ntvNowTime.setProgress((float) tarS);

                        }

                        activity.ivSelTimeType.setImageResource(R.drawable.sel_off);
                    }
                }
            }
        }

        // Called last, so the activity syncs the dateTime value already updated above.
        activity.syncDateTime();
    }
}
