/*
 * Shows and edits a device's clock: weekday, month-day-year line, time text with AM/PM label, a
 * dial whose progress follows the time, plus switches for 24-hour format and automatic time.
 * `dateTime` (a "yyyy-MM-dd HH:mm:ss" string), `use24HourFormat` and `autoTime` are the shared
 * state; `updateDateTime` loads them, and the refresh methods redraw from them. Each user edit
 * changes that state first, redraws, then calls `sendDateTime`. That call either posts an event
 * (local mode) or sends a network request whose callback saves the reply or rolls back to the
 * backup fields. `MinuteTicker` advances `dateTime` by one minute every minute so the shown clock
 * keeps running between updates.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.deviceSetting;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.InitEvenBean;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.bosch.tt.us.bcc100.view.NowTimeView;

import app.util.TextHelper;
import app.popup.DateWheelPopup;
import app.popup.TimePickerDialog;
import app.ui.datetime.listeners.DateTimeDismissListener;
import app.ui.datetime.listeners.DateTimeSetListener;
import api.NetRequest;
import api.callback.ResultHandler;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * Fragment whose view fields are filled by `DateTimeFragment_ViewBinding`; they stay null until
 * binding, which is why the refresh methods check `tvWeek` first.
 */
public class DateTimeFragment extends BaseFragment {

    @BindView(R.id.ntv_now_time)
   public NowTimeView ntvNowTime;
    @BindView(R.id.tv_week)
    public TextView tvWeek;
    @BindView(R.id.tv_muth_year)
    public TextView tvMuthYear;
    @BindView(R.id.iv_sel_time_type)
    public ImageView ivSelTimeType;
    @BindView(R.id.iv_set_automatically)
    public ImageView ivSetAutomatically;
    @BindView(R.id.tv_now_time)
    public TextView tvNowTime;
    @BindView(R.id.tv_time_unit)
    public TextView tvTimeUnit;
    @BindView(R.id.ll_date_time)
    public LinearLayout mLlDateTime;
    /**
     * "1" means 24-hour display; any other value is treated as 12-hour with an AM/PM label.
     */
    public String use24HourFormat = "0";
    /**
     * "0" means manual time and enables the dial; any other value shows the controls dimmed, and
     * the dial and date row ignore taps only when it is "1".
     */
    public String autoTime = "0";
    /**
     * Current device time as "yyyy-MM-dd HH:mm:ss"; `MinuteTicker` parses it with exactly that
     * pattern, and the date edit splices at index 10.
     */
    public String dateTime;
    /**
     * Previous `dateTime`, restored by `SetDateTimeCallback` when a request fails.
     */
    public String backupDateTime;
    /**
     * Last format value confirmed by a server reply, by `updateDateTime` or by a local send; it is
     * restored on failure.
     */
    public String backupTimeType;
    public TimePickerDialog timePicker;
    /**
     * Runs `MinuteTicker`; cleared in `onDestroyView`.
     */
    public UiHandler uiHandler;
    public MinuteTicker minuteTicker;
    /**
     * When true, `sendDateTime` posts an event instead of calling the server; it is set only
     * through `updateDateTime`.
     */
    public boolean localUpdate;
    public CopySuccessDialog successDialog;
    /**
     * Last automatic-mode value known to match the device, put back when a request fails.
     */
    private String backupAutoTime;

