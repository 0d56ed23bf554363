/*
 * Shows and edits a device's date, its 12/24-hour display format and its automatic time-sync flag.
 * State lives in string fields: dateTime, timeType ("1" means 24-hour) and autoTime ("1" means
 * automatic), which refreshTimeViews renders. Each user action changes a field and refreshes the
 * views before the request is sent through NetRequest. SetDateTimeCallback then commits the
 * server's datetime through applyDateTime, or on error rolls back to previousDateTime and the
 * saved copies; SetDateFormatCallback commits only savedTimeType. A TimeTickRunnable posted on
 * RefreshHandler advances the shown time by one minute each minute until onDestroy clears the
 * handler.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.bosch.tt.us.bcc100.view.NowTimeView;
import com.lb.auto_fit_textview.AutoResizeTextView;

import api.callback.ResultHandler;
import api.NetRequest;
import app.popup.DateWheelPopup;
import app.popup.TimePickerDialog;
import app.ui.listener.DateTimeSetListener;
import app.ui.listener.NewDateDismissListener;
import app.ui.listener.NewDateTimeFinishListener;
import app.util.TextHelper;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class NewDateAndTimeActivity extends BaseActivity {

    @BindView(R.id.iv_bottom)
    public ImageView mIvBottom;
    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.btn_head_right)
    public Button mBtnHeadRight;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.tv_now_time)
    public TextView tvNowTime;
    @BindView(R.id.tv_time_unit)
    public TextView tvTimeUnit;
    @BindView(R.id.tv_week)
    public TextView tvWeek;
    @BindView(R.id.tv_muth_year)
    public TextView tvMuthYear;
    @BindView(R.id.iv_sel_time_type)
    public ImageView ivSelTimeType;//时间显示模式
    @BindView(R.id.iv_set_automatically)
    public ImageView ivSetAutomatically;
    @BindView(R.id.ll_date_time)
    public RelativeLayout mLlDateTime;
    @BindView(R.id.ntv_now_time)
    public NowTimeView ntvNowTime;
    @BindView(R.id.ll_set_day_time)
    public LinearLayout mLlSetDayTime;
    /**
     * TimeTickRunnable parses this with "yyyy-MM-dd HH:mm:ss", and the date picker keeps
     * everything from index 10 on, so the date part must be exactly ten characters.
     */
    public String dateTime;//yyyy-mm-dd 时:分:秒
    /**
     * refreshTimeViews treats any value other than "1", including null, as 12-hour.
     */
    public String timeType;//0 12小时  1 24小时
    /**
     * Restored into timeType when a date/time request fails. It follows the last time format the
     * device accepted.
     */
    public String savedTimeType;
    /**
     * refreshTimeViews shows any value other than "0" as automatic, but the date and time pickers
     * are locked only when the value is exactly "1".
     */
    public String autoTime = "0";//0不同步  1同步的
    /**
     * Restored into autoTime when a date/time request fails; set in onCreate and by applyDateTime.
     */
    public String savedAutoTime;
    public TimePickerDialog timePopup;
    public DeviceEntry deviceEntry;
    public CopySuccessDialog copySuccessDialog;

    /**
     * The dateTime from before the latest edit, restored by SetDateTimeCallback on failure. The
     * minute tick also writes it, so a rollback never undoes a tick.
     */
    public String previousDateTime;
    public RefreshHandler refreshHandler;
    public TimeTickRunnable tickRunnable;

    /**
     * Static bridge used by the date callback to reach the month conversion.
     */
    public static String convertMonthName(NewDateAndTimeActivity activity, String s) {
        return activity.monthNameToNumber(s);
    }

    /**
     * 初始化
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_date_time_new);
        ButterKnife.bind(this);
        mIvHeadLeft.setVisibility(View.VISIBLE);
        mIvHeadLeft.setOnClickListener(new NewDateTimeFinishListener(this));
        mBtnHeadRight.setVisibility(View.GONE);
        mTvHeadDesc.setText(Utils.getString(R.string.Date_Time_Setting));
        // An entry passed in the intent supplies the starting values; without one, the entry from
        // Utils is applied through applyDateTime.
        deviceEntry = (DeviceEntry) getIntent().getSerializableExtra("mDatabaseEntry");
        if(deviceEntry != null) {
            // A missing auto_time on the passed entry counts as manual ("0"); both branches take
            // datetime and d_hour unchanged.
            if (deviceEntry.getAuto_time() == null) {
                dateTime = deviceEntry.getDatetime();
                timeType = deviceEntry.getD_hour();
                autoTime = "0";
            } else {
                dateTime = deviceEntry.getDatetime();
                timeType = deviceEntry.getD_hour();
                autoTime = deviceEntry.getAuto_time();
            }
        } else {
            deviceEntry = Utils.getDatabaseEntry();
            applyDateTime(deviceEntry.getDatetime(),deviceEntry.getD_hour(),deviceEntry.getAuto_time());

        }
        refreshHandler = new RefreshHandler(this);
        // Whichever branch ran, autoTime is replaced from Utils' entry, and null or empty becomes
        // "0".
        autoTime = Utils.getDatabaseEntry().getAuto_time();
        if (autoTime == null || autoTime.equals("")) {
            autoTime = "0";
        }
        // Snapshot the starting values as the last accepted ones, so a failed first request
        // restores them.
        savedTimeType = timeType;
        savedAutoTime = autoTime;
        refreshTimeViews();
        copySuccessDialog = new CopySuccessDialog(this);
        // The picker starts with the current display format; its dismiss and time-set listeners
        // receive this activity.
        timePopup = new TimePickerDialog(this, -1, -2, timeType);
        timePopup.setOnDismissListener(new NewDateDismissListener(this));
        timePopup.setOnTimeSetListener(new DateTimeSetListener(this));
        tickRunnable = new TimeTickRunnable(this);
        // The first tick runs one minute after creation, and the runnable reschedules itself from
        // then on.
        refreshHandler.postDelayed(tickRunnable, 60 * 1000);
    }

    /**
     * 当Activity被销毁时，终止定时
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending post on the handler, so the self-rescheduling tick
        // stops with the activity.
        refreshHandler.removeCallbacksAndMessages(null);
    }


    @OnClick({R.id.iv_sel_time_type, R.id.iv_set_automatically, R.id.ll_set_day_time,
            R.id.ntv_now_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sel_time_type:
                // Any value other than "1" becomes "1". The view updates before the request is
                // answered.
                if ("1".equals(timeType)) {
                    timeType = "0";
                } else {
                    timeType = "1";
                }
                refreshTimeViews();
                Utils.showWaitMess(this);
                // Sends the new hour format together with the entry's existing date format. Only a
                // success response copies timeType into savedTimeType; the error handlers just
                // call the base class.
                NetRequest.getInstance(this).setTimeFormat(
                        SystemBean.getInstance().getDevice_id(),
                        deviceEntry.getDate_format(),
                        timeType,
                        this, new SetDateFormatCallback());
                break;
            case R.id.iv_set_automatically:
                // Remembers the shown time so SetDateTimeCallback can restore it if the toggle is
                // rejected.
                previousDateTime = dateTime;
                if ("0".equals(autoTime)) {
                    autoTime = "1";
                } else {
                    autoTime = "0";
                }
                refreshTimeViews();
                syncDateTime();
                break;
            case R.id.ll_set_day_time: {
                // In automatic mode the date cannot be edited by hand.
                if ("1".equals(autoTime)) {
                    return;
                }
                String day = TimeFormatUtils.getDay(dateTime);
                String monthStr = TimeFormatUtils.getDateTimeMonthS(dateTime);
                String year = TimeFormatUtils.getTimeYear(dateTime);
                // Rebuilds "yyyy-MM-dd" for the wheel popup. This local shadows the field
                // dateTime, which the callback below reaches through NewDateAndTimeActivity.this.
                String dateTime = TextHelper.newBuilderWithText(year, "-")
                        .append(monthNameToNumber(monthStr)).append("-")
                        .append(day).toString();
                DateWheelPopup popup = new DateWheelPopup(this, dateTime);
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        DateWheelPopup.DateSelectedCallback u;
                        // Closing the popup passes its current wheel values to the callback, if
                        // one is set.
                        if ((u = popup.dateSelectedCallback) != null) {
                            u.onDateSelected(popup.selectedYear, popup.selectedMonth, popup.selectedDay);
                        }
                        popup.dismiss();
                    }
                });
                popup.dateSelectedCallback = new DateWheelPopup.DateSelectedCallback() {
                    @Override
                    public void onDateSelected(String selectedYear, String selectedMonth, String selectedDay) {
                        // Builds the date from the selected parts, with the month converted to
                        // digits, only to compute the weekday label.
                        String dateStr = TextHelper.newBuilderWithText(selectedYear,"-").append(convertMonthName(NewDateAndTimeActivity.this,selectedMonth)).append("-").append(selectedDay).toString();
                        String weekTime = TimeFormatUtils.getWeekTime(dateStr);
                        tvWeek.setText(weekTime);
                        // Pads a one-digit day: "7" becomes "07". Text that already contains '0',
                        // such as "05", is left alone.
                        if (Integer.parseInt(selectedDay) < 10 && !selectedDay.contains("0")) {
                            selectedDay = "0" + selectedDay;
                        }
                        // selectedMonth goes through both converters; whichever form it has, one
                        // maps it and the other returns it unchanged.
                        String dateStr2 = monthNumberToName(selectedMonth) + " " + selectedDay + " " + selectedYear;
                        tvMuthYear.setText(dateStr2);
                        String dateStr3 = TextHelper.newBuilderWithText(selectedYear,"-").append(convertMonthName(NewDateAndTimeActivity.this, selectedMonth)).append("-").append(selectedDay).toString();
                        previousDateTime = NewDateAndTimeActivity.this.dateTime;
                        // Joins the new date with the old field's tail from index 10, the space
                        // and "HH:mm:ss", so the time of day is kept.
                        NewDateAndTimeActivity.this.dateTime = TextHelper.newBuilder(dateStr3).append(NewDateAndTimeActivity.this.dateTime.substring(10, NewDateAndTimeActivity.this.dateTime.length())).toString();
                        refreshTimeViews();
                        // The view shows the new date before the device answers; a failure rolls
                        // back to previousDateTime.
                        syncDateTime();
                    }
                };
                popup.showAtLocation(mLlDateTime, Gravity.BOTTOM, 0, 0);
                break;
            }
            case R.id.ntv_now_time: {
                if ("1".equals(autoTime)) {
                    return;
                }
                String shi = TimeFormatUtils.getDateTimeHour(dateTime);
                String fen = TimeFormatUtils.getDateTimeMin(dateTime);
                // The hour and minute of dateTime preset the picker; its result arrives through
                // DateTimeSetListener.
                int shiduan = Integer.parseInt(shi);
                int fenduan = Integer.parseInt(fen);
                timePopup.setTime(shiduan, fenduan, timeType);
                timePopup.showAt(mLlDateTime);
                break;
            }
        }
    }

    /**
     * 同步时间到设备
     */
    public final void syncDateTime() {
        Utils.showWaitMess(this);
        LogUtil.i("NewDateAndTimeActivity", "上传的时间：" + dateTime);
        // dateTime and autoTime are always sent together, so a sync toggle also resends the shown
        // time.
        NetRequest.getInstance(this).setDateTime(
                SystemBean.getInstance().getDevice_id(),
                dateTime,
                autoTime,
                this, new SetDateTimeCallback());
    }


    /**
     * Sets both the live and the saved values, so whatever is applied becomes the new rollback
     * point. previousDateTime takes the time shown before this call.
     */
    public void applyDateTime(String _dateTime, String type,String _autoTime) {
        previousDateTime = dateTime;
        dateTime = _dateTime;
        timeType = type;
        savedTimeType = type;
        autoTime = _autoTime;
        savedAutoTime = _autoTime;
        refreshTimeViews();
    }
    /**
     * 刷新视图显示
     */
    public final void refreshTimeViews() {
        // Nothing is drawn until the views are bound and a time is known.
        if (tvWeek == null || dateTime == null) {
            return;
        }

        final String weekTime = TimeFormatUtils.getWeekTime(dateTime);
        tvWeek.setText(weekTime);//周几
        String day = TimeFormatUtils.getDay(dateTime);
        String offsetMonth = TimeFormatUtils.getDateTimeMonthS(dateTime);
        String offsetDay = TimeFormatUtils.getTimeYear(dateTime);//年
        String initialText = TextHelper.newBuilderWithText(offsetMonth, " ")
                .append(day).append(" ").append(offsetDay).toString();
        tvMuthYear.setText(initialText);//月日年
        String hour = TimeFormatUtils.getDateTimeHour(dateTime);
        String min = TimeFormatUtils.getDateTimeMin(dateTime);
        // Integer.parseInt throws NumberFormatException if the minute text is not numeric.
        int progress = Integer.parseInt(min);

        // Manual mode draws everything white and lets the dial take input; any other value draws
        // the disabled color and disables the dial.
        if ("0".equals(autoTime)) {
            ivSetAutomatically.setImageResource(R.drawable.sel_off);
            ntvNowTime.setEnable(true);
            tvNowTime.setTextColor(getResources().getColor(R.color.white));
            tvTimeUnit.setTextColor(getResources().getColor(R.color.white));
            tvWeek.setTextColor(getResources().getColor(R.color.white));
            tvMuthYear.setTextColor(getResources().getColor(R.color.white));
        } else {
            ivSetAutomatically.setImageResource(R.drawable.sel_on);
            ntvNowTime.setEnable(false);
            tvNowTime.setTextColor(getResources().getColor(R.color.pro_disable));
            tvTimeUnit.setTextColor(getResources().getColor(R.color.pro_disable));
            tvWeek.setTextColor(getResources().getColor(R.color.pro_disable));
            tvMuthYear.setTextColor(getResources().getColor(R.color.pro_disable));
        }
        if (timeType != null && "1".equals(timeType)) {
            String hourMinutes = TextHelper.concatThree(hour, ":", min);
            tvNowTime.setText(hourMinutes);
            tvTimeUnit.setVisibility(View.GONE);
            // On the 24-hour dial a full circle is 1440 minutes, and the arithmetic is integer
            // before the float conversion: 18:30 gives 1110*360/1440 = 277.
            float aStatic = (Integer.parseInt(hour) * 60 + progress) * 360 / (24 * 60);
            ntvNowTime.setProgress(aStatic);
            ivSelTimeType.setImageResource(R.drawable.sel_on);
        } else {
            int intHour = Integer.parseInt(hour);
            tvTimeUnit.setVisibility(View.VISIBLE);
            // Hours 12–23 get PM and lose 12; hour 0 of either half reads 12. For 15:45 the text is
            // "3:45" and the angle is (3*60+45)*360/720 = 112.
            if (intHour >= 12) {
                tvTimeUnit.setText(Utils.getString(R.string.PM));
                intHour = intHour - 12;
                String hourMinutes = TextHelper.newBuilderWithText((intHour == 0 ? 12 : intHour) + "", ":").append(min).toString();
                tvNowTime.setText(hourMinutes);
                float aStatic = (intHour * 60 + progress) * 360 / (12 * 60);
                ntvNowTime.setProgress(aStatic);
            } else {
                // Morning hours keep their value, except hour 0, which reads 12.
                tvTimeUnit.setText(Utils.getString(R.string.AM));
                String hourMinutes = TextHelper.newBuilderWithText((intHour == 0 ? 12 : intHour) + "", ":").append(min).toString();
                tvNowTime.setText(hourMinutes);
                float aStatic = (intHour * 60 + progress) * 360 / (12 * 60);
                ntvNowTime.setProgress(aStatic);
            }
            ivSelTimeType.setImageResource(R.drawable.sel_off);
        }
    }

    /**
     * 设置时间成功的回调函数
     */
    public class SetDateTimeCallback extends ResultHandler {
        public SetDateTimeCallback() {
            super(NewDateAndTimeActivity.this);
        }

        @Override
        public void handleData(JSONObject bodyObject) {
            NetProgressBar.cancelProgressDialog();
            LogUtil.i("NewDateAndTimeActivity", "DateTimeResult:" + bodyObject.toString());
            copySuccessDialog.setText(getString(R.string.Operation_successfully));
            copySuccessDialog.show();
            try {
                // Commits the device's returned "datetime" together with the current format and
                // sync flag as the new saved state. If the key is missing, the JSONException is
                // only printed and nothing is committed, though the success dialog has already
                // been shown.
                applyDateTime(bodyObject.getString("datetime"), timeType,autoTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showNetError(String msg) {
            // Undo the optimistic edit by restoring the last accepted time, format and sync flag
            // and redrawing.
            super.showNetError(msg);
            LogUtil.i("kwright", msg.toString());
            dateTime = previousDateTime;
            timeType = savedTimeType;
            autoTime = savedAutoTime;
            refreshTimeViews();
        }

        @Override
        public void showErrorCode(int errorCode, String msg) {
            // Same rollback as for a network error.
            super.showErrorCode(errorCode, msg);
            LogUtil.i("kwright", msg.toString());
            dateTime = previousDateTime;
            timeType = savedTimeType;
            autoTime = savedAutoTime;
            refreshTimeViews();
        }
    }

    public class SetDateFormatCallback extends ResultHandler {

        public SetDateFormatCallback() {
            super(NewDateAndTimeActivity.this);
        }

        @Override
        public void handleData(JSONObject body) {
            TextHelper.showJsonError("DateFormatResult:", body, "NewDateAndTimeActivity");
            copySuccessDialog.setText(getString(R.string.Operation_successfully));
            copySuccessDialog.show();
            // Only a success response makes the toggled format the one restored after a later
            // date/time failure.
            savedTimeType = timeType;
        }

        @Override
        public void showNetError(String msg) {
            super.showNetError(msg);

        }

        @Override
        public void showErrorCode(int errorCode, String msg) {
            super.showErrorCode(errorCode, msg);
        }
    }

    public class RefreshHandler extends Handler {
        /**
         * Holds the activity weakly. The no-argument Handler binds to the looper of the thread
         * that builds it, here the main thread in onCreate, so ticks run on the UI thread.
         */
        public final WeakReference<NewDateAndTimeActivity> activityRef;

        public RefreshHandler(NewDateAndTimeActivity activity) {
            activityRef = new WeakReference<NewDateAndTimeActivity>(activity);
            NewDateAndTimeActivity locateActivity = activityRef.get();
        }
    }

    /**
     * Static, so a pending tick keeps the activity only through the weak reference.
     */
    public static class TimeTickRunnable implements Runnable {

        public final WeakReference<NewDateAndTimeActivity> activityRef;

        public TimeTickRunnable(NewDateAndTimeActivity activity) {
            activityRef = new WeakReference<NewDateAndTimeActivity>(activity);
        }

        @Override
        public void run() {
            NewDateAndTimeActivity locateActivity = activityRef.get();
            // While no time is known, it retries after 100*60 = 6000 ms instead of a minute.
            if (!TextUtils.isEmpty(locateActivity.dateTime)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date();
                Calendar c = Calendar.getInstance();
                try {
                    // If parsing fails, date stays as the device's current time, and the tick
                    // advances from that.
                    date = sdf.parse(locateActivity.dateTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                c.setTime(date);
                // Calendar handles rollover, so 23:59:xx becomes 00:00:xx of the next day.
                c.add(Calendar.MINUTE, 1);
                date = c.getTime();
                locateActivity.dateTime = sdf.format(date);
                // Keeps the rollback point in step with the tick.
                locateActivity.previousDateTime = locateActivity.dateTime;
                locateActivity.refreshTimeViews();
                // Removing first means at most one tick stays pending.
                locateActivity.refreshHandler.removeCallbacks(locateActivity.tickRunnable);
                locateActivity.refreshHandler.postDelayed(locateActivity.tickRunnable, 60 * 1000);
            } else {
                locateActivity.refreshHandler.removeCallbacks(locateActivity.tickRunnable);
                locateActivity.refreshHandler.postDelayed(locateActivity.tickRunnable, 100 * 60);
            }
        }
    }

    /**
     * Maps exact, case-sensitive English month names to two digits, such as "March" to "03"; any
     * other text is returned unchanged.
     */
    public final String monthNameToNumber(String s) {
        String result = s;
        if (s.equals("January")) {
            result = "01";
        } else if (s.equals("February")) {
            result = "02";
        } else if (s.equals("March")) {
            result = "03";
        } else if (s.equals("April")) {
            result = "04";
        } else if (s.equals("May")) {
            result = "05";
        } else if (s.equals("June")) {
            result = "06";
        } else if (s.equals("July")) {
            result = "07";
        } else if (s.equals("August")) {
            result = "08";
        } else if (s.equals("September")) {
            result = "09";
        } else if (s.equals("October")) {
            result = "10";
        } else if (s.equals("November")) {
            result = "11";
        } else if (s.equals("December")) {
            result = "12";
        }
        return result;
    }

    /**
     * The reverse mapping needs the two-digit form: "03" becomes "March", while "3" or a name is
     * returned unchanged.
     */
    public final String monthNumberToName(String s) {
        String result = s;
        if (s.equals("01")) {
            result = "January";
        } else if (s.equals("02")) {
            result = "February";
        } else if (s.equals("03")) {
            result = "March";
        } else if (s.equals("04")) {
            result = "April";
        } else if (s.equals("05")) {
            result = "May";
        } else if (s.equals("06")) {
            result = "June";
        } else if (s.equals("07")) {
            result = "July";
        } else if (s.equals("08")) {
            result = "August";
        } else if (s.equals("09")) {
            result = "September";
        } else if (s.equals("10")) {
            result = "October";
        } else if (s.equals("11")) {
            result = "November";
        } else if (s.equals("12")) {
            result = "December";
        }
        return result;
    }

}
