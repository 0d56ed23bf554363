/*
 * Lets the user edit a seven-day list of time periods with cool and heat setpoints, one day at a
 * time, in a swipe-to-delete list, and copy one day's periods to other days. Day lists are read
 * from and written into UtilsModeInfoChange, with the shown lists (getXQ1 to getXQ7) and the raw
 * lists (mRawData items1 to items7) changed at the same index on insert and replaced together on
 * copy. Sticky events supply the schedule name, the init data and the new-mode flag. Saving either
 * sends a masked, CRC-checked packet to the device through SocketClient, with SendHandler judging
 * the reply, or posts the schedule to the server through NetRequest and one of three result
 * callbacks.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.LPPReviewActivity;
import app.lpp.schedule.*;
import app.wifi.socket.SocketClient;
import api.callback.ResultHandler;
import api.NetRequest;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.InitBean;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfoChange;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChange;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.CloseActivity;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DualFueDateBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.InitSchedule;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ModeSetClose;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.PopupMode;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleChangeMode;
import com.bosch.tt.us.bcc100.util.CRC16Utils;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.Max8Dialog;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import app.popup.NumberPickerPopup;
import com.lb.auto_fit_textview.AutoResizeTextView;
import com.yydcdut.sdlv.SlideAndDragListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Edits the weekly LPP schedule and saves it to the server or sends it to the device.
 */
