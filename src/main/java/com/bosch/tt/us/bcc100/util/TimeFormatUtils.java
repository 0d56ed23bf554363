/*
 * Parses date and time strings and formats them for display in 12- or 24-hour form. The getTime*,
 * getWeekTime, getDateTimeMonthS and getDay helpers parse with java.text.SimpleDateFormat and
 * return a fallback value when parsing fails. The getDateTime* and format* helpers parse with Joda
 * through getDateTime ("yyyy-MM-dd HH:mm:ss") or getDateTime1 ("yyyy-MM-dd") and let parse errors
 * propagate. The is24 flag picks the pattern, and is24() and is24LPP() derive that flag from the
 * device entry returned by Utils.getDatabaseEntry. formatTimeToMinute and formatTimeToHour convert
 * between clock strings and minutes since midnight.
 */
package com.bosch.tt.us.bcc100.util;

import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtils {

    /**
     * Parses time with the given Joda pattern under an English locale, so am/pm markers and month
     * names are read in English whatever the device language is. A string that does not match the
     * pattern makes DateTime.parse throw.
     */
    public static DateTime DateTimeFormat(String format, String time) {
        DateTime dateTime = DateTime.parse(time, DateTimeFormat.forPattern(format).withLocale(Locale.ENGLISH));
        return dateTime;
    }


    /**
     * 获取当前时间
     */
    public static String FormatNowTime(boolean is24) {
        Date date = new Date();
        DateTime dateTime = new DateTime(date);
        // The 12-hour output is lowercased, giving for example "2015-08-10 02:59 pm".
        if (is24) {
            return dateTime.toString("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        } else {
            return dateTime.toString("yyyy-MM-dd hh:mm a", Locale.ENGLISH).toLowerCase(Locale.ENGLISH);
        }
    }


    // 获取月 2015-08-01
    public static String getTimeMoth(String time) {
        // "1" is returned when time does not parse as yyyy-MM-dd. Otherwise the result is the
        // two-digit month, so "2015-08-01" gives "08".
        String re_str = "1";

        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = sdf1.parse(time);
            re_str = new SimpleDateFormat("MM").format(d1);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return re_str;
    }

    // 获取年 2015-08-01
    public static String getTimeYear(String time) {
        // Unlike getTimeMoth, a parse failure here returns an empty string.
        String re_str = "";

        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = sdf1.parse(time);
            re_str = new SimpleDateFormat("yyyy").format(d1);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return re_str;
    }

    // 获取Hour 2015-08-01 13:21  时
    public static String getTimeHour(String time) {
        // The input must carry the time part: "2015-08-01 13:21" gives "13". A date alone fails to
        // parse, and "" is returned.
        String re_str = "";

        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date d1 = sdf1.parse(time);
            re_str = new SimpleDateFormat("HH").format(d1);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return re_str;
    }

    // 获取Hour 2015-08-01 13:21  分
    public static String getTimeMinth(String time) {
        String re_str = "";

        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date d1 = sdf1.parse(time);
            // The same input "2015-08-01 13:21" gives "21" here. A parse failure returns "".
            re_str = new SimpleDateFormat("mm").format(d1);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return re_str;
    }

    /**
     * 获取星期几
     *
     * @param time
     * @return
     */
    public static String getWeekTime(String time) {
        String re_str = "";
        // Starts at 1 so that a parse failure falls back to wStr[0], "Monday".
        int w = 1;
        String[] wStr = new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cd = Calendar.getInstance();
            cd.setTime(sdf1.parse(time));

            // Calendar numbers the days from Sunday = 1, while wStr starts at Monday. Sunday is
            // therefore moved to 7 and every other day shifts down by one, so Monday (2) becomes 1
            // and picks wStr[0].
            if (cd.get(Calendar.DAY_OF_WEEK) == 1) {
                w = 7;
            } else {
                w = cd.get(Calendar.DAY_OF_WEEK) - 1;
            }
            re_str = wStr[w - 1];
        } catch (ParseException e) {
            e.printStackTrace();
            re_str = wStr[w - 1];
        }


        return re_str;
    }

    // 获取月份
    public static String getDateTimeMonthS(String time) {
        String re_str = "";
        String[] week = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = sdf1.parse(time);
            re_str = new SimpleDateFormat("MM").format(d1);
            // "2015-08-01" yields "08", which parses to 8, and week[7] is "August". A parse
            // failure returns "January".
            int int_str = Integer.parseInt(re_str);
            re_str = week[int_str - 1];
        } catch (ParseException e) {
            e.printStackTrace();
            re_str = week[0];
        }


        return re_str;
    }


    // 获取天
    public static String getDay(String time) {
        // Returns the two-digit day, such as "01" for "2015-08-01", or "1" when parsing fails.
        String re_str = "1";

        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = sdf1.parse(time);
            re_str = new SimpleDateFormat("dd").format(d1);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return re_str;
    }


    /**
     * Full-timestamp parser behind most of the getDateTime* and format* methods below. The input
     * must match "yyyy-MM-dd HH:mm:ss" exactly, for example "2015-08-10 14:59:35".
     */
    public static DateTime getDateTime(String date) {
        DateTime dateTime = DateTime.parse(date, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withLocale(Locale.ENGLISH));
        return dateTime;
    }

    /**
     * Date-only parser used by the *1 variants. A full timestamp does not match this pattern and
     * is rejected by DateTime.parse.
     */
    public static DateTime getDateTime1(String date) {
        DateTime dateTime = DateTime.parse(date, DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH));
        return dateTime;
    }

    /**
     * 2015-08-10 13:21:00 hour
     *
     * @param date
     * @return
     */
    public static String getDateTimeHour(String date) {
        DateTime dateTime = getDateTime(date);
        return dateTime.toString("HH", Locale.ENGLISH);
    }

    /**
     * 2015-08-10 13:21:00 分
     *
     * @param date
     * @return
     */
    public static String getDateTimeMin(String date) {
        DateTime dateTime = getDateTime(date);
        return dateTime.toString("mm", Locale.ENGLISH);
    }


    /**
     * 2015-08-10 13:21:00 天
     *
     * @param date
     * @return
     */
    public static String getDateTimeDay(String date) {
        DateTime dateTime = getDateTime(date);
        return dateTime.toString("dd", Locale.ENGLISH);
    }

    /**
     * 2015-08-10 天
     *
     * @param date
     * @return
     */
    public static String getDateTimeDay1(String date) {
        DateTime dateTime = getDateTime1(date);
        return dateTime.toString("dd", Locale.ENGLISH);
    }

    /**
     * 2015-08-10 13:21:00 月
     *
     * @param date
     * @return
     */
    public static String getDateTimeMonth(String date) {
        DateTime dateTime = getDateTime(date);
        return dateTime.toString("MM", Locale.ENGLISH);
    }

    /**
     * 2015-08-10 月
     *
     * @param date
     * @return
     */
    public static String getDateTimeMonth1(String date) {
        DateTime dateTime = getDateTime1(date);
        return dateTime.toString("MM", Locale.ENGLISH);
    }

    /**
     * 2015-08-10 13:21:00 年
     *
     * @param date
     * @return
     */
    public static String getDateTimeYear(String date) {
        DateTime dateTime = getDateTime(date);
        return dateTime.toString("yyyy", Locale.ENGLISH);
    }

    /**
     * 2015-08-10 年
     *
     * @param date
     * @return
     */
    public static String getDateTimeYear1(String date) {
        DateTime dateTime = getDateTime1(date);
        return dateTime.toString("yyyy", Locale.ENGLISH);
    }

    /**
     * 2015-08-10 13:21:00 秒
     *
     * @param date
     * @return
     */
    public static String getDateTimeSec(String date) {
        DateTime dateTime = getDateTime(date);
        return dateTime.toString("ss", Locale.ENGLISH);
    }

    /**
     * 2015-08-10 13:21:00------->10/08/2015
     *
     * @param date
     * @return
     */
    public static String getDateTimes(String date) {
        // "2015-08-10 14:59:35" gives "10/08/2015", day first. getmmddyy below gives "08/10/2015"
        // for the same input.
        DateTime dateTime = getDateTime(date);
        return dateTime.toString("dd/MM/yyyy", Locale.ENGLISH);
    }

    /**
     * 2015-08-10 13:21:00------->08/10/2015
     *
     * @param date
     * @return
     */
    public static String getmmddyy(String date) {
        DateTime dateTime = getDateTime(date);
        return dateTime.toString("MM/dd/yyyy", Locale.ENGLISH);
    }


    /**
     * io格式化时间格式 05:36
     *
     * @return
     */
    public static String formatTimeTo24(int h, int m) {
        // An hour of 24 is treated as midnight and its minutes are dropped, so (24, 30) yields
        // "00:00". The fixed date 2016-01-01 only carries the time fields.
        if (h == 24) {
            h = 0;
            m = 0;
        }
        DateTime dateTime = new DateTime(2016, 01, 01, h, m);
        return dateTime.toString("HH:mm", Locale.ENGLISH).toLowerCase(Locale.ENGLISH);
    }

    /**
     * io格式化时间格式 05:36 am/pm
     *
     * @return
     */
    public static String formatTimeTo12(int h, int m) {
        if (h == 24) {
            h = 0;
            m = 0;
        }
        DateTime dateTime = new DateTime(2016, 01, 01, h, m);
        // (13, 5) gives "01:05 pm", because lowercasing turns the English "PM" marker into "pm".
        return dateTime.toString("hh:mm a", Locale.ENGLISH).toLowerCase(Locale.ENGLISH);
    }


    /**
     * 2015-08-10 14:59:35------->14:59
     *
     * @param date
     * @return
     */
    public static String formatDateTime24(String date) {
        DateTime dateTime = getDateTime(date);
        return dateTime.toString("HH:mm", Locale.ENGLISH);
    }


    /**
     * 2015-08-10 14:59:35------->04:59 pm
     *
     * @param date
     * @return
     */
    public static String formatDateTimeLC12(String date) {
        DateTime dateTime = getDateTime(date);
        // "2015-08-10 14:59:35" gives "02:59 pm". The UC variant below gives "02:59 PM".
        return dateTime.toString("hh:mm a", Locale.ENGLISH).toLowerCase(Locale.ENGLISH);
    }

    /**
     * 2015-08-10 14:59:35------->04:59 PM
     *
     * @param date
     * @return
     */
    public static String formatDateTimeUC12(String date) {
        DateTime dateTime = getDateTime(date);
        return dateTime.toString("hh:mm a", Locale.ENGLISH).toUpperCase(Locale.ENGLISH);
    }


    /**
     * yyyy-MM-dd HH:mm:ss 带参数
     *
     * @param date
     * @return
     */
    public static String formatDateTimeFull24(String date) {
        DateTime dateTime = getDateTime(date);
        return dateTime.toString("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    }


    /**
     * yyyy-MM-dd hh:mmam/pm 带参数
     *
     * @param date
     * @return
     */
    public static String formatDateTimeFullLC12(String date) {
        DateTime dateTime = getDateTime(date);
        // There is no space before the marker: "2015-08-10 14:59:35" gives "2015-08-10 02:59pm".
        return dateTime.toString("yyyy-MM-dd hh:mma", Locale.ENGLISH).toLowerCase(Locale.ENGLISH);
    }

    /**
     * yyyy-MM-dd hh:mmAM/PM 带参数
     *
     * @param date
     * @return
     */
    public static String formatDateTimeFullUC12(String date) {
        DateTime dateTime = getDateTime(date);
        return dateTime.toString("yyyy-MM-dd hh:mma", Locale.ENGLISH).toUpperCase(Locale.ENGLISH);
    }

    /**
     * MM-dd-yyyy HH:mm:ss 带参数
     *
     * @param date
     * @return
     */
    public static String formatDateTime2Full24(String date) {
        DateTime dateTime = getDateTime(date);
        return dateTime.toString("MM-dd-yyyy HH:mm:ss", Locale.ENGLISH);
    }

    /**
     * MM-dd-yyyy hh:mmam/pm 带参数
     *
     * @param date
     * @return
     */
    public static String formatDateTime2FullLC12(String date) {
        DateTime dateTime = getDateTime(date);
        // The same input gives "08-10-2015 02:59pm", month first.
        return dateTime.toString("MM-dd-yyyy hh:mma", Locale.ENGLISH).toLowerCase(Locale.ENGLISH);
    }

    /**
     * 根据12/24 1:true  0:false  格式化时间 yyyy-MM-dd hh:mma/yyyy-MM-dd HH:mm:ss
     *
     * @param is24
     * @param date
     * @return
     */
    public static String formatDateTimeFullLC(boolean is24, String date) {


        // The 24-hour branch keeps the seconds ("2015-08-10 14:59:35"), while the 12-hour branch
        // drops them ("2015-08-10 02:59pm").
        if (is24) {
            return formatDateTimeFull24(date);
        } else {
            return formatDateTimeFullLC12(date);
        }
    }

    /**
     * 根据12/24 1:true  0:false  格式化时间 MM-dd-yyyy hh:mma/MM-dd-yyyy HH:mm:ss
     *
     * @param is24
     * @param date
     * @return
     */
    public static String formatDateTimeFullLC2(boolean is24, String date) {
        if (is24) {
            return formatDateTime2Full24(date);
        } else {
            return formatDateTime2FullLC12(date);
        }
    }

    /**
     * 根据12/24 1:true  0:false  格式化时间 yyyy-MM-dd hh:mma/yyyy-MM-dd HH:mm:ss
     *
     * @param is24
     * @param date
     * @return
     */
    public static String formatDateTimeFullUC(boolean is24, String date) {
        if (is24) {
            return formatDateTimeFull24(date);
        } else {
            return formatDateTimeFullUC12(date);
        }
    }

    /**
     * 根据12/24 1:true  0:false  格式化时间 HH:mm/  hh:mm a
     *
     * @param is24
     * @param date
     * @return
     */
    public static String formatDateTimeLC(boolean is24, String date) {


        if (is24) {
            return formatDateTime24(date);
        } else {
            return formatDateTimeLC12(date);
        }
    }

    /**
     * 根据12/24 1:true  0:false  格式化时间 HH:mm/  hh:mm a
     *
     * @param is24
     * @param date
     * @return
     */
    public static String formatDateTimeUC(boolean is24, String date) {
        if (is24) {
            return formatDateTime24(date);
        } else {
            return formatDateTimeUC12(date);
        }
    }


    /**
     * 1:true  0:false
     *
     * @param d_hour
     * @return
     */
    public static boolean is24(String d_hour) {
        // Only the exact string "0" means 12-hour. Any other value, including an empty string,
        // means 24-hour. A null argument throws on equals, which is why is24() checks for null
        // before calling this.
        if (d_hour.equals("0")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 从data table 获得 1:true  0:false
     *
     * @return
     */
    public static boolean is24() {
        // A null D_hour gives false. Any exception while reading the device entry, including a
        // null entry, is caught and also reported as 12-hour (false).
        try {
            DeviceEntry deviceEntry = Utils.getDatabaseEntry();
            if (deviceEntry.getD_hour() == null) {
                return false;
            } else {
                return is24(deviceEntry.getD_hour());
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Follows the same fallback rules as is24(), but reads the device entry's Is24h field instead
     * of D_hour.
     */
    public static boolean is24LPP() {
        try {
            DeviceEntry deviceEntry = Utils.getDatabaseEntry();
            if (deviceEntry.getIs24h() == null) {
                return false;
            } else {
                return is24(deviceEntry.getIs24h());
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 将时间转换为分钟数
     *
     * @return
     */
    public static int formatTimeToMinute(String time, boolean is24) {
        // The "00" defaults make an unparsable time return 0 instead of throwing, because the
        // catch lets execution reach the arithmetic.
        String hourOfDay = "00";
        String minuteHour = "00";
        try {

            if (is24) {
                DateTime dateTimeFormat = DateTimeFormat("HH:mm", time);
                hourOfDay = dateTimeFormat.toString("HH");
                minuteHour = dateTimeFormat.toString("mm");
            } else {
                // "01:30 pm" parses to hour "13" and minute "30", giving 13 * 60 + 30 = 810.
                // "12:00 am" gives 0.
                DateTime dateTimeFormat = DateTimeFormat("hh:mm a", time);
                hourOfDay = dateTimeFormat.toString("HH");
                minuteHour = dateTimeFormat.toString("mm");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return Integer.parseInt(hourOfDay) * 60 + Integer.parseInt(minuteHour);
    }

    /**
     * 将分钟格式化为时间格式
     *
     * @param minute
     * @param is24
     * @return
     */
    public static String formatTimeToHour(int minute, boolean is24) {
        // 810 splits into hour 13 and minute 30, which prints as "13:30" or "01:30 pm".
        int hour = minute / 60;
        int m = minute % 60;
        // Minutes 1440 to 1499 give hour 24. That hour is clamped to 23:59, so an end-of-day value
        // prints as the last minute of the day, whereas formatTimeTo24 turns hour 24 into
        // midnight.
        if (hour == 24) {
            hour = 23;
            m = 59;
        }

        DateTime dateTime = new DateTime(2016, 1, 1, hour, m);
        if (is24) {
            return dateTime.toString("HH:mm", Locale.ENGLISH).toLowerCase(Locale.ENGLISH);
        } else {
            return dateTime.toString("hh:mm a", Locale.ENGLISH).toLowerCase(Locale.ENGLISH);
        }

    }

    /**
     * 格式化为 yyyy-MM-dd HH:mm:ss
     */
    public static String formatServiceTime(DateTime dateTime) {
        // Uses the same pattern that getDateTime parses, so getDateTime can read this output back.
        return dateTime.toString("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    }

}
