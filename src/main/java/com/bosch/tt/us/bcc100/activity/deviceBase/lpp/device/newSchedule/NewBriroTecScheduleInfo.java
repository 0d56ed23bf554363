/*
 * Edits the time periods of one weekday's schedule, each with a start time and a cool-heat
 * setpoint pair, shown in a swipeable list backed by the shared per-day lists in
 * UtilsModeInfoChange. Sticky EventBus events supply the selected period and the schedule context.
 * scrollToStartTime and scrollToTemp open a NumberPickerPopup on timeOptions or tempValues, and
 * adjustTempRange keeps the two setpoints apart. Adding a period writes both the display list and
 * the raw list of weekIndex, then reloadItems refreshes the adapter. Copying overwrites the chosen
 * weekdays' lists, re-posts the context events and hands over to NewLPPScheduleInfoActivity.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.InitBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChange;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.CloseActivity;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.InitSchedule;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.PopupMode;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleChangeInit;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleChangeMode;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleInfoBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.Max8Dialog;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;
import com.yydcdut.sdlv.SlideAndDragListView;

import app.popup.NumberPickerPopup;
import app.device.lpp.schedule.listeners.ScheduleDayAdapter;
import app.device.lpp.schedule.listeners.PopupDismissListener;
import app.device.lpp.schedule.listeners.SelectionChangeListener;
import app.device.lpp.schedule.listeners.SlotSelectListener;
import app.device.lpp.schedule.listeners.DialogCancelListener;
import app.device.lpp.schedule.listeners.MergeSlotConfirmListener;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class NewBriroTecScheduleInfo extends BaseActivity implements SlideAndDragListView.OnListItemClickListener, SlideAndDragListView.OnMenuItemClickListener,
        View.OnTouchListener {

    private static final String TAG = "BriroTecScheduleInfo";
    /**
     * Upper bound on periods per day, copied into maxPeriods, which the add button checks before
     * inserting.
     */
    private static final int MAX_TIME_SLOTS = 8;
    /**
     * Step in minutes between offered start times, and the length insertPeriod leaves on the last
     * period before the new one; also copied into minGapMinutes.
     */
    private static final int MERGE_INTERVAL_MINUTES = 15;
    /**
     * Day numbers 1 to 7, compared with weekIndex to pick the raw list (items1 to items7) or
     * getXQn list; the week buttons store the same numbers as strings in selectedWeekDays.
     */
    private static final int WEEKDAY_MONDAY = 1;
    private static final int WEEKDAY_TUESDAY = 2;
    private static final int WEEKDAY_WEDNESDAY = 3;
    private static final int WEEKDAY_THURSDAY = 4;
    private static final int WEEKDAY_FRIDAY = 5;
    private static final int WEEKDAY_SATURDAY = 6;
    private static final int WEEKDAY_SUNDAY = 7;
    /**
     * Separator between start and end in a period's h string, and between the cool and heat parts
     * of its t string.
     */
    private static final String DASH = "-";
    /**
     * Intent extra keys, read in onCreate and put back on the intent for
     * NewLPPScheduleInfoActivity when the day is copied.
     */
    private static final String IS_1_PERIOD = "theOnlyData";
    private static final String MAC = "MAC";
    private static final String auto_time = "auto_time";
    private static final String mIs24 = "mIs24";
    ////切换当前的模式弹窗
    public PopupMode popupMode;
    /**
     * Holds the displayed period list mXq, the selected row position and the selected field
     * selText; a sticky ScheduleInfoBean replaces the whole object.
     */
    public ScheduleInfoBean scheduleInfo = new ScheduleInfoBean();
    /**
     * Minimum distance between the heat and cool setpoint, counted in tempValues entries of one
     * degree each; set from the device entry in onCreate.
     */
    public int autoTempStep;
    /**
     * When true, the 24-hour flag is read from the intent and the 45..99 list is used whatever the
     * device unit.
     */
    public boolean onlyData;
    public String mac;
    public String autoTime;
    /**
     * Raw 24-hour flag from the intent; assigned only when onlyData is true, yet always forwarded
     * on copy.
     */
    public String is24Value;
    @BindView(R.id.iv_head_left)
    public ImageView ivHeadLeft;
    @BindView(R.id.iv_head_right)
    public ImageView ivHeadRight;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView tvHeadDesc;
    @BindView(R.id.rl_head_content)
    public RelativeLayout rlHeadContent;
    @BindView(R.id.tv_week_m)
    public TextView tvWeekM;
    @BindView(R.id.tv_week_t1)
    public TextView tvWeekT1;
    @BindView(R.id.tv_week_w)
    public TextView tvWeekW;
    @BindView(R.id.tv_week_t2)
    public TextView tvWeekT2;
    @BindView(R.id.tv_week_f)
    public TextView tvWeekF;
    @BindView(R.id.tv_week_s1)
    public TextView tvWeekS1;
    @BindView(R.id.tv_week_s2)
    public TextView tvWeekS2;
    @BindView(R.id.sv_schedule)
    public ScrollView svSchedule;
    @BindView(R.id.rv_schedule_item)
    public SlideAndDragListView rvScheduleItem;
    @BindView(R.id.tv_add_period)
    public Button tvAddPeriod;
    @BindView(R.id.tv_copy_schedule)
    public Button tvCopySchedule;
    /**
     * At or above this count the add button shows maxPeriodsDialog instead of inserting.
     */
    public int maxPeriods = MAX_TIME_SLOTS;
    /**
     * A last period exactly this many minutes long makes the add button show the cantinsert toast.
     */
    public int minGapMinutes = MERGE_INTERVAL_MINUTES;
    /**
     * Weekday numbers "1" to "7" picked as copy targets; each toggle adds a number only when it is
     * absent, so the list holds no duplicates.
     */
    public List<String> selectedWeekDays = new ArrayList<>();
    ////关于温度的操作

    public ArrayList<String> tempValues;
    /**
     * Start times offered for the selected period, rebuilt by buildTimeOptions and shown by
     * scrollToStartTime.
     */
    public ArrayList<String> timeOptions = new ArrayList<>();//选择项
    public ArrayList<String> timeOptionsBackup = new ArrayList<>();//选择项
    /**
     * Passed to every TimeFormatUtils call, so times are formatted and parsed consistently in one
     * mode.
     */
    public boolean is24Hour = false;
    /**
     * Day being edited, starting at 1; it picks the raw list in insertPeriod, the disabled week
     * button and the copy source.
     */
    public int weekIndex = 1;

    public DeviceEntry deviceEntry;
    /**
     * Unit sign appended to each tempValues entry; insertPeriod also uses it to choose the default
     * setpoints.
     */
    public String tempUnit;
    public String pendingText;
    /**
     * Set when ScheduleChangeInit carries no InitBean; decides which events the copy re-posts.
     */
    public boolean noInitBean = false;
    /**
     * Picker shared by start-time and setpoint selection; its dismiss and selection listeners are
     * set in onCreate.
     */
    public NumberPickerPopup popupWindow;
    public ScheduleDayAdapter adapter;
    /**
     * isNew, scheduleName and initBean come from ScheduleChangeInit and are forwarded in
     * InitSchedule on copy.
     */
    public boolean isNew;
    public String scheduleName;
    public InitBean initBean;
    public Menu menuCreator;
    public Max8Dialog maxPeriodsDialog;
    public Max8Dialog errorDialog;


    /**
     * Re-spaces the selected period's setpoints after one of them changes; up chooses whether cool
     * is raised or heat is lowered when the two are too close. Both values are looked up in
     * tempValues, and a value not in the list gives index -1, which falls into the first branch
     * and resets the pair to the lowest entry for heat and the entry autoTempStep above it for
     * cool.
     */
    public static void adjustTempRange(NewBriroTecScheduleInfo activity, boolean up) {
        String[] values = activity.tempValues.toArray(new String[0]);
        ScheduleInfoBean dayAdapter = activity.scheduleInfo;
        int index = dayAdapter.position;
        // The ".0" or ".5" part is removed before the lookup, so a 21.5 value is searched as 21.
        int indexcool = activity.tempValues.indexOf(UtilsModeInfoChange.getCoolValue(dayAdapter.mXq.get(index).t, activity.tempUnit).replace(".0", "").replace(".5", ""));
        int indexheat = activity.tempValues.indexOf(UtilsModeInfoChange.getHeatValue(activity.scheduleInfo.mXq.get(index).t, activity.tempUnit).replace(".0", "").replace(".5", ""));
        LogUtil.i(TAG, "值22Cool" + indexcool);
        LogUtil.i(TAG, "值22Heat" + indexheat);
        // keep the cool setpoint at least autoTempStep entries above the heat setpoint
        if (!activity.onlyData && activity.deviceEntry != null && !TextUtils.isEmpty(activity.deviceEntry.getTemp_unit()) && activity.deviceEntry.getTemp_unit().equalsIgnoreCase("C")) {
            // This branch is chosen by the device's unit outside onlyData mode, which always uses
            // the Fahrenheit list; it does not read tempUnit. 31 and 32 are the last
            // index and the size of the Celsius list 7..38 built in onCreate.
            int autoTempStep = activity.autoTempStep;
            if (indexcool < autoTempStep) {
                activity.setRangeEnd(index, values[0]);
                activity.setRangeStart(index, values[activity.autoTempStep]);
            } else {
                // Example with the 7..38 list and step 3: cool 24 (index 17) and heat 23 (index
                // 16) give maxHeatIndex 14; heat is at or above it, so up raises cool to index 19,
                // value 26, and otherwise heat drops to index 14, value 21.
                int maxHeatIndex = indexcool - autoTempStep;
                if (indexheat >= maxHeatIndex) {
                    if (up) {
                        int newHeat = indexheat + autoTempStep;
                        // Cool can be raised only while heat plus the step stays inside the list;
                        // with heat already on the top entry, the pair becomes top minus step for
                        // heat and top for cool.
                        if (newHeat < 32) {
                            activity.setRangeStart(index, values[newHeat]);
                        } else if (indexheat == 31) {
                            activity.setRangeEnd(index, values[31 - autoTempStep]);
                            activity.setRangeStart(index, values[31]);
                        } else {
                            // Heat sits near the top but not on it, so only heat is pulled down to
                            // the step below cool.
                            activity.setRangeEnd(index, values[maxHeatIndex]);
                        }
                    } else {
                        activity.setRangeEnd(index, values[maxHeatIndex]);
                    }
                }
            }
        } else {
            // Same steps for the 55-entry 45..99 list, whose last index is 54.
            int autoTempStep = activity.autoTempStep;
            if (indexcool < autoTempStep) {
                activity.setRangeEnd(index, values[0]);
                activity.setRangeStart(index, values[activity.autoTempStep]);
            } else {
                // Example with step 5: cool 78 (index 33) and heat 76 (index 31) give maxHeatIndex
                // 28; up turns cool into index 36, value 81, and otherwise heat becomes index 28,
                // value 73; a gap already wider than the step changes nothing.
                int maxHeatIndex = indexcool - autoTempStep;
                if (indexheat >= maxHeatIndex) {
                    if (up) {
                        int newHeat = indexheat + autoTempStep;
                        if (newHeat < 55) {
                            activity.setRangeStart(index, values[newHeat]);
                        } else if (indexheat == 54) {
                            activity.setRangeEnd(index, values[54 - autoTempStep]);
                            activity.setRangeStart(index, values[54]);
                        } else {
                            activity.setRangeEnd(index, values[maxHeatIndex]);
                        }
                    } else {
                        activity.setRangeEnd(index, values[maxHeatIndex]);
                    }
                }
            }
        }
    }

    /**
     * Replaces the heat part, the text after the first dash of the period's t, with tempString
     * minus any unit sign; e.g. t "78-70" and "73℉" give "78-73". A t without a dash is left
     * unchanged.
     */
    public final void setRangeEnd(int index, String tempString) {
        if (tempString.contains("℃")) {
            tempString = tempString.replace("℃", "");
        } else if (tempString.contains("℉")) {
            tempString = tempString.replace("℉", "");
        }
        String range = scheduleInfo.mXq.get(index).t;
        if (range.contains(DASH)) {
            scheduleInfo.mXq.get(index).t = range.substring(0, range.indexOf(DASH) + 1) + tempString;
        }
    }

    /**
     * Adds one period to the edited day, in both the displayed list and the raw list of weekIndex,
     * then reloads the adapter and scrolls toward the end. onViewClicked checks the period limit
     * and the room left before calling it.
     */
    public final void insertPeriod() {
        // With no periods, a single whole-day period from minute 0 to 1440 is created.
        if (scheduleInfo.mXq == null || scheduleInfo.mXq.size() <= 0) {
            List<ModeInfo.DataBean.ItemsBean> timeRange = scheduleInfo.mXq;
            String hour = TimeFormatUtils.formatTimeToHour(0, is24Hour);
            ModeInfo.DataBean.ItemsBean mInsertBean = new ModeInfo.DataBean.ItemsBean();
            ModeInfo.DataBean.ItemsBean mInsertBeanRaw = new ModeInfo.DataBean.ItemsBean();
            mInsertBean.h = hour + DASH + TimeFormatUtils.formatTimeToHour(24 * 60, is24Hour);
            // The raw bean keeps "0" as its time string, while the display bean gets the formatted
            // range.
            mInsertBeanRaw.h = "0";

            // Defaults are cool 25 and heat 21 when tempUnit is the ℃ sign, else 78 and 70.
            if (tempUnit.equalsIgnoreCase("℃")) {
                mInsertBean.t = "25-21";
            } else {
                mInsertBean.t = "78-70";
            }
            mInsertBean._isOpen = false;
            mInsertBean.c = "0";

            if (tempUnit.equalsIgnoreCase("℃")) {
                mInsertBeanRaw.t = "25-21";
            } else {
                mInsertBeanRaw.t = "78-70";
            }
            mInsertBeanRaw._isOpen = false;
            mInsertBeanRaw.c = "0";

            // The raw bean goes in at the same index as the display bean; a weekIndex outside 1..7
            // adds it to the display list only.
            timeRange.add(0, mInsertBean);
            switch (weekIndex) {
                case WEEKDAY_MONDAY:
                    UtilsModeInfoChange.mRawData.data.items1.add(0, mInsertBeanRaw);
                    break;
                case WEEKDAY_TUESDAY:
                    UtilsModeInfoChange.mRawData.data.items2.add(0, mInsertBeanRaw);
                    break;
                case WEEKDAY_WEDNESDAY:
                    UtilsModeInfoChange.mRawData.data.items3.add(0, mInsertBeanRaw);
                    break;
                case WEEKDAY_THURSDAY:
                    UtilsModeInfoChange.mRawData.data.items4.add(0, mInsertBeanRaw);
                    break;
                case WEEKDAY_FRIDAY:
                    UtilsModeInfoChange.mRawData.data.items5.add(0, mInsertBeanRaw);
                    break;
                case WEEKDAY_SATURDAY:
                    UtilsModeInfoChange.mRawData.data.items6.add(0, mInsertBeanRaw);
                    break;
                case WEEKDAY_SUNDAY:
                    UtilsModeInfoChange.mRawData.data.items7.add(0, mInsertBeanRaw);
                    break;
                default:
                    break;
            }
        } else {
            int lastIndex = scheduleInfo.mXq.size() - 1;
            List<ModeInfo.DataBean.ItemsBean> timeRange = scheduleInfo.mXq;
            int nextIndex = lastIndex + 1;
            // appending after the last period, so the new one ends where the first one starts
            ModeInfo.DataBean.ItemsBean nextBean = timeRange.get(nextIndex >= timeRange.size() ? 0 : nextIndex);
            String lastStartTime = UtilsModeInfoChange.getStartTimeValue(scheduleInfo.mXq.get(lastIndex).h);
            String nextStartTime = UtilsModeInfoChange.getStartTimeValue(nextBean.h);

            ModeInfo.DataBean.ItemsBean mInsertBean = new ModeInfo.DataBean.ItemsBean();
            ModeInfo.DataBean.ItemsBean mInsertBeanRaw = new ModeInfo.DataBean.ItemsBean();
            // The last period is cut to one 15-minute step from its own start, and the new period
            // takes over from there; e.g. a last start of minute 1080 becomes 1080 to 1095, and
            // the new period runs from 1095 to the first period's start.
            String newTime = TimeFormatUtils.formatTimeToHour(TimeFormatUtils.formatTimeToMinute(UtilsModeInfoChange.getStartTimeValue(scheduleInfo.mXq.get(lastIndex).h), is24Hour) + MERGE_INTERVAL_MINUTES, is24Hour);
            scheduleInfo.mXq.get(lastIndex).h = lastStartTime + DASH + newTime;
            mInsertBean.h = newTime + DASH + nextStartTime;
            mInsertBeanRaw.h = "0";
            String[] arrayCH = tempValues.toArray(new String[0]);

            // The new period copies the last period's setpoints; a value found in tempValues is
            // taken from the list entry, otherwise the value from getCoolValue or getHeatValue is
            // kept as is.
            int indexcool = tempValues.indexOf(UtilsModeInfoChange.getCoolValue(scheduleInfo.mXq.get(lastIndex).t, tempUnit).replace(".0", "").replace(".5", ""));
            int indexheat = tempValues.indexOf(UtilsModeInfoChange.getHeatValue(scheduleInfo.mXq.get(lastIndex).t, tempUnit).replace(".0", "").replace(".5", ""));
            String coolFormat = indexcool < 0 ? UtilsModeInfoChange.getCoolValue(scheduleInfo.mXq.get(lastIndex).t, tempUnit) : tempValues.get(indexcool);
            String heatFormat = indexheat < 0 ? UtilsModeInfoChange.getHeatValue(scheduleInfo.mXq.get(lastIndex).t, tempUnit) : tempValues.get(indexheat);

            // The unit sign, chosen by the one found on the cool value, is stripped from both
            // values, so t holds bare numbers such as "78-70".
            if (coolFormat.contains("℃")) {
                coolFormat = coolFormat.replace("℃", "");
                heatFormat = heatFormat.replace("℃", "");
            } else if (coolFormat.contains("℉")) {
                coolFormat = coolFormat.replace("℉", "");
                heatFormat = heatFormat.replace("℉", "");
            }
            mInsertBean.t = coolFormat + DASH + heatFormat;
            mInsertBean._isOpen = false;
            mInsertBean.c = "0";

            mInsertBeanRaw.t = coolFormat + DASH + heatFormat;
            mInsertBeanRaw._isOpen = false;
            mInsertBeanRaw.c = "0";
            LogUtil.i(TAG, "mInsertBean:");
            // Inserted at the end, at the same index in the display list and in the raw list of
            // weekIndex.
            timeRange.add(nextIndex, mInsertBean);
            switch (weekIndex) {
                case WEEKDAY_MONDAY:
                    UtilsModeInfoChange.mRawData.data.items1.add(nextIndex, mInsertBeanRaw);
                    break;
                case WEEKDAY_TUESDAY:
                    UtilsModeInfoChange.mRawData.data.items2.add(nextIndex, mInsertBeanRaw);
                    break;
                case WEEKDAY_WEDNESDAY:
                    UtilsModeInfoChange.mRawData.data.items3.add(nextIndex, mInsertBeanRaw);
                    break;
                case WEEKDAY_THURSDAY:
                    UtilsModeInfoChange.mRawData.data.items4.add(nextIndex, mInsertBeanRaw);
                    break;
                case WEEKDAY_FRIDAY:
                    UtilsModeInfoChange.mRawData.data.items5.add(nextIndex, mInsertBeanRaw);
                    break;
                case WEEKDAY_SATURDAY:
                    UtilsModeInfoChange.mRawData.data.items6.add(nextIndex, mInsertBeanRaw);
                    break;
                case WEEKDAY_SUNDAY:
                    UtilsModeInfoChange.mRawData.data.items7.add(nextIndex, mInsertBeanRaw);
                    break;
                default:
                    break;
            }
        }

        // Refreshes the adapter from getXQ1(), then asks the list to select position size so the
        // end comes into view.
        reloadItems();
        rvScheduleItem.setSelection(scheduleInfo.mXq.size());
        rvScheduleItem.closeSlidedItem();
    }

    /**
     * Fills timeOptions with the start times the selected period may take, in 15-minute steps
     * after the previous period's start and before the next period's start. Any exception, such as
     * an empty period list, is only printed and leaves timeOptions as filled so far, possibly
     * empty.
     */
    public final void buildTimeOptions() {
        try {
            LogUtil.i(TAG, "creat:" + scheduleInfo.position);
            if (timeOptionsBackup == null) {
                timeOptionsBackup = new ArrayList<>();
            }
            if (timeOptions == null) {
                timeOptions = new ArrayList<>();
            }
            timeOptions.clear();
            List<ModeInfo.DataBean.ItemsBean> timeRange = scheduleInfo.mXq;
            ModeInfo.DataBean.ItemsBean mods;
            // For the first period the lower bound is forced to 0 below, so reading its own start
            // here does not affect the range.
            if (scheduleInfo.position == 0) {
                mods = timeRange.get(scheduleInfo.position);
            } else {
                mods = timeRange.get(scheduleInfo.position - 1);
            }
            int nexPosition = scheduleInfo.position + 1;
            int starttime = TimeFormatUtils.formatTimeToMinute(UtilsModeInfoChange.getStartTimeValue(mods.h), is24Hour);
            int nextstartTime = 0;
            // A last period has no successor, and a successor starting at minute 0 wraps past
            // midnight; both cases end the range at 1440.
            if (nexPosition != timeRange.size()) {
                nextstartTime = TimeFormatUtils.formatTimeToMinute(UtilsModeInfoChange.getStartTimeValue(timeRange.get(nexPosition).h), is24Hour);
            }
            LogUtil.i(TAG, "creat:2:" + nextstartTime);
            if (nextstartTime == 0) {
                nextstartTime = 1440;
            }
            // Example: previous start 360 and next start 720 give 375, 390, ..., 705, which is 23
            // entries; the first period's range begins at 0 instead.
            if (scheduleInfo.position == 0) {
                starttime = 0;
            } else {
                starttime = starttime + MERGE_INTERVAL_MINUTES;

            }
            //下一个0点需要考虑
            for (int i = starttime; i < nextstartTime; i = i + MERGE_INTERVAL_MINUTES) {
                timeOptions.add(TimeFormatUtils.formatTimeToHour(i, is24Hour));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Points mXq and the adapter at UtilsModeInfoChange.getXQ1(), dropping whatever list mXq held,
     * and closes any open swipe menu.
     */
    public void reloadItems() {
        scheduleInfo.mXq = UtilsModeInfoChange.getXQ1();
        adapter.setItems(scheduleInfo.mXq);
        rvScheduleItem.closeSlidedItem();
    }

    /**
     * Opens the picker on the timeOptions last built by buildTimeOptions, with the selected
     * period's current start preselected, or the first option when that start is not in the list.
     */
    public final void scrollToStartTime() {
        try {
            String[] values = timeOptions.toArray(new String[0]);
            //查找指定的模式,然后设置位置
            ScheduleInfoBean mScheduleBean = scheduleInfo;
            // The match compares strings, so the period's start and the options must both be
            // formatted with the same is24Hour setting.
            int temp = timeOptions.indexOf(UtilsModeInfoChange.getStartTimeValue(mScheduleBean.mXq.get(mScheduleBean.position).h));
            int start = temp;
            if (start < 0) {
                start = 0;
            }
            popupWindow.showAnchored(rvScheduleItem);
            popupWindow.setValues(values, start);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the picker on tempValues preselected at the selected period's heat value when selText
     * is 2, or its cool value when it is 3. Other selText values, or a setpoint missing from the
     * list, open nothing.
     */
    public final void scrollToTemp() {
        try {
            String[] values = tempValues.toArray(new String[0]);
            //查找指定的模式,然后设置位置
            ScheduleInfoBean mScheduleBean = scheduleInfo;
            int index = mScheduleBean.position;
            int indexcool = tempValues.indexOf(UtilsModeInfoChange.getCoolValue(scheduleInfo.mXq.get(index).t, tempUnit).replace(".0", "").replace(".5", ""));
            int indexheat = tempValues.indexOf(UtilsModeInfoChange.getHeatValue(scheduleInfo.mXq.get(index).t, tempUnit).replace(".0", "").replace(".5", ""));
            LogUtil.i(TAG, "indexcool:" + UtilsModeInfoChange.getCoolValue(scheduleInfo.mXq.get(index).t, tempUnit));
            LogUtil.i(TAG, "indexHeat:" + UtilsModeInfoChange.getHeatValue(scheduleInfo.mXq.get(index).t, tempUnit));

            if (indexcool == -1 || indexheat == -1) {
            } else {
                int mode = scheduleInfo.selText;
                switch (mode) {
                    case 2:
                        popupWindow.showAnchored(rvScheduleItem);
                        popupWindow.setValues(values, indexheat);
                        break;
                    case 3:
                        popupWindow.showAnchored(rvScheduleItem);
                        popupWindow.setValues(values, indexcool);
                        break;


                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes this screen when a ClossSchedule event is posted, handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClossSchedule(CloseActivity.ClossSchedule type) {
        LogUtil.i(TAG, "ClossSchedule");
        finish();

    }

    /**
     * Sets up views, listeners, the adapter, the setpoint list and the week buttons. EventBus
     * hands sticky events posted earlier to the sticky subscribers at registration, so
     * ScheduleInfoBean and ScheduleChangeInit are handled before the adapter is built and decide
     * the scheduleInfo it is given.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_lpp_schedule_info);
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        maxPeriodsDialog = new Max8Dialog(this);
        errorDialog = new Max8Dialog(this);
        // These extras are the ones put back on the intent when copying to
        // NewLPPScheduleInfoActivity.
        onlyData = getIntent().getBooleanExtra(IS_1_PERIOD, false);
        mac = getIntent().getStringExtra(MAC);
        autoTime = getIntent().getStringExtra(auto_time);
        if (onlyData) {
            is24Value = getIntent().getStringExtra(mIs24);
            // "0" selects 12-hour times; any other value selects 24-hour.
            if (is24Value.equals("0")) {
                is24Hour = false;
            } else {
                is24Hour = true;
            }
        } else {
            is24Hour = TimeFormatUtils.is24LPP();
        }
        popupWindow = new NumberPickerPopup(this, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        popupWindow.callback = new SelectionChangeListener(this);
        // Swipe menu with a single red Delete item; its index 0 is what onMenuItemClick handles.
        menuCreator = new Menu(true, true, 0);
        menuCreator.addItem(new MenuItem(
                Utils.getDimension(R.dimen.devices_menu_width), Utils.getString(R.string.delete),
                Utils.getInteger(R.integer.devices_menu_textsize), Color.WHITE, null, new ColorDrawable(Color.RED), -1));
        rvScheduleItem.setMenu(menuCreator);
        rvScheduleItem.setOnMenuItemClickListener(this);
        rvScheduleItem.setOnListItemClickListener(this);
        tvHeadDesc.setText(R.string.Schedule);
        ivHeadLeft.setVisibility(View.VISIBLE);
        ivHeadLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        deviceEntry = Utils.getDatabaseEntry();
        // autoTempStep defaults to 3 for a device in C and 5 otherwise; a stored autoT is rounded,
        // e.g. "2.5" becomes 3 and "4.4" becomes 4.
        if (deviceEntry.getTemp_unit().equals("C")) {
            if (TextUtils.isEmpty(deviceEntry.getAutoT())) {
                autoTempStep = 3;
            } else {
                autoTempStep = Integer.parseInt(String.valueOf(Math.round(Double.parseDouble(deviceEntry.getAutoT()))));
            }
        } else {
            if (TextUtils.isEmpty(deviceEntry.getAutoT())) {
                autoTempStep = 5;
            } else {
                autoTempStep = Integer.parseInt(String.valueOf(Math.round(Double.parseDouble(deviceEntry.getAutoT()))));
            }
        }

        // The adapter starts with the current mXq; reloadItems right after replaces it with
        // getXQ1().
        adapter = new ScheduleDayAdapter(NewBriroTecScheduleInfo.this, scheduleInfo.mXq, deviceEntry, onlyData);
        rvScheduleItem.setAdapter(adapter);
        adapter.setOnTimeSlotClickListener(new SlotSelectListener(this));
        rvScheduleItem.setOnTouchListener(this);
        // Restores the highlighted field and row from the scheduleInfo delivered by the sticky
        // event.
        adapter.setSelection(scheduleInfo.selText, scheduleInfo.position);
        reloadItems();
        try {
            if (tempValues == null) {
                tempValues = new ArrayList<>();
            }
            // onlyData uses 45..99 (55 entries); otherwise the device unit chooses 7..38 (32
            // entries) or 45..99. These sizes match the bounds written into adjustTempRange.
            if (onlyData) {

                tempUnit = "\u2109";

                for (int i = 45; i <= 99; i = i + 1) {
                    tempValues.add(i + tempUnit);
                }
            } else {
                if ("C".equalsIgnoreCase(deviceEntry.getTemp_unit())) {


                    tempUnit = "\u2103";
                    for (int i = 7; i <= 38; i = i + 1) {
                        tempValues.add(i + tempUnit);
                    }
                } else {
                    tempUnit = "\u2109";

                    for (int i = 45; i <= 99; i = i + 1) {
                        tempValues.add(i + tempUnit);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // All week buttons are reset to enabled and clear, then the edited day is disabled and
        // shaded so it cannot be picked as a copy target; Monday and Sunday use their own
        // drawables.
        tvWeekM.setEnabled(true);
        tvWeekM.setBackgroundColor(Utils.getColor(R.color.transparent));
        tvWeekT1.setEnabled(true);
        tvWeekT1.setBackgroundColor(Utils.getColor(R.color.transparent));
        tvWeekW.setEnabled(true);
        tvWeekW.setBackgroundColor(Utils.getColor(R.color.transparent));
        tvWeekT2.setEnabled(true);
        tvWeekT2.setBackgroundColor(Utils.getColor(R.color.transparent));
        tvWeekF.setEnabled(true);
        tvWeekF.setBackgroundColor(Utils.getColor(R.color.transparent));
        tvWeekS1.setEnabled(true);
        tvWeekS1.setBackgroundColor(Utils.getColor(R.color.transparent));
        tvWeekS2.setEnabled(true);
        tvWeekS2.setBackgroundColor(Utils.getColor(R.color.transparent));
        switch (weekIndex) {
            case WEEKDAY_MONDAY:
                tvWeekM.setEnabled(false);
                tvWeekM.setBackgroundResource(R.drawable.shape_date_time_left_off);
                break;
            case WEEKDAY_TUESDAY:
                tvWeekT1.setEnabled(false);
                tvWeekT1.setBackgroundColor(Utils.getColor(R.color.darkgrey));
                break;

            case WEEKDAY_WEDNESDAY:
                tvWeekW.setEnabled(false);
                tvWeekW.setBackgroundColor(Utils.getColor(R.color.darkgrey));
                break;
            case WEEKDAY_THURSDAY:
                tvWeekT2.setEnabled(false);
                tvWeekT2.setBackgroundColor(Utils.getColor(R.color.darkgrey));
                break;
            case WEEKDAY_FRIDAY:
                tvWeekF.setEnabled(false);
                tvWeekF.setBackgroundColor(Utils.getColor(R.color.darkgrey));
                break;
            case WEEKDAY_SATURDAY:
                tvWeekS1.setEnabled(false);
                tvWeekS1.setBackgroundColor(Utils.getColor(R.color.darkgrey));
                break;
            case WEEKDAY_SUNDAY:
                tvWeekS2.setEnabled(false);
                tvWeekS2.setBackgroundResource(R.drawable.shape_date_time_right_off);
                break;
            default:
                break;

        }
    }

    /**
     * Unregisters so events stop reaching this finished activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Keeps the latest PopupMode, which is re-posted on copy when no InitBean was received.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNewMode(PopupMode popupMode) {
        LogUtil.i(TAG, "onNewMode919:" + popupMode.name);
        this.popupMode = popupMode;
    }

    /**
     * Stores the schedule context to forward on copy. A missing InitBean sets noInitBean, which
     * this class never resets, and mXq is pointed at getXQ1().
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onScheduleChangeInit(ScheduleChangeInit scheduleChangeInit) {
        LogUtil.i(TAG, "ScheduleChangeInit");
        isNew = scheduleChangeInit.isNew;
        scheduleName = scheduleChangeInit.name;
        InitBean initBean = scheduleChangeInit.mInitBean;

        if (initBean != null) {
            this.initBean = initBean;
        } else {
            noInitBean = true;
        }
        scheduleInfo.mXq = UtilsModeInfoChange.getXQ1();

    }

    /**
     * Replaces scheduleInfo wholesale, so a period list set earlier by onScheduleChangeInit is
     * replaced too, then rebuilds the start-time choices for the new position.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSetScheduleInfo(ScheduleInfoBean scheduleInfo) {
        LogUtil.i(TAG, "onSetScheduleInfo");
        this.scheduleInfo = scheduleInfo;
        buildTimeOptions();
    }

    /**
     * Stops the list's ancestors from taking over the gesture while a finger is down or moving,
     * and lets them intercept again on up or cancel. Returning false leaves the event to the
     * list's own swipe and drag handling.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                v.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return false;
    }


    /**
     * Handles the add button, the seven weekday toggles and the copy button.
     */
    @OnClick({R.id.tv_week_m, R.id.tv_week_t1, R.id.tv_week_t2, R.id.tv_week_w, R.id.tv_week_f, R.id.tv_week_s2, R.id.tv_week_s1, R.id.tv_add_period, R.id.tv_copy_schedule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_period:
                if (scheduleInfo.mXq.size() >= maxPeriods) {
                    maxPeriodsDialog.show();
                } else {
                    if (scheduleInfo.mXq.size() > 0) {
                        // The last period's start and end are turned into minutes to check whether
                        // there is room for another period.
                        String hour = scheduleInfo.mXq.get(scheduleInfo.mXq.size() - 1).h;
                        String startTime = UtilsModeInfoChange.getStartTimeValue(hour);
                        String endTime = UtilsModeInfoChange.getEndTimeValue(hour);
                        int startTime24 = TimeFormatUtils.formatTimeToMinute(startTime, is24Hour);
                        int endTime24 = TimeFormatUtils.formatTimeToMinute(endTime, is24Hour);
                        int duration = endTime24 - startTime24;
                        // the last period must start before 23:45 and be longer than one step
                        if (startTime24 < 24 * 60 - 15) {
                            // A duration of 15 minutes, or -1425 for a 15-minute period that wraps
                            // past midnight, blocks the insert; e.g. 1080 to 1095 gives 15 and
                            // shows the cantinsert toast.
                            if (duration != minGapMinutes && duration != minGapMinutes - 24 * 60) {
                                insertPeriod();
                            } else {
                                LogUtil.i(TAG, "走了1：" + duration);
                                UIUtils.showToast(this, Utils.getString(R.string.cantinsert));
                            }
                        } else {
                            LogUtil.i(TAG, "走了1：" + duration);

                            UIUtils.showToast(this, Utils.getString(R.string.cantinsert));
                        }
                    } else {
                        insertPeriod();
                    }
                }
                break;
            // Each toggle adds the day number when absent and removes it when present, switching
            // the button between clear and highlighted.
            case R.id.tv_week_m:
                if (this.selectedWeekDays.contains("1")) {
                    this.selectedWeekDays.remove("1");
                    tvWeekM.setBackgroundColor(Utils.getColor(R.color.transparent));

                } else {
                    tvWeekM.setBackgroundResource(R.drawable.shape_date_time_left);
                    this.selectedWeekDays.add("1");
                }
                break;
            case R.id.tv_week_t1:
                if (this.selectedWeekDays.contains("2")) {
                    this.selectedWeekDays.remove("2");
                    tvWeekT1.setBackgroundColor(Utils.getColor(R.color.transparent));
                } else {
                    tvWeekT1.setBackgroundColor(Utils.getColor(R.color.btn_bg)); // 设置其他颜色
                    this.selectedWeekDays.add("2");
                }
                break;
            case R.id.tv_week_w:
                if (this.selectedWeekDays.contains("3")) {
                    this.selectedWeekDays.remove("3");
                    tvWeekW.setBackgroundColor(Utils.getColor(R.color.transparent));
                } else {
                    tvWeekW.setBackgroundColor(Utils.getColor(R.color.btn_bg)); // 设置其他颜色
                    this.selectedWeekDays.add("3");
                }
                break;
            case R.id.tv_week_t2:
                if (this.selectedWeekDays.contains("4")) {
                    this.selectedWeekDays.remove("4");
                    tvWeekT2.setBackgroundColor(Utils.getColor(R.color.transparent));
                } else {
                    tvWeekT2.setBackgroundColor(Utils.getColor(R.color.btn_bg)); // 设置其他颜色
                    this.selectedWeekDays.add("4");
                }
                break;
            case R.id.tv_week_f:
                if (this.selectedWeekDays.contains("5")) {
                    this.selectedWeekDays.remove("5");
                    tvWeekF.setBackgroundColor(Utils.getColor(R.color.transparent));
                } else {
                    tvWeekF.setBackgroundColor(Utils.getColor(R.color.btn_bg)); // 设置其他颜色
                    this.selectedWeekDays.add("5");
                }
                break;
            case R.id.tv_week_s1:
                if (this.selectedWeekDays.contains("6")) {
                    this.selectedWeekDays.remove("6");
                    tvWeekS1.setBackgroundColor(Utils.getColor(R.color.transparent));
                } else {
                    tvWeekS1.setBackgroundColor(Utils.getColor(R.color.btn_bg)); // 设置其他颜色
                    this.selectedWeekDays.add("6");
                }
                break;
            case R.id.tv_week_s2:
                if (this.selectedWeekDays.contains("7")) {
                    this.selectedWeekDays.remove("7");
                    tvWeekS2.setBackgroundColor(Utils.getColor(R.color.transparent));
                } else {
                    tvWeekS2.setBackgroundResource(R.drawable.shape_date_time_right);
                    this.selectedWeekDays.add("7");
                }
                break;
            case R.id.tv_copy_schedule:
                List<ModeInfo.DataBean.ItemsBean> items = null;
                List<ModeInfo.DataBean.ItemsBean> rawItems = null;

                // weekIndex picks the source lists; the source day's button is disabled in
                // onCreate, so that day is not among the targets.
                switch (weekIndex) {
                    case WEEKDAY_MONDAY:
                        items = UtilsModeInfoChange.getXQ1();
                        rawItems = UtilsModeInfoChange.getRawXQ1();
                        break;
                    case WEEKDAY_TUESDAY:
                        items = UtilsModeInfoChange.getXQ2();
                        rawItems = UtilsModeInfoChange.getRawXQ2();
                        break;
                    case WEEKDAY_WEDNESDAY:
                        items = UtilsModeInfoChange.getXQ3();
                        rawItems = UtilsModeInfoChange.getRawXQ3();
                        break;
                    case WEEKDAY_THURSDAY:
                        items = UtilsModeInfoChange.getXQ4();
                        rawItems = UtilsModeInfoChange.getRawXQ4();
                        break;
                    case WEEKDAY_FRIDAY:
                        items = UtilsModeInfoChange.getXQ5();
                        rawItems = UtilsModeInfoChange.getRawXQ5();
                        break;
                    case WEEKDAY_SATURDAY:
                        items = UtilsModeInfoChange.getXQ6();
                        rawItems = UtilsModeInfoChange.getRawXQ6();
                        break;
                    case WEEKDAY_SUNDAY:
                        items = UtilsModeInfoChange.getXQ7();
                        rawItems = UtilsModeInfoChange.getRawXQ7();
                        break;
                }

                if (items.size() <= 0) {
                    // 如果没有数据，则显示错误对话框
                    errorDialog.setText(Utils.getString(R.string.please_add_schedule_once));
                    errorDialog.show();
                } else {
                    // 把当前这天的时段复制到选中的每一天
                    if (this.selectedWeekDays.contains("1")) {
                        UtilsModeInfoChange.getXQ1().clear();
                        UtilsModeInfoChange.getRawXQ1().clear();
                        UtilsModeInfoChange.getXQ1().addAll(UtilsModeInfoChange.getNetList(items));
                        UtilsModeInfoChange.getRawXQ1().addAll(UtilsModeInfoChange.getNetList(rawItems));
                    }

                    if (this.selectedWeekDays.contains("2")) {
                        UtilsModeInfoChange.getXQ2().clear();
                        UtilsModeInfoChange.getRawXQ2().clear();
                        UtilsModeInfoChange.getXQ2().addAll(UtilsModeInfoChange.getNetList(items));
                        UtilsModeInfoChange.getRawXQ2().addAll(UtilsModeInfoChange.getNetList(rawItems));

                    }

                    if (this.selectedWeekDays.contains("3")) {
                        UtilsModeInfoChange.getXQ3().clear();
                        UtilsModeInfoChange.getRawXQ3().clear();
                        UtilsModeInfoChange.getXQ3().addAll(UtilsModeInfoChange.getNetList(items));
                        UtilsModeInfoChange.getRawXQ3().addAll(UtilsModeInfoChange.getNetList(rawItems));
                    }

                    if (this.selectedWeekDays.contains("4")) {
                        UtilsModeInfoChange.getXQ4().clear();
                        UtilsModeInfoChange.getRawXQ4().clear();
                        UtilsModeInfoChange.getXQ4().addAll(UtilsModeInfoChange.getNetList(items));
                        UtilsModeInfoChange.getRawXQ4().addAll(UtilsModeInfoChange.getNetList(rawItems));
                    }

                    if (this.selectedWeekDays.contains("5")) {
                        UtilsModeInfoChange.getXQ5().clear();
                        UtilsModeInfoChange.getRawXQ5().clear();
                        UtilsModeInfoChange.getXQ5().addAll(UtilsModeInfoChange.getNetList(items));
                        UtilsModeInfoChange.getRawXQ5().addAll(UtilsModeInfoChange.getNetList(rawItems));
                    }

                    if (this.selectedWeekDays.contains("6")) {
                        UtilsModeInfoChange.getXQ6().clear();
                        UtilsModeInfoChange.getRawXQ6().clear();
                        UtilsModeInfoChange.getXQ6().addAll(UtilsModeInfoChange.getNetList(items));
                        UtilsModeInfoChange.getRawXQ6().addAll(UtilsModeInfoChange.getNetList(rawItems));
                    }

                    if (this.selectedWeekDays.contains("7")) {
                        UtilsModeInfoChange.getXQ7().clear();
                        UtilsModeInfoChange.getRawXQ7().clear();
                        UtilsModeInfoChange.getXQ7().addAll(UtilsModeInfoChange.getNetList(items));
                        UtilsModeInfoChange.getRawXQ7().addAll(UtilsModeInfoChange.getNetList(rawItems));
                    }

                    // 将数据添加到 EventBus 的粘性事件中，以便在其他地方传递数据
                    if (!noInitBean) {
                        // With an InitBean the context goes on as InitSchedule; otherwise the
                        // stored PopupMode and a ScheduleChangeMode(false) are posted. Posting
                        // them sticky lets the next activity receive them when it registers.
                        EventBusUtils.postSticky(new InitSchedule(isNew, scheduleName, initBean));
                    } else {
                        EventBusUtils.postSticky(popupMode);
                        EventBusUtils.postSticky(new ScheduleChangeMode(false));
                    }

                    // 跳转到 NewLPPScheduleInfoActivity 并传递数据
                    Intent intent =new Intent(NewBriroTecScheduleInfo.this, NewLPPScheduleInfoActivity.class);
                    intent.putExtra(IS_1_PERIOD, onlyData);
                    intent.putExtra(MAC, mac);
                    intent.putExtra(auto_time, autoTime);
                    intent.putExtra(mIs24, is24Value);
                    finish();

                    startActivity(intent);
                }
                break;



        }
        // Runs after every click, including add and copy, so the copy button shows only while at
        // least one weekday is selected.
        if (selectedWeekDays != null && selectedWeekDays.size() > 0) {
            tvCopySchedule.setVisibility(View.VISIBLE);
        } else {
            tvCopySchedule.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the cool part, the text before the first dash of t, with tempString minus any unit
     * sign; e.g. t "78-70" and "81℉" give "81-70". A t without a dash is left unchanged.
     */
    public final void setRangeStart(int index, String tempString) {
        if (tempString.contains("℃")) {
            tempString = tempString.replace("℃", "");
        } else if (tempString.contains("℉")) {
            tempString = tempString.replace("℉", "");
        }
        String range = scheduleInfo.mXq.get(index).t;
        if (range.contains(DASH)) {
            scheduleInfo.mXq.get(index).t = tempString + range.substring(range.indexOf(DASH));
        }
    }

    /**
     * Swipe-menu click: only direction -1 with item 0, the delete item, acts. With one period or
     * none left, the cantdelete dialog is shown; otherwise a confirm dialog passes the row
     * position to MergeSlotConfirmListener. It returns 1 for every click.
     */
    @Override
    public int onMenuItemClick(View view, int position, int index, int direction) {
        switch (direction) {
            case -1:
                switch (index) {
                    case 0: // delete button of the swipe menu
                        boolean lessEight = true;
                        if (scheduleInfo.mXq.size() <= 1) {
                            lessEight = false;
                        }
                        if (lessEight) {
                            final MaterialDialog.Builder commonDialog = UIUtils.createDialogTwo(NewBriroTecScheduleInfo.this, Utils.getString(R.string.delete_title), Utils.getString(R.string.delete_mess), Utils.getString(R.string.YES), Utils.getString(R.string.NO));
                            commonDialog.onPositive(new MergeSlotConfirmListener(NewBriroTecScheduleInfo.this, position));
                            commonDialog.onNegative(new DialogCancelListener(NewBriroTecScheduleInfo.this));
                            commonDialog.show();
                        } else {
                            errorDialog.setText(Utils.getString(R.string.cantdelete));
                            errorDialog.show();
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
        return 1;
    }

    /**
     * Row taps need no handling here; slot clicks go to the SlotSelectListener set on the adapter
     * in onCreate.
     */
    @Override
    public void onListItemClick(View v, int index) {
    }

}