    /**
     * Sets up event bus registration, the stored automatic-time flag, the time picker and the
     * first minute tick. `dateTime` is usually still null here, so the first `refreshDisplay`
     * draws nothing until `updateDateTime` supplies a time.
     */
    @Override
    public void init() {
        super.init();
        EventBusUtils.register(mContext);
        uiHandler = new UiHandler(this);
        successDialog = new CopySuccessDialog(getActivity());

        // The saved database entry supplies the starting mode; null or empty falls back to manual
        // ("0").
        autoTime = Utils.getDatabaseEntry().getAuto_time();
        if (autoTime == null || autoTime.equals(""))
            autoTime = "0";
        // Seeds the rollback value so a failed first request restores the stored mode.
        backupAutoTime = autoTime;

        refreshDisplay();
        timePicker = new TimePickerDialog(mContext, -1, -2, use24HourFormat);
        timePicker.setOnDismissListener(new DateTimeDismissListener(this));
        timePicker.setOnTimeSetListener(new DateTimeSetListener(this));

        // The first tick is delayed a full minute; each tick then schedules the next one.
        minuteTicker = new MinuteTicker(this);
        uiHandler.postDelayed(minuteTicker, 60 * 1000);
    }

    /**
     * Redraws all views from `dateTime`, `autoTime` and `use24HourFormat`. It does nothing while
     * views are unbound or no time is known.
     */
    public final void refreshDisplay() {
        if (tvWeek!=null&&dateTime != null) {
            String week = TimeFormatUtils.getWeekTime(dateTime);
            tvWeek.setText(week);
            String timeDay = TimeFormatUtils.getDay(dateTime);
            String timeMouth = TimeFormatUtils.getDateTimeMonthS(dateTime);
            String time_year = TimeFormatUtils.getTimeYear(dateTime);
            String weekYear = timeMouth + " " + timeDay + " " + time_year;
            tvMuthYear.setText(weekYear);
            String hour = TimeFormatUtils.getDateTimeHour(dateTime);
            String minutes = TimeFormatUtils.getDateTimeMin(dateTime);
            // Minutes are parsed once here and reused by both dial calculations below.
            int minutes_int = Integer.parseInt(minutes);

            // `getActivity()` can return null once the fragment is detached; the catch keeps such
            // a failure from stopping the time text from being updated below.
            try {
                if ("0".equals(autoTime)) {
                    ivSetAutomatically.setImageResource(R.drawable.sel_off);

                    ntvNowTime.setEnable(true);
                    tvNowTime.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvTimeUnit.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvWeek.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tvMuthYear.setTextColor(getActivity().getResources().getColor(R.color.white));
                } else {
                    ivSetAutomatically.setImageResource(R.drawable.sel_on);
                    ntvNowTime.setEnable(false);
                    tvNowTime.setTextColor(getActivity().getResources().getColor(R.color.pro_disable));
                    tvTimeUnit.setTextColor(getActivity().getResources().getColor(R.color.pro_disable));
                    tvWeek.setTextColor(getActivity().getResources().getColor(R.color.pro_disable));
                    tvMuthYear.setTextColor(getActivity().getResources().getColor(R.color.pro_disable));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (use24HourFormat != null && "1".equals(use24HourFormat)) {
                String time = TextHelper.concatThree(hour, ":", minutes);
                tvNowTime.setText(time);
                tvTimeUnit.setVisibility(View.GONE);

                // dial angle: minutes of the day mapped onto 360 degrees
                float time_alpha = ((Integer.parseInt(hour) * 60 + minutes_int) * 360) / 1440;
                ntvNowTime.setProgress(time_alpha);
                ivSelTimeType.setImageResource(R.drawable.sel_on);
            } else {
                // 12-hour mode maps the hour onto a 720-minute dial; hour 0 is shown as 12.
                int hour_int = Integer.parseInt(hour);
                tvTimeUnit.setVisibility(View.VISIBLE);
                if (hour_int >= 12) {
                    tvTimeUnit.setText(Utils.getString(R.string.PM));
                    hour_int = hour_int - 12;
                    // Example: 13:30 becomes hour 1, text "1:30" PM, progress (90*360)/720 = 45;
                    // 12:05 becomes "12:05" PM.
                    String time = (hour_int == 0 ? 12 : hour_int) + ":" + minutes;
                    tvNowTime.setText(time);
                    float time_alpha = ((hour_int * 60 + minutes_int) * 360) / 720;
                    ntvNowTime.setProgress(time_alpha);
                } else {
                    tvTimeUnit.setText(Utils.getString(R.string.AM));
                    String time = (hour_int == 0 ? 12 : hour_int) + ":" + minutes;
                    tvNowTime.setText(time);
                    float time_alpha = ((hour_int * 60 + minutes_int) * 360) / 720;
                    ntvNowTime.setProgress(time_alpha);
                }
                ivSelTimeType.setImageResource(R.drawable.sel_off);
            }
        }
    }

    /**
     * Like `refreshDisplay`, but the month is shown as a name and the data source follows the
     * mode. Manual mode draws `dateTime` and takes the AM/PM label from `is_AM` instead of the
     * hour. Any other mode formats the phone's current time and picks AM/PM from the hour.
     */
    public final void refreshDisplayWithPeriod(boolean is_AM) {
        if( tvWeek == null ) return;
        if (dateTime == null) return;
        /* Manual time: show the stored device time */
        if ("0".equals(autoTime)) {
            String week = TimeFormatUtils.getWeekTime(dateTime);
            tvWeek.setText(week);
            String time_day = TimeFormatUtils.getDay(dateTime);
            String time_mouth = TimeFormatUtils.getDateTimeMonthS(dateTime);
            String time_year = TimeFormatUtils.getTimeYear(dateTime);
            String weekText = TextHelper.appendTwoStrings(new StringBuilder().append(convertMonthNumberToName(time_mouth)).append(" ").append(time_day), " ", time_year);
            tvMuthYear.setText(weekText);
            String hour = TimeFormatUtils.getDateTimeHour(dateTime);
            String minutes = TimeFormatUtils.getDateTimeMin(dateTime);
            int minutes_int = Integer.parseInt(minutes);
            if ("0".equals(autoTime)) {
                ivSetAutomatically.setImageResource(R.drawable.sel_off);
            } else {
                ivSetAutomatically.setImageResource(R.drawable.sel_on);
            }
            if (use24HourFormat != null && "1".equals(use24HourFormat)) {
                String time = TextHelper.concatThree(hour, ":", minutes);
                tvNowTime.setText(time);
                tvTimeUnit.setVisibility(View.GONE);
                float time_alpha = ((Integer.parseInt(hour) * 60 + minutes_int) * 360) / 1440;
                ntvNowTime.setProgress(time_alpha);
                ivSelTimeType.setImageResource(R.drawable.sel_on);
            } else {
                int hour_int = Integer.parseInt(hour);
                tvTimeUnit.setVisibility(View.VISIBLE);
                // The label comes only from the argument, so an afternoon hour with `is_AM` true
                // still reads AM.
                if (is_AM) {
                    tvTimeUnit.setText(Utils.getString(R.string.AM));
                } else {
                    tvTimeUnit.setText(Utils.getString(R.string.PM));
                }
                // The hour is still folded by 12 for the text and the dial, whatever label was
                // chosen above.
                if (hour_int >= 12) {
                    hour_int = hour_int - 12;
                    String time = (hour_int == 0 ? 12 : hour_int) + ":" + minutes;
                    tvNowTime.setText(time);
                    float time_alpha = ((hour_int * 60 + minutes_int) * 360) / 720;
                    ntvNowTime.setProgress(time_alpha);
                } else {
                    String time = (hour_int == 0 ? 12 : hour_int) + ":" + minutes;
                    tvNowTime.setText(time);
                    float time_alpha = ((hour_int * 60 + minutes_int) * 360) / 720;
                    ntvNowTime.setProgress(time_alpha);
                }
                ivSelTimeType.setImageResource(R.drawable.sel_off);
            }
        } else {
            /* Use phone time */
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The phone's clock is formatted into the same pattern so the shared `TimeFormatUtils`
            // helpers can read it.
            Date date = new Date();
            String week = TimeFormatUtils.getWeekTime(sdf.format(date));
            tvWeek.setText(week);
            String time_day = TimeFormatUtils.getDay(sdf.format(date));
            String time_mouth = TimeFormatUtils.getDateTimeMonthS(sdf.format(date));
            String time_year = TimeFormatUtils.getTimeYear(sdf.format(date));
            String weekText = TextHelper.appendTwoStrings(new StringBuilder().append(convertMonthNumberToName(time_mouth)).append(" ").append(time_day), " ", time_year);
            tvMuthYear.setText(weekText);
            String hour = TimeFormatUtils.getDateTimeHour(sdf.format(date));
            String minutes = TimeFormatUtils.getDateTimeMin(sdf.format(date));
            int minutes_int = Integer.parseInt(minutes);
            if ("0".equals(autoTime)) {
                ivSetAutomatically.setImageResource(R.drawable.sel_off);
            } else {
                ivSetAutomatically.setImageResource(R.drawable.sel_on);
            }
            if (use24HourFormat != null && "1".equals(use24HourFormat)) {
                String time = TextHelper.concatThree(hour, ":", minutes);
                tvNowTime.setText(time);
                tvTimeUnit.setVisibility(View.GONE);

                float time_alpha = ((Integer.parseInt(hour) * 60 + minutes_int) * 360) / 1440;
                ntvNowTime.setProgress(time_alpha);
                ivSelTimeType.setImageResource(R.drawable.sel_on);
            } else {
                int hour_int = Integer.parseInt(hour);
                tvTimeUnit.setVisibility(View.VISIBLE);
                if (hour_int >= 12) {
                    tvTimeUnit.setText(Utils.getString(R.string.PM));
                    hour_int = hour_int - 12;
                    String time = (hour_int == 0 ? 12 : hour_int) + ":" + minutes;
                    tvNowTime.setText(time);
                    float time_alpha = ((hour_int * 60 + minutes_int) * 360) / 720;
                    ntvNowTime.setProgress(time_alpha);
                } else {
                    tvTimeUnit.setText(Utils.getString(R.string.AM));
                    String time = (hour_int == 0 ? 12 : hour_int) + ":" + minutes;
                    tvNowTime.setText(time);
                    float time_alpha = ((hour_int * 60 + minutes_int) * 360) / 720;
                    ntvNowTime.setProgress(time_alpha);
                }
                ivSelTimeType.setImageResource(R.drawable.sel_off);
            }
        }
    }

    /**
     * Handles taps on the dial, the format switch, the automatic switch and the date row. Each
     * edit updates the fields before redrawing and sending, so the request carries the new values.
     */
    @OnClick({R.id.ntv_now_time,
            R.id.iv_sel_time_type,
            R.id.iv_set_automatically,
            R.id.ll_set_day_time
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ntv_now_time:
                // Time edits are blocked in automatic mode.
                if ("1".equals(autoTime)) {
                    return;
                }
                String hourText = "";
                String minText = "";
                // Seeds the picker with the current hour and minute: from `dateTime` in manual
                // mode, from the phone for any value other than "0" or "1".
                if ("0".equals(autoTime)) {
                    hourText = TimeFormatUtils.getDateTimeHour(dateTime);
                    minText = TimeFormatUtils.getDateTimeMin(dateTime);
                } else {
                    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();
                    hourText = TimeFormatUtils.getDateTimeHour(sdf.format(date));
                    minText = TimeFormatUtils.getDateTimeMin(sdf.format(date));
                }
                int hour = Integer.parseInt(hourText);
                int minute = Integer.parseInt(minText);
                timePicker.setTime(hour, minute, use24HourFormat);
                timePicker.showAt(mLlDateTime);
                break;
            case R.id.iv_sel_time_type:
                String newType = "";
                // Toggles the format; any value other than "1" becomes "1". `backupTimeType` keeps
                // the old value for rollback if the request fails.
                if ("1".equals(use24HourFormat))
                {
                    newType = "0";
                } else {
                    newType = "1";
                }
                use24HourFormat = newType;
                // Manual mode redraws from `dateTime`; otherwise the phone time is redrawn with
                // the period argument set to AM.
                if( "0".equals(autoTime) )
                {
                    refreshDisplay();
                    sendDateTime();
                }
                else
                {
                    refreshDisplayWithPeriod(true);
                    sendDateTime();
                }
                break;
            case R.id.iv_set_automatically:
                // Toggles the mode; any value other than "0" becomes "0". `backupAutoTime` still
                // holds the previous mode for rollback.
                if ("0".equals(autoTime)) {
                    autoTime = "1";
                } else {
                    autoTime = "0";
                }
                if( "0".equals(autoTime) )
                {
                    refreshDisplay();
                    sendDateTime();
                }
                else
                {
                    refreshDisplayWithPeriod(true);
                    sendDateTime();
                }
                break;
            // Opens a date wheel preset to the current date of `dateTime`; blocked in automatic
            // mode.
            case R.id.ll_set_day_time:
                if ("1".equals(autoTime)) {
                    return;
                }
                String time_day = TimeFormatUtils.getDay(dateTime);
                String time_mouth = TimeFormatUtils.getDateTimeMonthS(dateTime);
                String time_year = TimeFormatUtils.getTimeYear(dateTime);

                String selYear = time_year;
                String selMon = monthNameToNumber(time_mouth);
                String selDay = time_day;

                // Builds the preset as "year-MM-day"; `monthNameToNumber` leaves a value that is
                // not an English month name unchanged.
                String datetime = TextHelper.newBuilderWithText(selYear, "-").append(selMon).append("-").append(selDay).toString();
                final DateWheelPopup popup = new DateWheelPopup(getActivity(),datetime);
                // The choice is delivered on dismiss, so closing the popup applies whatever the
                // wheels show.
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (popup.dateSelectedCallback != null) {
                            popup.dateSelectedCallback.onDateSelected(popup.selectedYear, popup.selectedMonth, popup.selectedDay);
                        }
                        popup.dismiss();
                    }
                });

                // Redraws the date line, rebuilds `dateTime` with the new date and the old time,
                // then sends it. Both month converters pass unmatched input through, so this works
                // whether the wheel gives a name or a two-digit number.
                popup.dateSelectedCallback = new DateWheelPopup.DateSelectedCallback() {
                    @Override
                    public void onDateSelected(String year, String month, String day) {
                        String week = TimeFormatUtils.getWeekTime(TextHelper.newBuilderWithText(year, "-").append(monthNameToNumber(month)).append("-").append(day).toString());
                        tvWeek.setText(week);
                        String weekText = convertMonthNumberToName(month) + " " + day;
                        weekText = weekText + " " + year;
                        tvMuthYear.setText(weekText);
                        String newDay = day;
                        // Pads a one-digit day: "5" becomes "05", while "05" already contains "0"
                        // and is left as is.
                        if(Integer.parseInt(newDay) < 10 && !newDay.contains("0"))
                            newDay = TextHelper.concatStrings("0", newDay);
                        String sendDate = TextHelper.newBuilderWithText(year,"-")
                                .append(monthNameToNumber(month)).append("-").append(newDay).toString();
                        // The old value is saved first so a failed request can restore it.
                        backupDateTime = dateTime;
                        // keep the time part of the current value, replace only the date
                        dateTime = TextHelper.newBuilder(sendDate)
                                .append(dateTime.substring(10, dateTime.length())).toString();
                        refreshDisplay();
                        sendDateTime();
                    }
                };
                // Shows the popup anchored to the bottom of the date-time layout.
                popup.showAtLocation(mLlDateTime, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_date_time;
    }

    /**
     * UI message handler.
     */
    public static class UiHandler extends Handler {

        /**
         * The no-argument `Handler` constructor binds to the looper of the calling thread, here
         * the one running `init`, so `MinuteTicker` runs on that thread.
         */
        public UiHandler(DateTimeFragment fragment) {
            new WeakReference<DateTimeFragment>(fragment);
        }
    }

    /**
     * Keeps the displayed clock moving: every minute it adds one minute to `dateTime` and redraws.
     * It holds the fragment weakly and reschedules itself on `uiHandler`.
     */
    public static class MinuteTicker implements Runnable {
        public final WeakReference<DateTimeFragment> fragmentRef;

        public MinuteTicker(DateTimeFragment fragment) {
            fragmentRef = new WeakReference<DateTimeFragment>(fragment);
        }

        @Override
        public void run() {
            DateTimeFragment fragment = fragmentRef.get();
            // With no time known yet, it skips the update and polls again sooner.
            if (!TextUtils.isEmpty(fragment.dateTime)) {
                java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date();
                Calendar calendar = Calendar.getInstance();
                Date now_time = null;
                // An unparsable `dateTime` is replaced by the phone's current time before the
                // minute is added.
                try {
                    now_time = sdf.parse(fragment.dateTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                    now_time = new Date();
                }
                calendar.setTime(now_time);
                // `Calendar` rolls over hours, days and months, so 23:59 on a month's last day
                // becomes 00:00 on the next month's first.
                calendar.add(Calendar.MINUTE, 1);

                fragment.dateTime = sdf.format(calendar.getTime());
                // The backup also advances, so a later rollback does not jump the clock back.
                fragment.backupDateTime = fragment.dateTime;
                fragment.refreshDisplay();

                // Removing first keeps at most one pending tick, even if another was posted.
                fragment.uiHandler.removeCallbacks(fragment.minuteTicker);
                fragment.uiHandler.postDelayed(fragment.minuteTicker, 60 * 1000);
            } else {
                fragment.uiHandler.removeCallbacks(fragment.minuteTicker);
                // 100 * 60 ms is a 6-second retry while waiting for a time.
                fragment.uiHandler.postDelayed(fragment.minuteTicker, 100 * 60);
            }
        }
    }

    /**
     * Pushes the current `dateTime`, format and mode out. In local mode an event carries them and
     * the format counts as confirmed at once. Otherwise a wait indicator is shown and
     * `SetDateTimeCallback` handles the reply.
     */
    public final void sendDateTime() {
        if (localUpdate) {
            EventBusUtils.post(new InitEvenBean.SenDateTime(dateTime, use24HourFormat, autoTime));
            backupTimeType = use24HourFormat;
            return;
        }
        Utils.showWaitMess(mContext);
        LogUtil.i("jsmithDatetime",dateTime+"");
        NetRequest.getInstance(mContext)
                .setDaylightTime(SystemBean.getInstance().getDevice_id(), dateTime,
                        use24HourFormat,autoTime,this, new SetDateTimeCallback());
    }

    /**
     * Maps "01" to "12" to English month names; any other string, including an existing name, is
     * returned unchanged.
     */
    public final String convertMonthNumberToName(String mon) {
        String convertedMonth = mon;
        if (mon.equals("01")) {
            convertedMonth = "January";
        } else if (mon.equals("02")) {
            convertedMonth = "February";
        } else if (mon.equals("03")) {
            convertedMonth = "March";
        } else if (mon.equals("04")) {
            convertedMonth = "April";
        } else if (mon.equals("05")) {
            convertedMonth = "May";
        } else if (mon.equals("06")) {
            convertedMonth = "June";
        } else if (mon.equals("07")) {
            convertedMonth = "July";
        } else if (mon.equals("08")) {
            convertedMonth = "August";
        } else if (mon.equals("09")) {
            convertedMonth = "September";
        } else if (mon.equals("10")) {
            convertedMonth = "October";
        } else if (mon.equals("11")) {
            convertedMonth = "November";
        } else if (mon.equals("12")) {
            convertedMonth = "December";
        }
        return convertedMonth;
    }

    /**
     * Inverse of `convertMonthNumberToName`: English month names become "01" to "12" and anything
     * else is returned as given.
     */
    public final String monthNameToNumber(String mon) {
        String convertedMonth = mon;
        if (mon.equals("January")) {
            convertedMonth = "01";
        } else if (mon.equals("February")) {
            convertedMonth = "02";
        } else if (mon.equals("March")) {
            convertedMonth = "03";
        } else if (mon.equals("April")) {
            convertedMonth = "04";
        } else if (mon.equals("May")) {
            convertedMonth = "05";
        } else if (mon.equals("June")) {
            convertedMonth = "06";
        } else if (mon.equals("July")) {
            convertedMonth = "07";
        } else if (mon.equals("August")) {
            convertedMonth = "08";
        } else if (mon.equals("September")) {
            convertedMonth = "09";
        } else if (mon.equals("October")) {
            convertedMonth = "10";
        } else if (mon.equals("November")) {
            convertedMonth = "11";
        } else if (mon.equals("December")) {
            convertedMonth = "12";

        }

        return convertedMonth;
    }

    /**
     * Entry point for new device values, from `SetDateTimeCallback` or other callers. The previous
     * time becomes the rollback value, and the new format and mode become both current and backup.
     */
    public void updateDateTime(String dateTime, String servemPlus, String auto_time,
                               boolean local) {
        // It must be saved before the overwrite on the next line, or rollback would restore the
        // new value.
        backupDateTime = this.dateTime;
        this.dateTime = dateTime;
        use24HourFormat = servemPlus;
        backupTimeType = use24HourFormat;
        this.localUpdate = local;
        autoTime = auto_time;
        backupAutoTime = autoTime;
        refreshDisplay();
    }

    /**
     * Handles the reply to `setDaylightTime`. On success it saves and shows the server's values;
     * on either error path it restores `dateTime`, format and mode from the backups and redraws.
     */
    public class SetDateTimeCallback extends ResultHandler {
        public SetDateTimeCallback() {
            // An inner class cannot pass `mContext` to `super` before the outer instance is
            // reachable, so it goes through the static `contextOf`.
            super(contextOf(DateTimeFragment.this));
        }

        /**
         * The success dialog is shown only while attached. The reply is then saved as a
         * `DeviceEntry` and applied with local mode off, so the next change goes to the server.
         */
        @Override
        public void handleData(JSONObject jsonObject) {
            NetProgressBar.cancelProgressDialog();
            LogUtil.i("DateTimeFragment", "DateTimeResult:" + jsonObject.toString());
            if (getActivity() != null) {
                successDialog.setText(getActivity().getString(R.string.Operation_successfully));
                successDialog.show();
            }
            DeviceEntry result = Utils.saveJson(jsonObject, "BCC50");
            result.save();
            updateDateTime(result.getDatetime(), result.getIs24h(), result.getAuto_time(), false);
        }

        /**
         * Network failure: the views go back to the last confirmed state.
         */
        @Override
        public void showNetError(String msg) {
            super.showNetError(msg);
            dateTime = backupDateTime;
            use24HourFormat = backupTimeType;
            autoTime = backupAutoTime;
            refreshDisplay();
        }

        /**
         * Server error code: the same rollback as a network failure.
         */
        @Override
        public void showErrorCode(int code, String msg) {
            super.showErrorCode(code, msg);
            dateTime = backupDateTime;
            use24HourFormat = backupTimeType;
            autoTime = backupAutoTime;
            refreshDisplay();
        }
    }

    /**
     * Clears every pending message and tick so `MinuteTicker` stops once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Lets the inner callback reach the fragment's `mContext` from a static context.
     */
    public static Context contextOf(DateTimeFragment view) {
        return view.mContext;
    }
}