public class LPPScheduleInfoActivity extends BaseActivity implements SlideAndDragListView.OnMenuItemClickListener,
        SlideAndDragListView.OnListItemClickListener, View.OnTouchListener{

    /**
     * Bundle key under which onSaveInstanceState stores currentState.
     */
    private static final String STATE_FRAGMENT_SHOW = "STATE_FRAGMENT_SHOW";
    /**
     * Reset to 0 on every day change in selectDay and saved with the instance state under
     * STATE_FRAGMENT_SHOW.
     */
    public int currentState = 0;
    @BindView(R.id.iv_head_left)
    public ImageView ivHeadLeft;
    @BindView(R.id.btn_head_right)
    public Button ivHeadRight;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView tvHeadDesc;
    @BindView(R.id.tv_XQ1)
    public TextView tvXQ1;
    @BindView(R.id.tv_XQ2)
    public TextView tvXQ2;
    @BindView(R.id.tv_XQ3)
    public TextView tvXQ3;
    @BindView(R.id.tv_XQ4)
    public TextView tvXQ4;
    @BindView(R.id.tv_XQ5)
    public TextView tvXQ5;
    @BindView(R.id.tv_XQ6)
    public TextView tvXQ6;
    @BindView(R.id.tv_XQ7)
    public TextView tvXQ7;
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
    @BindView(R.id.tv_add_period)
    public Button tvAddPeriod;
    @BindView(R.id.rv_schedule_item)
    public SlideAndDragListView rvScheduleItem;
    @BindView(R.id.tv_copy_schedule)
    public Button tvCopySchedule;
    /**
     * Starts at -1 so onCreate can default it to today, unless an event handler has already picked
     * the first empty day.
     */
    public int selectedDay = -1;  // 1 (Monday) to 7 (Sunday)
    /**
     * Filled once in onCreate in ascending order, as whole degrees with the unit sign appended: 7℃
     * to 38℃ (32 entries) or 45℉ to 99℉ (55 entries). Setpoints are handled as indexes into it, so
     * a higher index is always warmer.
     */
    public ArrayList<String> tempList; // Temperature List
    /**
     * Rebuilt by buildTimeOptions for the period at editIndex and handed to the picker by
     * showTimePicker.
     */
    public ArrayList<String> timeOptions = new ArrayList<>(); // start times offered by the picker
    public ArrayList<String> altTimeOptions = new ArrayList<>();
    /**
     * Either "℃" or "℉", chosen in onCreate together with tempList; it is stripped from list
     * entries before they are stored in a period's t field.
     */
    public String tempUnit;
    public boolean is24Hour = false; // Default is24Hour -->false
    /**
     * Checked by the add-period click; at this size limitDialog is shown instead of inserting.
     */
    public int maxItems = 8; //limit 8 periods per day
    /**
     * Length in minutes of the smallest step; a last period exactly this long cannot be split by
     * the add-period button.
     */
    public int periodLength = 15;
    /**
     * Period list of selectedDay as returned by getXQ1 to getXQ7; null until the first
     * refreshItems call in onCreate. Every edit method works on it through editIndex or its last
     * position.
     */
    public List<ModeInfo.DataBean.ItemsBean> currentItems = null;
    /**
     * Target days for copying, held as the strings "1" to "7"; toggled by the week buttons and
     * cleared after a successful copy.
     */
    public List<String> selectedWeekdays = new ArrayList<>();
    /**
     * Schedule data fetched in onCreate; saveSchedule reads its name, model id, mode and unit, so
     * it must not be null when saving to the server.
     */
    public ModeInfoChange modeInfo;
    public DeviceEntry deviceEntry;
    /**
     * Which setpoint the picker edits: showTempPicker uses 2 for heat and 3 for cool, and any
     * other value shows no temperature picker.
     */
    public int pickerMode = -1;
    /**
     * Index in currentItems of the period being edited; buildTimeOptions, showTimePicker,
     * showTempPicker and adjustTemperature all read it.
     */
    public int editIndex = 0;
    /**
     * Chooses setRuleByName over setRule in saveSchedule; set by the PopupMode, InitSchedule and
     * ScheduleChangeMode handlers.
     */
    public boolean isNewMode = false;
    /**
     * Name from the InitSchedule event, written into the device packet and zero-padded to at least
     * 20 bytes.
     */
    public String scheduleName;
    /**
     * Intent extra that routes saving to the device socket instead of the server, forces the
     * Fahrenheit list and reads the clock format from the "mIs24" extra.
     */
    public boolean theOnlyData;
    public Menu swipeMenu;
    /**
     * Minimum index gap between the cool and heat entries in tempList that adjustTemperature
     * enforces; taken from the device's auto offset, rounded, or 3 for Celsius and 5 otherwise.
     */
    public int tempOffset;
    public String extraText;
    /**
     * Static, like is24String, homeId and macAddress, so the static SendHandler can pass them on
     * to LPPReviewActivity.
     */
    public static String autoTime;
    public static String is24String;
    public CopySuccessDialog copySuccessDialog;
    /**
     * Shows both the eight-period limit and the incomplete-week message when saving.
     */
    public Max8Dialog limitDialog;
    public Max8Dialog messageDialog;
    public NumberPickerPopup pickerPopup;
    public ScheduleItemAdapter adapter;
    public InitBean initBean;
    /**
     * True while a packet is being sent; it blocks building another one until resetSendState
     * clears it.
     */
    public boolean sending;
    public SocketClient dataSender;
    /**
     * Set just before connecting; SendHandler accepts a reply only while it is true and clears it
     * on success, so later replies are ignored.
     */
    public boolean waitingResult;
    public static String homeId;
    public static String macAddress;
    /**
     * Passed to SocketClient.connect; its handleMessage evaluates the device's reply.
     */
    public LPPScheduleInfoActivity.SendHandler handler;

    /**
     * Acts only on button 0 of a left swipe, the single delete item added in onCreate; other
     * buttons and directions do nothing, and the return value is 1 in every case.
     */
    @Override
    public int onMenuItemClick(View view, int itemPosition, int buttonPosition, int direction){
        if(direction == -1 && buttonPosition == 0){
            // A day must keep at least one period, so deleting the last remaining one shows the
            // cantdelete message instead of the confirm dialog.
            final boolean b = currentItems.size() > 1;
            if(b){
                MaterialDialog.Builder builder2 = UIUtils.createDialogTwo(LPPScheduleInfoActivity.this,
                        Utils.getString(R.string.delete_title), Utils.getString(R.string.delete_mess),
                        Utils.getString(R.string.YES), Utils.getString(R.string.NO));
                // 删除模式日程
                builder2.onPositive(new ScheduleItemDeleteCallback(LPPScheduleInfoActivity.this, itemPosition));
                builder2.onNegative(new ScheduleDialogDismissCallback(LPPScheduleInfoActivity.this));
                builder2.show();

            } else{
                messageDialog.setText(Utils.getString(R.string.cantdelete));
                messageDialog.show();
            }
        }
        return 1;
    }

    @Override
    public void onListItemClick(View view, int position){
    }

    /**
     * Replaces the part of the period's t after the dash, where insertPeriod stores the heat
     * value, with c minus its unit sign: t "78-70" and c "68℉" give "78-68". A t without a dash
     * stays unchanged.
     */
    public final void setUpperTemp(int position, String c) {
        if (c.contains("℃")) {
            c = c.replace("℃", "");
        } else if (c.contains("℉")) {
            c = c.replace("℉", "");
        }

        String currentTemp = currentItems.get(position).t;
        if(currentTemp.contains("-")){
            String front = currentTemp.substring(0, currentTemp.indexOf("-")+1); // the part up to and including the dash
            currentItems.get(position).t = front + c;
        }
    }

    /**
     * Replaces the part of t before the dash, where insertPeriod stores the cool value: t "78-70"
     * and h "80℉" give "80-70". A t without a dash stays unchanged.
     */
    public final void setLowerTemp(int position, String h) {
        if (h.contains("℃")) {
            h = h.replace("℃", "");
        } else if (h.contains("℉")) {
            h = h.replace("℉", "");
        }

        String currentTemp = currentItems.get(position).t;
        if(currentTemp.contains("-")){
            String front = currentTemp.substring(currentTemp.indexOf("-")); // the part from the dash on
            currentItems.get(position).t = h + front;
        }
    }

    /**
     * Only 1 to 7 change the highlight, selectedDay and the shown list; any other number just
     * reruns updateWeekButtons and resets currentState. selectedDay must be set before
     * refreshItems, which reads it.
     */
    public final void selectDay(int dayNumber) {
        switch (dayNumber) {
            case 1:
                highlightDay(1);
                selectedDay = 1;
                refreshItems();
                break;
            case 2:
                highlightDay(2);
                selectedDay = 2;
                refreshItems();
                break;
            case 3:
                highlightDay(3);
                selectedDay = 3;
                refreshItems();
                break;
            case 4:
                highlightDay(4);
                selectedDay = 4;
                refreshItems();
                break;
            case 5:
                highlightDay(5);
                selectedDay = 5;
                refreshItems();
                break;
            case 6:
                highlightDay(6);
                selectedDay = 6;
                refreshItems();
                break;
            case 7:
                highlightDay(7);
                selectedDay = 7;
                refreshItems();
                break;
            default:
                break;
        }
        // Runs after the new day is set so that day's copy-target button is the one disabled.
        updateWeekButtons();
        currentState = 0;
    }

    /**
     * Resets all seven day labels to the plain colour and weight, then marks the given day; a
     * number outside 1 to 7 leaves every label plain.
     */
    public final void highlightDay(int dayNumber) {
        // Highlight the currently selected day
        tvXQ1.setTextColor(Utils.getColor(R.color.list_text_color));
        tvXQ2.setTextColor(Utils.getColor(R.color.list_text_color));
        tvXQ3.setTextColor(Utils.getColor(R.color.list_text_color));
        tvXQ4.setTextColor(Utils.getColor(R.color.list_text_color));
        tvXQ5.setTextColor(Utils.getColor(R.color.list_text_color));
        tvXQ6.setTextColor(Utils.getColor(R.color.list_text_color));
        tvXQ7.setTextColor(Utils.getColor(R.color.list_text_color));
        UIUtils.setBoldDoub(tvXQ1, false);
        UIUtils.setBoldDoub(tvXQ2, false);
        UIUtils.setBoldDoub(tvXQ3, false);
        UIUtils.setBoldDoub(tvXQ4, false);
        UIUtils.setBoldDoub(tvXQ5, false);
        UIUtils.setBoldDoub(tvXQ6, false);
        UIUtils.setBoldDoub(tvXQ7, false);
        switch (dayNumber) {
            case 1:
                tvXQ1.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(tvXQ1, true);
                break;
            case 2:
                tvXQ2.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(tvXQ2, true);
                break;
            case 3:
                tvXQ3.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(tvXQ3, true);
                break;
            case 4:
                tvXQ4.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(tvXQ4, true);
                break;
            case 5:
                tvXQ5.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(tvXQ5, true);
                break;
            case 6:
                tvXQ6.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(tvXQ6, true);
                break;
            case 7:
                tvXQ7.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(tvXQ7, true);
                break;
            default:
                break;
        }
    }

    /**
     * Appends a period after the last one, or a whole-day period if the day is empty.
     */
    public final void insertPeriod() {
        if (currentItems != null && currentItems.size() > 0) {
            // update the last period;
            int lastPosition = currentItems.size() - 1;
            // nextPosition always equals the size, so the check below picks index 0, and the new
            // period ends where the first period of the day starts.
            int nextPosition = lastPosition + 1;
            // the period following the last one wraps around to the first
            ModeInfo.DataBean.ItemsBean lastTimeStamp = currentItems.get(nextPosition >= currentItems.size() ? 0 : nextPosition);
            String primaryTime = UtilsModeInfoChange.getStartTimeValue(currentItems.get(lastPosition).h); // start of the last period
            String startTime = UtilsModeInfoChange.getStartTimeValue(lastTimeStamp.h);
            String inverseTime = TimeFormatUtils.formatTimeToHour(TimeFormatUtils.formatTimeToMinute(primaryTime, is24Hour) + 15, is24Hour); // 15 minutes after that start
            // The last period is cut to its first 15 minutes and the new one takes the rest: with
            // the last period starting at minute 360 and the first at minute 0, the last becomes
            // 360 to 375 and the new one 375 to 0.
            currentItems.get(lastPosition).h = primaryTime + "-" + inverseTime;
            // Two beans are built: timestamp for the shown list and newRawtimestamp for the raw
            // list in mRawData, whose h is only set to "0".
            ModeInfo.DataBean.ItemsBean timestamp = new ModeInfo.DataBean.ItemsBean();
            ModeInfo.DataBean.ItemsBean newRawtimestamp = new ModeInfo.DataBean.ItemsBean();
            timestamp.h = inverseTime + "-" + startTime;
            newRawtimestamp.h = "0";
            String[] tempsList = tempList.toArray(new String[0]);
            // The new period copies the last period's setpoints rounded to tempList entries; each
            // rounded value must be in tempList, otherwise indexOf gives -1 and get(-1) throws
            // IndexOutOfBoundsException.
            int indexcool = tempList.indexOf(UtilsModeInfoChange.getCoolRoundedValue(currentItems.get(lastPosition).t, tempUnit));// cool index
            int indexHeat = tempList.indexOf(UtilsModeInfoChange.getHeatRoundedValue(currentItems.get(lastPosition).t, tempUnit)); // heat index
            String cool = tempList.get(indexcool);
            String heat = tempList.get(indexHeat);
            // The unit sign is stripped so t holds plain numbers as "cool-heat"; heat is taken to
            // carry the same sign as cool.
            if (cool.contains("℃")) {
                cool = cool.replace("℃", "");
                heat = heat.replace("℃", "");
            } else if (cool.contains("℉")) {
                cool = cool.replace("℉", "");
                heat = heat.replace("℉", "");
            }
            timestamp.t = cool + "-" + heat;
            timestamp._isOpen = false;
            timestamp.c = "0";

            // 把新建的日程放到原始数据去
            newRawtimestamp.t = cool + "-" + heat;
            newRawtimestamp._isOpen = false;
            newRawtimestamp.c = "0";
            LogUtil.i("LPPScheduleInfoActivity", "mInsertBean:");
            // Both lists get the new bean at the same index, so the raw and shown lists keep
            // matching positions; the day's raw list must have at least nextPosition entries, or
            // add throws.
            currentItems.add(nextPosition, timestamp);
            // A selectedDay outside 1 to 7 adds to the shown list only.
            switch (selectedDay) {
                case 1:
                    UtilsModeInfoChange.mRawData.data.items1.add(nextPosition, newRawtimestamp);
                    break;
                case 2:
                    UtilsModeInfoChange.mRawData.data.items2.add(nextPosition, newRawtimestamp);
                    break;
                case 3:
                    UtilsModeInfoChange.mRawData.data.items3.add(nextPosition, newRawtimestamp);
                    break;
                case 4:
                    UtilsModeInfoChange.mRawData.data.items4.add(nextPosition, newRawtimestamp);
                    break;
                case 5:
                    UtilsModeInfoChange.mRawData.data.items5.add(nextPosition, newRawtimestamp);
                    break;
                case 6:
                    UtilsModeInfoChange.mRawData.data.items6.add(nextPosition, newRawtimestamp);
                    break;
                case 7:
                    UtilsModeInfoChange.mRawData.data.items7.add(nextPosition, newRawtimestamp);
                    break;
                default:
                    break;
            }
        } else{
            // Empty day: one period from minute 0 to minute 1440, covering the whole day.
            String primaryTime = TimeFormatUtils.formatTimeToHour(0, is24Hour);
            ModeInfo.DataBean.ItemsBean timestamp = new ModeInfo.DataBean.ItemsBean();
            ModeInfo.DataBean.ItemsBean newRawtimestamp = new ModeInfo.DataBean.ItemsBean();
            timestamp.h = primaryTime + "-" + TimeFormatUtils.formatTimeToHour(1440, is24Hour);
            newRawtimestamp.h = "0";
            // Default setpoints in cool-heat order: 25 and 21 for Celsius, 78 and 70 otherwise.
            if (tempUnit.equalsIgnoreCase("℃")) {
                timestamp.t = "25-21";
            } else {
                timestamp.t = "78-70";
            }

            timestamp._isOpen = false;
            timestamp.c = "0";
            if (tempUnit.equalsIgnoreCase("℃")) {
                newRawtimestamp.t = "25-21";
            } else {
                newRawtimestamp.t = "78-70";
            }

            // 把新建的日程放到原始数据去

            newRawtimestamp._isOpen = false;
            newRawtimestamp.c = "0";
            // Both lists receive their first entry at index 0.
            currentItems.add(0, timestamp);
            switch (selectedDay) {
                case 1:
                    UtilsModeInfoChange.mRawData.data.items1.add(0, newRawtimestamp);
                    break;
                case 2:
                    UtilsModeInfoChange.mRawData.data.items2.add(0, newRawtimestamp);
                    break;
                case 3:
                    UtilsModeInfoChange.mRawData.data.items3.add(0, newRawtimestamp);
                    break;
                case 4:
                    UtilsModeInfoChange.mRawData.data.items4.add(0, newRawtimestamp);
                    break;
                case 5:
                    UtilsModeInfoChange.mRawData.data.items5.add(0, newRawtimestamp);
                    break;
                case 6:
                    UtilsModeInfoChange.mRawData.data.items6.add(0, newRawtimestamp);
                    break;
                case 7:
                    UtilsModeInfoChange.mRawData.data.items7.add(0, newRawtimestamp);
                    break;
                default:
                    break;
            }
        }
        // refreshItems reloads the day list and marks every period closed; setSelection with the
        // size scrolls to the last row.
        refreshItems();
        rvScheduleItem.setSelection(currentItems.size());
        rvScheduleItem.closeSlidedItem();
    }

    /**
     * Fills timeOptions with the start times, in 15-minute steps, that the period at editIndex may
     * take: after the previous period's start and before the next period's start. With periods
     * starting at 0, 360 and 720 and editIndex 1, the options are 15 to 705; for the last period
     * the end is 1440, so options go up to 1425. Any exception, for example on an empty list, is
     * printed and leaves the list as far as it was filled.
     */
    public final void buildTimeOptions() {
        try {
            LogUtil.i("LPPScheduleInfoActivity", "creat:" + editIndex);
            if (altTimeOptions == null) {
                altTimeOptions = new ArrayList<>();
            }
            if (timeOptions == null) {
                timeOptions = new ArrayList<>();
            }
            timeOptions.clear();
            ModeInfo.DataBean.ItemsBean itemsBean = null;
            List<ModeInfo.DataBean.ItemsBean> itemList = currentItems;
            // For editIndex 0 the bean read is the period itself, but its start is replaced by 0
            // below, so the first period's options always begin at midnight.
            if (editIndex == 0) {
                itemsBean = itemList.get(editIndex);
            } else {
                itemsBean = itemList.get(editIndex - 1);
            }
            int startTime = TimeFormatUtils.formatTimeToMinute(UtilsModeInfoChange.getStartTimeValue(itemsBean.h), is24Hour);
            int endTime = 0;
            int position = editIndex + 1;
            if (position == itemList.size()) {
                endTime = 0;
            } else {
                endTime = TimeFormatUtils.formatTimeToMinute(UtilsModeInfoChange.getStartTimeValue(itemList.get(position).h), is24Hour);
            }
            LogUtil.i("LPPScheduleInfoActivity", "creat:2:" + endTime);
            // An end of 0 means there is no next period, or the next one starts at midnight; both
            // are treated as the end of the day, 1440.
            if (endTime == 0) {
                endTime = 1440;
            }
            if (editIndex == 0) {
                startTime = 0;
            } else {
                // The previous period must keep at least 15 minutes, so the first option is one
                // step after its start.
                startTime = startTime + 15;
            }
            for (int i = startTime; i < endTime; i += 15) {
                String time = TimeFormatUtils.formatTimeToHour(i, is24Hour);
                timeOptions.add(time);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets selectedDay to the lowest-numbered day with no periods and leaves it unchanged when
     * every day has some; it neither highlights a label nor reloads the list.
     */
    public final void selectFirstEmptyDay() {
        if (UtilsModeInfoChange.getXQ1().size() <= 0) {
            selectedDay = 1;
        } else if (UtilsModeInfoChange.getXQ2().size() <= 0) {
            selectedDay = 2;
        } else if (UtilsModeInfoChange.getXQ3().size() <= 0) {
            selectedDay = 3;
        } else if (UtilsModeInfoChange.getXQ4().size() <= 0) {
            selectedDay = 4;
        } else if (UtilsModeInfoChange.getXQ5().size() <= 0) {
            selectedDay = 5;
        } else if (UtilsModeInfoChange.getXQ6().size() <= 0) {
            selectedDay = 6;
        } else if (UtilsModeInfoChange.getXQ7().size() <= 0) {
            selectedDay = 7;
        }
    }

    /**
     * Points currentItems at the list for selectedDay (unchanged for any other value), marks every
     * period closed and hands the list to the adapter. The adapter must already exist, so onCreate
     * calls this only after creating it.
     */
    public void refreshItems() {
        switch (selectedDay) {
            case 1:
                currentItems = UtilsModeInfoChange.getXQ1();
                break;
            case 2:
                currentItems = UtilsModeInfoChange.getXQ2();
                break;
            case 3:
                currentItems = UtilsModeInfoChange.getXQ3();
                break;
            case 4:
                currentItems = UtilsModeInfoChange.getXQ4();
                break;
            case 5:
                currentItems = UtilsModeInfoChange.getXQ5();
                break;
            case 6:
                currentItems = UtilsModeInfoChange.getXQ6();
                break;
            case 7:
                currentItems = UtilsModeInfoChange.getXQ7();
                break;
            default:
                break;
        }
        for (int i = 0; i < currentItems.size(); i++) {
            currentItems.get(i)._isOpen = false;
        }
        // Refresh List.
        adapter.setItems(currentItems);
        rvScheduleItem.closeSlidedItem();
    }

    /**
     * Shows timeOptions with the edited period's current start preselected, falling back to the
     * first option when that start is not among them; buildTimeOptions must have run for the same
     * editIndex first.
     */
    public final void showTimePicker() {
        try {
            String[] arr = timeOptions.toArray(new String[0]);
            int startIndex = timeOptions.indexOf(UtilsModeInfoChange.getStartTimeValue(currentItems.get(editIndex).h));
            if (startIndex < 0) {
                startIndex = 0;
            }
            pickerPopup.showAnchored(rvScheduleItem);
            pickerPopup.setValues(arr, startIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the cool and heat setpoints of the edited period at least the auto offset apart.
     *
     * @param mContext the activity
     * @param up       true to raise the cool setpoint, false to lower the heat setpoint
     */
    public static void adjustTemperature(LPPScheduleInfoActivity mContext, boolean up) {
        // tempList is ascending, so the rule kept is indexHeat <= indexcool - tempOffset; when it
        // already holds, neither branch changes anything.
        String[] arr = mContext.tempList.toArray(new String[0]);
        int indexcool = mContext.tempList.indexOf(
                UtilsModeInfoChange.getCoolRoundedValue(mContext.currentItems.get(mContext.editIndex).t, mContext.tempUnit));// Cool index
        int indexHeat = mContext.tempList.indexOf(
                UtilsModeInfoChange.getHeatRoundedValue(mContext.currentItems.get(mContext.editIndex).t, mContext.tempUnit)); // Heat index
        LogUtil.i("LPPScheduleInfoActivity", "值22Cool" + indexcool);
        LogUtil.i("LPPScheduleInfoActivity", "值22Heat" + indexHeat);
        // the Celsius list has 32 entries, the Fahrenheit list 55; theOnlyData always uses the
        // Fahrenheit list
        if (!mContext.theOnlyData && mContext.deviceEntry != null && !TextUtils.isEmpty(mContext.deviceEntry.getTemp_unit())
                && mContext.deviceEntry.getTemp_unit().equalsIgnoreCase("C")) {
            // Cool too low to leave the gap, or not found (-1): heat goes to the lowest entry and
            // cool goes tempOffset entries above it, e.g. offset 3 gives 7℃ and 10℃.
            if (indexcool < mContext.tempOffset) {
                mContext.setUpperTemp(mContext.editIndex, arr[0]);
                mContext.setLowerTemp(mContext.editIndex, arr[mContext.tempOffset]);
            } else if (indexHeat >= indexcool - mContext.tempOffset) {
                // Gap broken, e.g. offset 3, cool index 10 (17℃) and heat index 9 (16℃): with up,
                // cool moves to index 12 (19℃); without it, heat moves to index 7 (14℃).
                if (up) {
                    if ((indexHeat + mContext.tempOffset) < 32) {
                        mContext.setLowerTemp(mContext.editIndex, arr[indexHeat + mContext.tempOffset]);
                    } else if ((indexHeat == 31)) {
                        mContext.setUpperTemp(mContext.editIndex, arr[31 - mContext.tempOffset]);
                        mContext.setLowerTemp(mContext.editIndex, arr[31]);
                    } else {
                        mContext.setUpperTemp(mContext.editIndex, arr[indexcool - mContext.tempOffset]);
                    }
                } else {
                    mContext.setUpperTemp(mContext.editIndex, arr[indexcool - mContext.tempOffset]);
                }
            }
        } else {
            // The same rules on the 55-entry list, whose top index is 54: offset 5, cool 75℉
            // (index 30) and heat 73℉ (index 28) give cool 78℉ with up, or heat 70℉ without it.
            if (indexcool < mContext.tempOffset) {
                mContext.setUpperTemp(mContext.editIndex, arr[0]);
                mContext.setLowerTemp(mContext.editIndex, arr[mContext.tempOffset]);
            } else if (indexHeat >= indexcool - mContext.tempOffset) {
                if (up) {
                    if ((indexHeat + mContext.tempOffset) < 55) {
                        mContext.setLowerTemp(mContext.editIndex, arr[indexHeat + mContext.tempOffset]);
                    } else if ((indexHeat == 54)) {
                        mContext.setUpperTemp(mContext.editIndex, arr[54 - mContext.tempOffset]);
                        mContext.setLowerTemp(mContext.editIndex, arr[54]);
                    } else {
                        mContext.setUpperTemp(mContext.editIndex, arr[indexcool - mContext.tempOffset]);
                    }
                } else {
                    mContext.setUpperTemp(mContext.editIndex, arr[indexcool - mContext.tempOffset]);
                }
            }
        }

    }

    // Reset the copy-target buttons and disable the one of the current day
    public final void updateWeekButtons() {
        // Only the buttons are reset; selectedWeekdays keeps its entries. Disabling the current
        // day's button keeps the user from picking the shown day as its own copy target.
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
        switch (selectedDay) {
            case 1:
                tvWeekM.setEnabled(false);
                tvWeekM.setBackgroundResource(R.drawable.shape_date_time_left_off);
                break;
            case 2:

                tvWeekT1.setEnabled(false);
                tvWeekT1.setBackgroundColor(Utils.getColor(R.color.darkgrey));
                break;
            case 3:
                tvWeekW.setEnabled(false);
                tvWeekW.setBackgroundColor(Utils.getColor(R.color.darkgrey));

                break;
            case 4:
                tvWeekT2.setEnabled(false);
                tvWeekT2.setBackgroundColor(Utils.getColor(R.color.darkgrey));
                break;
            case 5:
                tvWeekF.setEnabled(false);
                tvWeekF.setBackgroundColor(Utils.getColor(R.color.darkgrey));
                break;
            case 6:
                tvWeekS1.setEnabled(false);
                tvWeekS1.setBackgroundColor(Utils.getColor(R.color.darkgrey));
                break;
            case 7:
                tvWeekS2.setEnabled(false);
                tvWeekS2.setBackgroundResource(R.drawable.shape_date_time_right_off);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the picker on tempList with the edited period's heat (pickerMode 2) or cool
     * (pickerMode 3) entry preselected; if either rounded setpoint is missing from tempList, it
     * returns without showing anything.
     */
    public final void showTempPicker() {
        try {
            String[] arr = tempList.toArray(new String[0]);
            int indexcool = tempList.indexOf(
                    UtilsModeInfoChange.getCoolRoundedValue(currentItems.get(editIndex).t, tempUnit));// cool index
            int indexHeat = tempList.indexOf(
                    UtilsModeInfoChange.getHeatRoundedValue(currentItems.get(editIndex).t, tempUnit)); // heat index
            LogUtil.i("LPPScheduleInfoActivity", "indexcool:" + UtilsModeInfoChange.getCoolRoundedValue(currentItems.get(editIndex).t, tempUnit));
            LogUtil.i("LPPScheduleInfoActivity", "indexHeat:" + UtilsModeInfoChange.getHeatRoundedValue(currentItems.get(editIndex).t, tempUnit));
            if (indexcool == -1 || indexHeat == -1) {
                return;
            }

            switch (pickerMode) {
                case 2: // heat
                    pickerPopup.showAnchored(rvScheduleItem);
                    pickerPopup.setValues(arr, indexHeat);
                    break;
                case 3: // cool
                    pickerPopup.showAnchored(rvScheduleItem);
                    pickerPopup.setValues(arr, indexcool);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Single click handler for the save button, the day tabs, the copy-target buttons, and the
     * copy and add buttons.
     */
    @OnClick({R.id.btn_head_right, R.id.tv_XQ1, R.id.tv_XQ2, R.id.tv_XQ3, R.id.tv_XQ4, R.id.tv_XQ5, R.id.tv_copy_schedule
            , R.id.tv_XQ6, R.id.tv_XQ7, R.id.tv_add_period, R.id.tv_week_m, R.id.tv_week_s2, R.id.tv_week_f, R.id.tv_week_s1
            , R.id.tv_week_t2, R.id.tv_week_t1, R.id.tv_week_w})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_week_m:
                // Each target button toggles its day number in selectedWeekdays and its highlight;
                // Monday and Sunday use drawables, the others the btn_bg colour.
                if (selectedWeekdays.contains("1")) {
                    selectedWeekdays.remove("1");
                    tvWeekM.setBackgroundColor(Utils.getColor(R.color.transparent));
                } else {
                    tvWeekM.setBackgroundResource(R.drawable.shape_date_time_left);
                    selectedWeekdays.add("1");
                }
                break;
            case R.id.tv_week_t1:
                if (selectedWeekdays.contains("2")) {
                    selectedWeekdays.remove("2");
                    tvWeekT1.setBackgroundColor(Utils.getColor(R.color.transparent));
                } else {
                    tvWeekT1.setBackgroundColor(Utils.getColor(R.color.btn_bg));
                    selectedWeekdays.add("2");
                }
                break;
            case R.id.tv_week_w:
                if (selectedWeekdays.contains("3")) {
                    selectedWeekdays.remove("3");
                    tvWeekW.setBackgroundColor(Utils.getColor(R.color.transparent));
                } else {
                    tvWeekW.setBackgroundColor(Utils.getColor(R.color.btn_bg));
                    selectedWeekdays.add("3");
                }
                break;
            case R.id.tv_week_t2:
                if (selectedWeekdays.contains("4")) {
                    selectedWeekdays.remove("4");
                    tvWeekT2.setBackgroundColor(Utils.getColor(R.color.transparent));
                } else {
                    tvWeekT2.setBackgroundColor(Utils.getColor(R.color.btn_bg));
                    selectedWeekdays.add("4");
                }
                break;
            case R.id.tv_week_f:
                if (selectedWeekdays.contains("5")) {
                    selectedWeekdays.remove("5");
                    tvWeekF.setBackgroundColor(Utils.getColor(R.color.transparent));
                } else {
                    tvWeekF.setBackgroundColor(Utils.getColor(R.color.btn_bg));
                    selectedWeekdays.add("5");
                }
                break;
            case R.id.tv_week_s1:
                if (selectedWeekdays.contains("6")) {
                    selectedWeekdays.remove("6");
                    tvWeekS1.setBackgroundColor(Utils.getColor(R.color.transparent));
                } else {
                    tvWeekS1.setBackgroundColor(Utils.getColor(R.color.btn_bg));
                    selectedWeekdays.add("6");
                }
                break;
            case R.id.tv_week_s2:
                if (selectedWeekdays.contains("7")) {
                    selectedWeekdays.remove("7");
                    tvWeekS2.setBackgroundColor(Utils.getColor(R.color.transparent));
                } else {
                    tvWeekS2.setBackgroundResource(R.drawable.shape_date_time_right);
                    selectedWeekdays.add("7");
                }
                break;

            case R.id.tv_XQ1:
                selectDay(1);
                break;
            case R.id.tv_XQ2:
                selectDay(2);
                break;
            case R.id.tv_XQ3:
                selectDay(3);
                break;
            case R.id.tv_XQ4:
                selectDay(4);
                break;
            case R.id.tv_XQ5:
                selectDay(5);
                break;
            case R.id.tv_XQ6:
                selectDay(6);
                break;
            case R.id.tv_XQ7:
                selectDay(7);
                break;
            // A copy needs at least one target and a non-empty source day; each chosen day's shown
            // and raw lists are emptied and refilled from getNetList of the selected day's lists.
            case R.id.tv_copy_schedule:
                if (selectedWeekdays.size() <= 0) {
                    messageDialog.setText(Utils.getString(R.string.copy_select));
                    messageDialog.show();
                } else {
                    List<ModeInfo.DataBean.ItemsBean> item = new ArrayList<>();
                    List<ModeInfo.DataBean.ItemsBean> rawData = new ArrayList<>();
                    switch (selectedDay) {
                        // 获取待复制的数据
                        case 1:
                            item = UtilsModeInfoChange.getXQ1();
                            rawData = UtilsModeInfoChange.getRawXQ1();
                            break;
                        case 2:
                            item = UtilsModeInfoChange.getXQ2();
                            rawData = UtilsModeInfoChange.getRawXQ2();
                            break;
                        case 3:
                            item = UtilsModeInfoChange.getXQ3();
                            rawData = UtilsModeInfoChange.getRawXQ3();
                            break;
                        case 4:
                            item = UtilsModeInfoChange.getXQ4();
                            rawData = UtilsModeInfoChange.getRawXQ4();
                            break;
                        case 5:
                            item = UtilsModeInfoChange.getXQ5();
                            rawData = UtilsModeInfoChange.getRawXQ5();
                            break;
                        case 6:
                            item = UtilsModeInfoChange.getXQ6();
                            rawData = UtilsModeInfoChange.getRawXQ6();
                            break;
                        case 7:
                            item = UtilsModeInfoChange.getXQ7();
                            rawData = UtilsModeInfoChange.getRawXQ7();
                            break;
                        default:
                            break;
                    }
                    if (item.size() <= 0) {
                        messageDialog.setText(Utils.getString(R.string.please_add_schedule_once));
                        messageDialog.show();
                    } else {
                        if (selectedWeekdays.contains("1")) {

                            UtilsModeInfoChange.getXQ1().clear();
                            UtilsModeInfoChange.getRawXQ1().clear();
                            UtilsModeInfoChange.getXQ1().addAll(UtilsModeInfoChange.getNetList(item));
                            UtilsModeInfoChange.getRawXQ1().addAll(UtilsModeInfoChange.getNetList(rawData));
                        }
                        if (selectedWeekdays.contains("2")) {
                            UtilsModeInfoChange.getXQ2().clear();
                            UtilsModeInfoChange.getRawXQ2().clear();
                            UtilsModeInfoChange.getXQ2().addAll(UtilsModeInfoChange.getNetList(item));
                            UtilsModeInfoChange.getRawXQ2().addAll(UtilsModeInfoChange.getNetList(rawData));
                        }
                        if (selectedWeekdays.contains("3")) {
                            UtilsModeInfoChange.getXQ3().clear();
                            UtilsModeInfoChange.getRawXQ3().clear();
                            UtilsModeInfoChange.getXQ3().addAll(UtilsModeInfoChange.getNetList(item));
                            UtilsModeInfoChange.getRawXQ3().addAll(UtilsModeInfoChange.getNetList(rawData));
                        }
                        if (selectedWeekdays.contains("4")) {
                            UtilsModeInfoChange.getXQ4().clear();
                            UtilsModeInfoChange.getRawXQ4().clear();
                            UtilsModeInfoChange.getXQ4().addAll(UtilsModeInfoChange.getNetList(item));
                            UtilsModeInfoChange.getRawXQ4().addAll(UtilsModeInfoChange.getNetList(rawData));
                        }
                        if (selectedWeekdays.contains("5")) {
                            UtilsModeInfoChange.getXQ5().clear();
                            UtilsModeInfoChange.getRawXQ5().clear();
                            UtilsModeInfoChange.getXQ5().addAll(UtilsModeInfoChange.getNetList(item));
                            UtilsModeInfoChange.getRawXQ5().addAll(UtilsModeInfoChange.getNetList(rawData));
                        }
                        if (selectedWeekdays.contains("6")) {
                            UtilsModeInfoChange.getXQ6().clear();
                            UtilsModeInfoChange.getRawXQ6().clear();
                            UtilsModeInfoChange.getXQ6().addAll(UtilsModeInfoChange.getNetList(item));
                            UtilsModeInfoChange.getRawXQ6().addAll(UtilsModeInfoChange.getNetList(rawData));
                        }
                        if (selectedWeekdays.contains("7")) {
                            UtilsModeInfoChange.getXQ7().clear();
                            UtilsModeInfoChange.getRawXQ7().clear();
                            UtilsModeInfoChange.getXQ7().addAll(UtilsModeInfoChange.getNetList(item));
                            UtilsModeInfoChange.getRawXQ7().addAll(UtilsModeInfoChange.getNetList(rawData));
                        }
                        // After a copy the targets are cleared, the buttons are reset and the
                        // current day is reloaded.
                        copySuccessDialog.show();
                        selectedWeekdays.clear();
                        updateWeekButtons();
                        refreshItems();
                    }

                }
                break;
            // Adding is refused at maxItems periods; otherwise the last period is split, or a
            // whole-day period is added to an empty day.
            case R.id.tv_add_period:
                if (currentItems.size() >= maxItems) {
                    limitDialog.show();
                } else if (currentItems.size() > 0) {
                    int lastPosition = currentItems.size() - 1;
                    String position1 = currentItems.get(lastPosition).h;
                    String lastStartTime = UtilsModeInfoChange.getStartTimeValue(position1);
                    String lastEndTime = UtilsModeInfoChange.getEndTimeValue(position1);
                    int startMinute = TimeFormatUtils.formatTimeToMinute(lastStartTime, is24Hour);
                    int length = TimeFormatUtils.formatTimeToMinute(lastEndTime, is24Hour) - startMinute;
                    // a last period starting at 23:45 or later, or only one step long, can't be split
                    int splitLimit = 1425;
                    // 1425 is 23:45 in minutes. The length is end minus start; when the end reads
                    // as minute 0 it is negative, so a 15-minute last period starting at 1425
                    // gives 0 - 1425 = periodLength - 1440 and is caught by the third test.
                    if (startMinute >= splitLimit || length == periodLength || length == (periodLength - 1440)) {
                        LogUtil.i("LPPScheduleInfoActivity", "走了1：" + (TimeFormatUtils.formatTimeToMinute(lastEndTime, is24Hour) - TimeFormatUtils.formatTimeToMinute(lastStartTime, is24Hour)));
                        UIUtils.showToast(LPPScheduleInfoActivity.this, Utils.getString(R.string.cantinsert));
                    } else {
                        insertPeriod();
                    }
                } else {
                    insertPeriod();
                }
                break;
            // Saving needs at least one period on every day of the week; otherwise limitDialog
            // shows schedule_not_error.
            case R.id.btn_head_right:
                if (UtilsModeInfoChange.getXQ1().size() <= 0 || UtilsModeInfoChange.getXQ2().size() <= 0 || UtilsModeInfoChange.getXQ3().size() <= 0 ||
                        UtilsModeInfoChange.getXQ4().size() <= 0 || UtilsModeInfoChange.getXQ5().size() <= 0 || UtilsModeInfoChange.getXQ6().size() <= 0
                        || UtilsModeInfoChange.getXQ7().size() <= 0) {
                    limitDialog.setText(Utils.getString(R.string.schedule_not_error));
                    limitDialog.show();
                } else {
                    // Device path: the packet is sent only when the current SSID from getSSid
                    // equals initBean.ssid; initBean comes from the InitSchedule event.
                    if (theOnlyData) {

                        Utils.showWaitMess(this);
                        String sSid = getSSid();

                        if (initBean.ssid != null) {
                            if (!TextUtils.isEmpty(sSid) && sSid.equals(initBean.ssid)) {
                                waitingResult = true;
                                // The socket is connected with handler before sending so the reply
                                // reaches SendHandler; the save button stays hidden until
                                // resetSendState shows it again.
                                dataSender = SocketClient.getInstance();
                                dataSender.connect(handler);
                                ivHeadRight.setVisibility(View.INVISIBLE);

                                if (!sending) {
                                    sending = true;

                                    if (dataSender != null) {
                                        byte[] header = {(byte) 0x9A, (byte) 0xFF}; // 数据开头
                                        byte[] modeHeader = {0x00, 0x00, 0x00, 0x02, 0x03};
                                        // The frame is the header and the length, then the masked
                                        // command byte, modeHeader, name and seven day blocks,
                                        // then the CRC of the masked part.
                                        byte[] modeName = scheduleName.getBytes(); //The model name

                                        byte[] cmdName = null;
                                        // Names shorter than 20 bytes get zero bytes appended, so
                                        // a 4-byte name gets 16; longer names are sent whole,
                                        // making the field longer than 20. getBytes uses the
                                        // platform default charset.
                                        if (modeName.length < 20) {
                                            //当所占位数小于20时，需要在后面补零
                                            byte[] emptyName = new byte[20 - modeName.length];
                                            cmdName = CRC16Utils.addBytess(modeName, emptyName);
                                        } else {
                                            cmdName = modeName;
                                        }

                                        // The seven day blocks follow the name in day order 1 to
                                        // 7.
                                        byte[] mac = CRC16Utils.addBytess(modeHeader, cmdName);
                                        mac = CRC16Utils.addBytess(mac, encodeItems(UtilsModeInfoChange.getXQ1()));
                                        mac = CRC16Utils.addBytess(mac, encodeItems(UtilsModeInfoChange.getXQ2()));
                                        mac = CRC16Utils.addBytess(mac, encodeItems(UtilsModeInfoChange.getXQ3()));
                                        mac = CRC16Utils.addBytess(mac, encodeItems(UtilsModeInfoChange.getXQ4()));
                                        mac = CRC16Utils.addBytess(mac, encodeItems(UtilsModeInfoChange.getXQ5()));
                                        mac = CRC16Utils.addBytess(mac, encodeItems(UtilsModeInfoChange.getXQ6()));
                                        mac = CRC16Utils.addBytess(mac, encodeItems(UtilsModeInfoChange.getXQ7()));

                                        // The length counts the command byte, the body and the two
                                        // CRC bytes: mac.length + 1 + 2.
                                        byte[] len1 = CRC16Utils.int16Tobyte(mac.length + 3);
                                        byte[] resultBuff = CRC16Utils.addBytess(header, len1);

                                        byte[] value3 = new byte[]{0x04}; //命令标识
                                        byte[] mac2 = CRC16Utils.addBytess(value3, mac);
                                        byte[] keys = initBean.code.getBytes();

                                        // the payload is XOR-ed with the device code
                                        for (int i = 0; i < mac2.length; i++) {
                                            // The key repeats every keys.length bytes, and the
                                            // header and length stay unmasked; initBean.code must
                                            // not be empty, or i % 0 throws ArithmeticException.
                                            mac2[i] = (byte) (mac2[i] ^ keys[i % keys.length]);
                                        }

                                        // The CRC is taken over the masked bytes and padded to
                                        // four hex digits, so a value such as 0x3a1 still yields
                                        // two bytes.
                                        String getStandardCrc16 = Integer.toHexString(CRC16Utils.calcCrc16(mac2));
                                        getStandardCrc16 = CRC16Utils.padLeft(getStandardCrc16, 4);
                                        byte[] result = CRC16Utils.hexString2Bytes(getStandardCrc16);
                                        byte[] last = CRC16Utils.addBytess(mac2, result);
                                        byte[] se = CRC16Utils.addBytess(resultBuff, last);
                                        dataSender.send(se);
                                    }
                                }
                            } else {
                                // Wrong network: the wait dialog is cleared and nothing is sent.
                                Utils.clearDialog();
                                Toast.makeText(this, Utils.getString(R.string.wifi_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // Server path for schedules not bound for the device.
                        saveSchedule();
                    }
                }
                break;
        }
        // Runs after every click, so the copy button is shown only while at least one target day
        // is chosen.
        final boolean b = selectedWeekdays != null && selectedWeekdays.size() > 0;
        if (b) {
            tvCopySchedule.setVisibility(View.VISIBLE);
        } else {
            tvCopySchedule.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one day's block: the period count, then heat×10, cool×10 and the start minute of each
     * period through int16Tobyte. A period "78-70" in ℉ starting at minute 360 adds 700, 780 and
     * 360. Every setpoint must round to an entry of tempList, otherwise strings[-1] throws.
     */
    public final byte[] encodeItems(List<ModeInfo.DataBean.ItemsBean> item) {
        byte[] day = CRC16Utils.hexString2Bytes(Integer.toHexString(item.size()));
        String[] strings = tempList.toArray(new String[0]);
        for (int i = 0; i < item.size(); i++) {
            int index = tempList.indexOf(
                    UtilsModeInfoChange.getCoolRoundedValue(item.get(i).t, tempUnit));
            double v = Double.parseDouble(strings[tempList.indexOf(
                    UtilsModeInfoChange.getHeatRoundedValue(item.get(i).t, tempUnit))].
                    replace(tempUnit, "")) * 10;
            double v1 = Double.parseDouble(strings[index].
                    replace(tempUnit, "")) * 10;

            // heat, cool and start minute of each period
            day = CRC16Utils.addBytess(day, CRC16Utils.int16Tobyte((int) v));
            day = CRC16Utils.addBytess(day, CRC16Utils.int16Tobyte((int) v1));
            int minute = TimeFormatUtils.formatTimeToMinute(UtilsModeInfoChange.getStartTimeValue(item.get(i).h), is24Hour);
            day = CRC16Utils.addBytess(day, CRC16Utils.int16Tobyte(minute));
        }
        return day;
    }


    @Override
    public void onSaveInstanceState(Bundle outState){
        outState.putInt(STATE_FRAGMENT_SHOW, currentState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_info_lpp);
        View.inflate(this, R.layout.activity_schedule_info_lpp, null);
        Log.e("啊哈哈哈","===");

        // theOnlyData is read first because it decides where is24Hour comes from and, further
        // down, which temperature list is built.
        theOnlyData = getIntent().getBooleanExtra("theOnlyData", false);
        if(theOnlyData){
            is24String = getIntent().getStringExtra("mIs24");
            // An "mIs24" value of "0" means 12-hour and anything else means 24-hour; with
            // theOnlyData the extra must be present, since equals on null throws.
            is24Hour = !is24String.equals("0");
        } else{
            is24Hour = TimeFormatUtils.is24LPP();
        }
        ButterKnife.bind(this);
        EventBusUtils.register(this);

        copySuccessDialog = new CopySuccessDialog(this);
        limitDialog = new Max8Dialog(this);
        messageDialog = new Max8Dialog(this);
        autoTime = getIntent().getStringExtra("auto_time");
        homeId = getIntent().getStringExtra("HOME");
        macAddress = getIntent().getStringExtra("MAC");
        pickerPopup = new NumberPickerPopup(this, -1, -2);
        pickerPopup.setOnDismissListener(new ScheduleInfoDismissListener(this));
        pickerPopup.callback = new ScheduleItemSwapListener(this);
        // If an event handler has already picked a day, selectedDay is no longer -1 and today is
        // not used.
        if(selectedDay==-1){
            // today, with Sunday mapped to 7
            Date date = new Date(System.currentTimeMillis());
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so minus one gives 1 for Monday
            // and 0 for Sunday, which becomes 7.
            selectedDay = cal.get(Calendar.DAY_OF_WEEK)-1;
            if(selectedDay<=0){
                selectedDay=7;
            }
        }

        // Created before any click can start a device send that needs it.
        handler = new LPPScheduleInfoActivity.SendHandler(this);

        String title = getIntent().getStringExtra("title");
        if(TextUtils.isEmpty(title)){
            tvHeadDesc.setText(Utils.getString(R.string.Programming));
        } else{
            tvHeadDesc.setText(title);
        }
        ivHeadRight.setVisibility(View.VISIBLE);
        ivHeadLeft.setVisibility(View.VISIBLE);
        ivHeadLeft.setOnClickListener(new ScheduleFinishClickListener(this));
        deviceEntry = Utils.getDatabaseEntry();

        // The auto offset string is rounded to whole steps, e.g. "2.5" gives 3; an empty value
        // falls back to 3 for "C" and 5 otherwise.
        if("C".equals(deviceEntry.getTemp_unit())){
            if(TextUtils.isEmpty(deviceEntry.getAutoOffSet())){
                tempOffset = 3;
            } else{
                tempOffset = Integer.parseInt(String.valueOf(Math.round(Double.parseDouble(deviceEntry.getAutoOffSet()))));
            }
        } else{
            if(TextUtils.isEmpty(deviceEntry.getAutoOffSet())){
                tempOffset = 5;
            } else{
                tempOffset = Integer.parseInt(String.valueOf(Math.round(Double.parseDouble(deviceEntry.getAutoOffSet()))));
            }
        }
        highlightDay(selectedDay);
        modeInfo = UtilsModeInfoChange.getDatas();
        if(modeInfo!=null){
            LogUtil.i("LPPScheduleInfoActivity", "数据异常:::" + modeInfo);
        }
        // swipe menu with a delete button
        swipeMenu = new Menu(true, true, 0);

        final ColorDrawable background = new ColorDrawable(Color.WHITE);
        final int width1 = Utils.getDimension(R.dimen.devices_menu_width);
        final ColorDrawable color = new ColorDrawable(Color.RED);
        final String delete = Utils.getString(R.string.delete);
        final int integer = Utils.getInteger(R.integer.devices_menu_textsize);
        MenuItem item = new MenuItem(width1, delete, integer, Color.WHITE, null, color, -1);
        // The single delete item sits at button index 0, which is what onMenuItemClick reacts to.
        swipeMenu.addItem(item);
        rvScheduleItem.setMenu(swipeMenu);
        rvScheduleItem.setOnMenuItemClickListener(this);
        rvScheduleItem.setOnListItemClickListener(this);
        // onTouch keeps the parent from taking over the list's gestures.
        rvScheduleItem.setOnTouchListener(this);
        // The adapter starts with currentItems as it is now; refreshItems below gives it the
        // selected day's list.
        adapter = new ScheduleItemAdapter(this, currentItems, deviceEntry, theOnlyData);
        rvScheduleItem.setAdapter(adapter);
        adapter.setItemSelectListener(new ScheduleSelectionListener(this));
        adapter.setSelected(pickerMode, pickerMode);
        refreshItems();
        // Built after refreshItems. 7 to 38 gives 32 Celsius entries and 45 to 99 gives 55
        // Fahrenheit entries, the sizes adjustTemperature relies on; with theOnlyData the list is
        // Fahrenheit whatever the device unit is.
        try {
            if (tempList == null) {
                tempList = new ArrayList<>();
            }
            if (theOnlyData) {
                tempUnit = "℉";
                for (int i = 45; i <= 99; i++) {
                    tempList.add(i + tempUnit);
                }
            } else {
                if("C".equalsIgnoreCase(deviceEntry.getTemp_unit())){
                        tempUnit = "℃";
                        for(int i = 7; i <= 38; i++){
                            tempList.add(i + tempUnit);
                        }
                    } else{
                        tempUnit = "℉";
                        for(int i = 45; i <= 99; i++){
                            tempList.add(i + tempUnit);
                        }
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Disables the copy button of the initial day.
        updateWeekButtons();
    }

    /**
     * Sticky handler: when the event asks for a mode change, it clears isNewMode and sends
     * mChangeData to the server with setRule. A stored mode of "4" is rewritten to "2" in
     * mChangeData itself, so the change stays after the call.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeMode(ScheduleChangeMode confirmPeriod) {
        LogUtil.i("LPPScheduleInfoActivity", "onChangeMode");
        if (confirmPeriod.isChangeMode()) {
            isNewMode = false;
            Utils.showWaitMess(this);
            NetRequest instance = NetRequest.getInstance(this);
            if (UtilsModeInfoChange.mChangeData.mode.equals("4")) {
                UtilsModeInfoChange.mChangeData.mode = "2";
            }
            instance.setRule(SystemBean.getInstance().getDevice_id(), String.valueOf(UtilsModeInfoChange.mChangeData.model_id), UtilsModeInfoChange.mChangeData.name,
                    UtilsModeInfoChange.mChangeData.mode, UtilsModeInfoChange.mChangeData.limit, UtilsModeInfoChange.mChangeData.data.getUnit(),
                    UtilsModeInfoChange.getUpdateData(), this, new SetModeResultCallback());
        }
    }

    /**
     * For a new schedule it names both the change and raw data, sets the raw mode to "3" and
     * selects the first empty day; SaveModeCallback later posts PopupMode(false), which this
     * handler ignores.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNewMode(PopupMode confirmPeriod) {
        LogUtil.i("LPPScheduleInfoActivity", "onNewMode919:" + confirmPeriod.name);
        if (confirmPeriod.isNewMode) {
            isNewMode = true;
            UtilsModeInfoChange.mChangeData.name = confirmPeriod.name;
            UtilsModeInfoChange.mRawData.name = confirmPeriod.name;
            UtilsModeInfoChange.mRawData.mode = "3";
            selectFirstEmptyDay();
        }
    }

    /**
     * Supplies scheduleName and initBean, both needed by the device upload, and jumps to the first
     * empty day.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onInitSchedule(InitSchedule initSchedule) {
        LogUtil.i("LPPScheduleInfoActivity", "onInitSchedule:");
        isNewMode = initSchedule.isNew;
        scheduleName = initSchedule.name;
        initBean = initSchedule.mInitBean;
        selectFirstEmptyDay();
    }


    /**
     * Unregisters and drops pending handler messages so no device reply is handled after the
     * activity is gone.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBusUtils.unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Closes any row left swiped open when the screen comes back; rvScheduleItem is null only
     * before binding.
     */
    @Override
    public void onStart(){
        super.onStart();
        if(rvScheduleItem!=null){
            rvScheduleItem.closeSlidedItem();
        }
    }

    /**
     * New schedules go through setRuleByName with getAddData and SaveModeCallback, existing ones
     * through setRule with modeInfo's model id, getUpdateData and FinishSetCallback; the wait
     * dialog is shown first in both cases.
     */
    public void saveSchedule() {
        if (isNewMode) {
            Utils.showWaitMess(this);
            NetRequest.getInstance(this).setRuleByName(SystemBean.getInstance().getDevice_id(), modeInfo.name,
                    UtilsModeInfoChange.mRawData.mode,
                    UtilsModeInfoChange.getLimit(), Utils.getDatabaseEntry().getTemp_unit(),
                    UtilsModeInfoChange.getAddData(), this, new SaveModeCallback());

        } else {
            Utils.showWaitMess(this);
            NetRequest.getInstance(this).setRule(SystemBean.getInstance().getDevice_id(), String.valueOf(modeInfo.model_id), modeInfo.name,
                    modeInfo.mode, UtilsModeInfoChange.getLimit(), modeInfo.data.getUnit(),
                    UtilsModeInfoChange.getUpdateData(), this, new FinishSetCallback());
        }
    }

    /**
     * Request code 1 is the LPPReviewActivity started by SendHandler; when it returns OK, this
     * activity also finishes with OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        setResult(Activity.RESULT_OK);
                        finish();
                        break;
                }
                break;
        }
    }

    /**
     * Blocks parent interception from touch down until up or cancel; returning false lets the list
     * handle the event itself.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event){
        switch(event.getAction()){
            case MotionEvent.ACTION_UP:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                v.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return false;
    }



    /**
     * Receives the messages arriving through the handler passed to SocketClient.connect: what 0
     * carries the device reply as text in obj, what 2 ends the wait without a reply, and other
     * values are ignored.
     */
    public static class SendHandler extends Handler {
        public final WeakReference<LPPScheduleInfoActivity> activityRef;
        public final LPPScheduleInfoActivity activity;

        public SendHandler(LPPScheduleInfoActivity activity){
            activityRef = new WeakReference<>(activity);
            this.activity = activityRef.get();
        }

        /**
         * Ends a send attempt: clears the wait dialog, schedules the socket disconnect, clears
         * sending and shows the save button so the user can try again.
         */
        public final void resetSendState(){
            Utils.clearDialog();
            activity.dataSender.scheduleDisconnect();
            activity.sending = false;
            activity.ivHeadRight.setVisibility(View.VISIBLE);
        }

        /**
         * Handles the device's reply to the schedule upload.
         */
        @Override
        public void handleMessage(Message message){
            super.handleMessage(message);
            switch (message.what) {
                case 0:
                    try {

                        // The reply is a hex string; spaces are removed first so that every byte
                        // takes exactly two characters.
                        String getMsgData = message.obj.toString().replace(" ", "");

                        // The second byte is a length L; the payload is L - 2 bytes starting at
                        // character 4, followed by a four-digit CRC. With L 6, the payload is
                        // characters 4 to 12 and the CRC characters 12 to 16.
                        String aa = getMsgData.substring(2, 4);
                        int i = Integer.parseInt(aa, 16);
                        int m = i - 2;
                        int j = getMsgData.length();
                        // CRC16 of the payload, compared with the CRC that follows it
                        String h = j > m * 2 + 4 ? getMsgData.substring(4, m * 2 + 4) : "";
                        String standardCrc16 = Integer.toHexString(CRC16Utils.calcCrc16(CRC16Utils.hexString2Bytes(h)));
                        standardCrc16 = CRC16Utils.padLeft(standardCrc16, 4);
                        String getStandardCrc16 = standardCrc16;

                        String getStandardCrc1;
                        // A reply too short for its payload or its CRC leaves empty strings, so
                        // the comparison below fails and the send is reset.
                        if(getMsgData.length() < (m * 2 + 4 + 4)){
                            getStandardCrc1 = "";
                        } else{
                            getStandardCrc1 = getMsgData.substring(m * 2 + 4, m * 2 + 4 + 4);
                        }
                        // Only a reply with a matching CRC, arriving while a result is awaited,
                        // counts.
                        if((getStandardCrc16.toLowerCase().equals(getStandardCrc1.toLowerCase())) &&  activity.waitingResult){
                            // The second payload byte (characters 6 to 8) must be 00 for success;
                            // any other value resets the send so the user can resend.
                            String h2 = getMsgData.substring(6, 8);
                            if(TextUtils.isEmpty(h2) || !"00".equals(h2.toLowerCase())){
                                resetSendState();
                                activity.ivHeadRight.setVisibility(View.VISIBLE);
                            } else{
                                // waitingResult is cleared first so later replies are ignored;
                                // then the init data is posted, the schedule screens are told to
                                // close and LPPReviewActivity is opened with request code 1.
                                activity.waitingResult = false;
                                resetSendState();
                                EventBusUtils.postSticky(new DualFueDateBean(activity.initBean));
                                EventBusUtils.post(new CloseActivity.ClossSchedule());
                                Intent intent = new Intent(activity, LPPReviewActivity.class);
                                intent.putExtra("MAC", macAddress);
                                intent.putExtra("HOME", homeId);
                                intent.putExtra("auto_time", autoTime);
                                intent.putExtra("mIs24", is24String);
                                activity.startActivityForResult(intent, 1);
                            }

                        } else{
                            resetSendState();
                            activity.ivHeadRight.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // Parse failures, e.g. a reply shorter than four characters, also reset
                        // the send state.
                        resetSendState();
                        e.getStackTrace();
                    }
                    break;
                case 1:
                    break;
                case 2:
                    // Clears the wait dialog and shows the save button again, without touching
                    // sending or the socket.
                    Utils.clearDialog();
                    activity.ivHeadRight.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Server result for a new schedule: stores the returned mode_id and the schedule name in the
     * device entry, posts ModeSetClose and a sticky PopupMode(false), and finishes; a missing
     * mode_id is printed and the activity stays open.
     */
    public class SaveModeCallback extends ResultHandler {

        public SaveModeCallback(){
            super(LPPScheduleInfoActivity.this);
        }

        @Override
        public void handleData(JSONObject jsonObject){
            LogUtil.i("LPPScheduleInfoActivity", "22222222222:::" + jsonObject);
            try {
                DeviceEntry unique = Utils.getDatabaseEntry();
                unique.setMode_id(jsonObject.getString("mode_id"));
                unique.setMode_name(modeInfo.name);
                unique.save();
                deviceEntry = Utils.getDatabaseEntry();
                EventBusUtils.post(new ModeSetClose(true));
                EventBusUtils.postSticky(new PopupMode(false));
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Server result for an existing schedule: closes the progress dialog, shows a confirmation,
     * posts ModeSetClose and replaces this screen with BriroTecDeviceActivity.
     */
    public class FinishSetCallback extends ResultHandler {

        public FinishSetCallback(){
            super(LPPScheduleInfoActivity.this);
        }

        @Override
        public void handleData(JSONObject jsonObject){
            NetProgressBar.cancelProgressDialog();
            UIUtils.showToast(LPPScheduleInfoActivity.this, getApplicationContext().getString(R.string.Operation_successfully));
            EventBusUtils.post(new ModeSetClose(true));
            Intent i2 = new Intent(LPPScheduleInfoActivity.this, BriroTecDeviceActivity.class);
            finish();
            startActivity(i2);
        }
    }

    /**
     * Result of the mode change sent by onChangeMode: stores the returned mode_id and shows a
     * confirmation, leaving the activity open; errors go to the base class handlers.
     */
    public class SetModeResultCallback extends ResultHandler {

        public SetModeResultCallback(){
            super(LPPScheduleInfoActivity.this);
        }

        @Override
        public void handleData(JSONObject jsonObject){
            NetProgressBar.cancelProgressDialog();
            try {
                LogUtil.i("LPPScheduleInfoActivity", "^^^^^^^^^^^^SetModeInfoResult:::" + jsonObject.toString());
                DeviceEntry unique = Utils.getDatabaseEntry();
                unique.setMode_id(jsonObject.getString("mode_id"));
                unique.save();
                deviceEntry = Utils.getDatabaseEntry();
                UIUtils.showToast(LPPScheduleInfoActivity.this, getApplicationContext().getString(R.string.Operation_successfully));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showNetError(String error){
            super.showNetError(error);
        }

        @Override
        public void showErrorCode(int status, String error){
            super.showErrorCode(status, error);
        }
    }
}
