/*
 * Lets the user edit the time periods of one weekday of a thermostat schedule, then copy that day
 * to other weekdays. The periods live in scheduleInfoBean.mXq, which sticky EventBus events fill
 * and which refreshSchedule re-reads from UtilsModeInfoChange.getXQ1(). Each period holds h as
 * "start-end" and t as "cool-heat", and start times move in 15-minute steps. Adding a period also
 * inserts a matching bean at the same index into the raw list of selectedDay in
 * UtilsModeInfoChange.mRawData, so the two lists stay aligned by index. The picker popup, the list
 * adapter and the delete dialog get listener objects built with this activity, and the public
 * methods act on the period at scheduleInfoBean.position.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule;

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
import app.lpp.schedule.ScheduleItemAdapter;
import app.lpp.schedule.SetScheduleDismissListener;
import app.lpp.schedule.SetScheduleSwapListener;
import app.lpp.schedule.SetScheduleSelectionListener;
import app.lpp.schedule.SetScheduleDismissCallback;
import app.lpp.schedule.SchedulePeriodMerger;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The fields are public, so the static adjustSetPoint can read offSet, temperature, temp_unit,
 * deviceEntry and scheduleInfoBean from the activity passed to it. The class is also the touch,
 * menu-click and list-click listener of the period list.
 */
public class BriroTecScheduleInfo extends BaseActivity implements SlideAndDragListView.OnMenuItemClickListener, SlideAndDragListView.OnListItemClickListener,View.OnTouchListener{

    @BindView(R.id.iv_head_left)
    public ImageView ivHeadLeft;
    @BindView(R.id.iv_head_right)
    public ImageView ivHeadRight;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView tvHeadDesc;
    @BindView(R.id.rl_head_content)
    public RelativeLayout rlHeadContent;
    @BindView(R.id.sv_schedule)
    public ScrollView svSchedule;
    @BindView(R.id.rv_schedule_item)
    public SlideAndDragListView rvScheduleItem;
    @BindView(R.id.tv_add_period)
    public Button tvAddPeriod;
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
    @BindView(R.id.tv_copy_schedule)
    public Button tvCopySchedule;
    //选中的星期
    public List<String> selectWeekDays = new ArrayList<>();
    //所有的时间段
    public ArrayList<String> hourData = new ArrayList();
    //所有的备足
    public ArrayList<String> hourData_COPY = new ArrayList();
    // 温度列表
    public ArrayList<String> temperature;
    // popup选择框
    public NumberPickerPopup popup;
    /**
     * Adapter of the period list; refreshSchedule hands it the current mXq list on each refresh.
     */
    public ScheduleItemAdapter dragAdapter;
    /**
     * Holds the edited periods (mXq), the row being edited (position) and which field of it was
     * tapped (selText); a sticky ScheduleInfoBean event replaces the whole object.
     */
    public ScheduleInfoBean scheduleInfoBean = new ScheduleInfoBean();
    /**
     * True for 24-hour time text; every minute-to-text conversion and text-to-minute parse here
     * passes it, so it must be set before the first such call.
     */
    public boolean is24Flag = false;
    public DeviceEntry deviceEntry;
    /**
     * Generic message dialog whose text is set just before each show, unlike max8Dialog, which is
     * shown with its own text.
     */
    public Max8Dialog tipDialog;
    public Max8Dialog max8Dialog;


    /**
     * Last sticky PopupMode received; it is posted again when a copy runs without an InitBean.
     */
    public PopupMode popupMode;

    //新建数据
    public boolean isNewSchedule;
    /**
     * Schedule name and InitBean from the last ScheduleChangeInit event; both are sent on in an
     * InitSchedule event after a copy.
     */
    public String name;
    public InitBean initBean;

    public boolean flag = false;
    /**
     * "℃" or "℉", set in onCreate together with the temperature list; passed to the cool and heat
     * value parsers.
     */
    public String temp_unit;
    public String value;
    /**
     * Minimum gap, counted in temperature-list entries, between the cool and heat setpoints; each
     * entry is one degree, so with offSet 3 a heat of 21℃ allows a cool of 24℃ at the lowest.
     */
    public int offSet;

    //当前编辑的星期
    public int selectedDay = 1;

    //是否单数据传输协议
    public boolean isOnlyData;
    public String mac;
    public String autoTime;
    /**
     * Raw "mIs24" extra; only read when theOnlyData is set, where "0" means 12-hour time. It is
     * passed on unchanged when the next activity starts.
     */
    public String mIs24;
    public Menu menu;


    /**
     * The list sits inside the svSchedule ScrollView. Without this, a vertical drag on a row could
     * be taken by the parent as a scroll, so slide and drag gestures would break. Returning false
     * lets the list still handle the event itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                //当触摸时通知父控件不要拦截事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //当松开时通知父控件拦截事件
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onListItemClick(View v, int position) {

    }

    /**
     * Handles the one delete button of the slide menu. It only opens dialogs and removes nothing
     * itself; the removal runs in the SchedulePeriodMerger handler for the confirmed row.
     */
    @Override
    public int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction) {
        // The menu built in onCreate has one item, made with -1 as its last argument, so direction
        // -1 with button 0 picks that delete item.
        if (direction == -1 && buttonPosition == 0) {
            //删除
            if (scheduleInfoBean.mXq.size() > 1){

                MaterialDialog.Builder d = UIUtils.createDialogTwo(this, Utils.getString(com.bosch.tt.us.bcc100.R.string.delete_title),
                        Utils.getString(com.bosch.tt.us.bcc100.R.string.delete_mess),
                        Utils.getString(com.bosch.tt.us.bcc100.R.string.YES),
                        Utils.getString(com.bosch.tt.us.bcc100.R.string.NO)
                );


                d.onPositive(new SchedulePeriodMerger(BriroTecScheduleInfo.this, itemPosition));
                d.onNegative(new SetScheduleDismissCallback(BriroTecScheduleInfo.this));
                d.show();
            }else {
                tipDialog.setText(Utils.getString(R.string.cantdelete));
                tipDialog.show();
            }
        }
        return 1;
    }








    /**
     * 设置制热设定值
     * @param mModePosition 时间段位置
     * @param setpoint 设定值
     */
    public final void setHeatSetpoint(int mModePosition, String setpoint) {
        // Picker values carry a unit sign, for example "21℃", while t stores bare numbers, so the
        // sign is removed first.
        if (setpoint.contains("℃")) {
            setpoint = setpoint.replace("℃", "");
        } else if (setpoint.contains("℉")) {
            setpoint = setpoint.replace("℉", "");
        }
            // Keeps everything up to and including the dash and replaces the heat part after it,
            // for example t "25-21" with setpoint "20℃" becomes "25-20". A t without a dash is
            // left unchanged.
            String source = scheduleInfoBean.mXq.get(mModePosition).t;
            if (source.contains("-")) {
                String des = source.substring(0, source.indexOf("-") + 1) + setpoint;
                scheduleInfoBean.mXq.get(mModePosition).t = des;
            }
    }

    /**
     * 设置制冷设定值
     * @param mModePosition 时间段位置
     * @param setpoint 设定值
     */
    public final void setCoolSetpoint(int mModePosition, String setpoint) {
        // Picker values carry a unit sign, so it is removed before the value goes into t.
        if (setpoint.contains("℃")) {
            setpoint = setpoint.replace("℃", "");
        } else if (setpoint.contains("℉")) {
            setpoint = setpoint.replace("℉", "");
        }
        String source = scheduleInfoBean.mXq.get(mModePosition).t;
        // Replaces the cool part before the dash and keeps the dash and heat part, for example t
        // "25-21" with setpoint "26" becomes "26-21". A t without a dash is left unchanged.
        if (source.contains("-")) {
            String des = setpoint + source.substring(source.indexOf("-"));
            scheduleInfoBean.mXq.get(mModePosition).t = des;
        }
    }


    /**
     * Appends a period after the last one by cutting the last period down to 15 minutes and giving
     * the rest of its span to the new one. On an empty day it creates one all-day period instead.
     * The display bean and the raw bean are inserted at the same index so both lists keep matching
     * positions. onViewClicked checks the period limit and the minimum length before calling this.
     */
    public final void addPeriod() {

        if(scheduleInfoBean.mXq!=null && scheduleInfoBean.mXq.size()>0){
            int index = scheduleInfoBean.mXq.size() - 1;
            int nextIndex = index + 1;
            // nextIndex equals the list size, so this always wraps to the first period; the new
            // period ends where the first period of the day starts.
            ModeInfo.DataBean.ItemsBean next = scheduleInfoBean.mXq.get(nextIndex >= scheduleInfoBean.mXq.size() ? 0 : nextIndex);
            String start = UtilsModeInfoChange.getStartTimeValue(scheduleInfoBean.mXq.get(index).h);
            String nextStart = UtilsModeInfoChange.getStartTimeValue(next.h);

            ModeInfo.DataBean.ItemsBean mInsertBean = new ModeInfo.DataBean.ItemsBean();
            ModeInfo.DataBean.ItemsBean mInsertBeanRaw = new ModeInfo.DataBean.ItemsBean();

            //刚好空15分钟出来
            int end = TimeFormatUtils.formatTimeToMinute(UtilsModeInfoChange.getStartTimeValue(scheduleInfoBean.mXq.get(index).h), is24Flag) + 15;
            String endTime = TimeFormatUtils.formatTimeToHour(end, is24Flag);

            // The last period is shortened to exactly one 15-minute step, for example
            // "06:00-06:15".
            scheduleInfoBean.mXq.get(index).h = start + "-" + endTime;

            // The new period runs from the cut point to the first period's start, for example
            // "06:15-00:00" when the day starts at midnight.
            mInsertBean.h = endTime + "-" + nextStart;
            // Raw beans get h "0" rather than a time range; only the display bean carries the
            // readable times.
            mInsertBeanRaw.h = "0";

            String[] temps = temperature.toArray(new String[]{});
            // The new period copies the last period's setpoints. Stripping ".0" and ".5" turns a
            // value such as "21.5" into "21" so it can match a whole-degree entry of temperature.
            String mTemperatureCool = UtilsModeInfoChange.getCoolValue(scheduleInfoBean.mXq.get(index).t,temp_unit);
            mTemperatureCool = mTemperatureCool.replace(".0", "");
            mTemperatureCool = mTemperatureCool.replace(".5", "");
            int getCurrentCoolIndex = temperature.indexOf(mTemperatureCool);

            String mTemperatureHeat = UtilsModeInfoChange.getHeatValue(scheduleInfoBean.mXq.get(index).t,temp_unit);
            mTemperatureHeat = mTemperatureHeat.replace(".0", "");
            mTemperatureHeat = mTemperatureHeat.replace(".5", "");
            int getCurrentHeatIndex = temperature.indexOf(mTemperatureHeat);


            // Both values must match entries of temperature; an index of -1 here would make get
            // throw, so this path relies on the last period's setpoints lying in the list range.
            String coolValue = temperature.get(getCurrentCoolIndex);
            String heatValue = temperature.get(getCurrentHeatIndex);
            // The list entries carry the unit sign, which t must not contain, so it is removed
            // from both values.
            if (coolValue.contains("℃")) {
                coolValue = coolValue.replace("℃", "");
                heatValue = heatValue.replace("℃", "");

            } else if (coolValue.contains("℉")) {
                coolValue = coolValue.replace("℉", "");
                heatValue = heatValue.replace("℉", "");
            }

            // Stored in the same "cool-heat" order that setCoolSetpoint and setHeatSetpoint rely
            // on.
            mInsertBean.t = coolValue + "-" + heatValue;
            mInsertBean._isOpen = false;
            mInsertBean.c = "0";

            mInsertBeanRaw.t = coolValue + "-" + heatValue;
            mInsertBeanRaw._isOpen = false;
            mInsertBeanRaw.c = "0";
            LogUtil.i("BriroTecScheduleInfo", "mInsertBean:");
            scheduleInfoBean.mXq.add(nextIndex, mInsertBean);
            // Raw days are kept in seven separate lists, items1 to items7, chosen by selectedDay;
            // a selectedDay outside 1 to 7 leaves the raw lists unchanged.
            switch (selectedDay) {
                case 1:
                    UtilsModeInfoChange.mRawData.data.items1.add(nextIndex, mInsertBeanRaw);
                    break;
                case 2:
                    UtilsModeInfoChange.mRawData.data.items2.add(nextIndex, mInsertBeanRaw);
                    break;
                case 3:
                    UtilsModeInfoChange.mRawData.data.items3.add(nextIndex, mInsertBeanRaw);
                    break;
                case 4:
                    UtilsModeInfoChange.mRawData.data.items4.add(nextIndex, mInsertBeanRaw);
                    break;
                case 5:
                    UtilsModeInfoChange.mRawData.data.items5.add(nextIndex, mInsertBeanRaw);
                    break;
                case 6:
                    UtilsModeInfoChange.mRawData.data.items6.add(nextIndex, mInsertBeanRaw);
                    break;
                case 7:
                    UtilsModeInfoChange.mRawData.data.items7.add(nextIndex, mInsertBeanRaw);
                    break;
            }
        }else{
            // Empty day: one period from minute 0 to 1440, that is the whole day.
            String start = TimeFormatUtils.formatTimeToHour(0, is24Flag);

            ModeInfo.DataBean.ItemsBean mInsertBean = new ModeInfo.DataBean.ItemsBean();
            ModeInfo.DataBean.ItemsBean mInsertBeanRaw = new ModeInfo.DataBean.ItemsBean();

            int end = 1440;
            String endTime = TimeFormatUtils.formatTimeToHour(end, is24Flag);

            mInsertBean.h = start + "-" + endTime;
            mInsertBeanRaw.h = "0";

            // Default setpoints are cool 25 and heat 21 in ℃, otherwise cool 78 and heat 70; both
            // keep a gap above the default offSet of 3 or 5.
            if(temp_unit.equalsIgnoreCase("℃")){
                mInsertBean.t = "25-21";
            }else{
                mInsertBean.t = "78-70";
            }

            mInsertBean._isOpen = false;
            mInsertBean.c = "0";

            if(temp_unit.equalsIgnoreCase("℃")){
                mInsertBeanRaw.t = "25-21";
            }else{
                mInsertBeanRaw.t = "78-70";
            }
            mInsertBeanRaw._isOpen = false;
            mInsertBeanRaw.c = "0";

            // The new period goes to index 0 in both the display list and the raw list of
            // selectedDay.
            scheduleInfoBean.mXq.add(0, mInsertBean);
            switch (selectedDay) {
                case 1:
                    UtilsModeInfoChange.mRawData.data.items1.add(0, mInsertBeanRaw);
                    break;
                case 2:
                    UtilsModeInfoChange.mRawData.data.items2.add(0, mInsertBeanRaw);
                    break;
                case 3:
                    UtilsModeInfoChange.mRawData.data.items3.add(0, mInsertBeanRaw);
                    break;
                case 4:
                    UtilsModeInfoChange.mRawData.data.items4.add(0, mInsertBeanRaw);
                    break;
                case 5:
                    UtilsModeInfoChange.mRawData.data.items5.add(0, mInsertBeanRaw);
                    break;
                case 6:
                    UtilsModeInfoChange.mRawData.data.items6.add(0, mInsertBeanRaw);
                    break;
                case 7:
                    UtilsModeInfoChange.mRawData.data.items7.add(0, mInsertBeanRaw);
                    break;
            }
        }

        // The refresh re-reads mXq from UtilsModeInfoChange.getXQ1() and hands it to the adapter,
        // so the list shows the state after the insert.
        refreshSchedule();
        // Selecting the index one past the end scrolls the list to its bottom, where the new
        // period is.
        rvScheduleItem.setSelection(scheduleInfoBean.mXq.size());
        rvScheduleItem.closeSlidedItem();
    }



    /**
     * Upper limit on periods per day; reaching it makes the add button show max8Dialog instead of
     * adding.
     */
    public int maxPeriods = 8;
    /**
     * Length of one time step in minutes; a last period exactly this long cannot be split by
     * adding.
     */
    public int minuteStep = 15;
    /**
     * Builds the screen. The time format comes first because registering with EventBus can deliver
     * sticky events at once, and onSetScheduleInfo then runs creatTimes, which needs is24Flag.
     * Next come the picker, the delete menu, the setpoint offset, the adapter and the temperature
     * list, and finally the weekday buttons, where the edited day's button is disabled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_lpp_schedule_info);
        ButterKnife.bind(this);
        max8Dialog = new Max8Dialog(this);
        tipDialog = new Max8Dialog(this);

        isOnlyData = getIntent().getBooleanExtra("theOnlyData",false);
        mac = this.getIntent().getStringExtra("MAC");
        autoTime = this.getIntent().getStringExtra("auto_time");

        // With theOnlyData set, the caller must supply an "mIs24" extra; "0" selects 12-hour time
        // and any other value 24-hour time. A missing extra would make equals throw.
        if(isOnlyData){
            mIs24 = this.getIntent().getStringExtra("mIs24");
            if (mIs24.equals("0")){
                is24Flag = false;
            }else{
                is24Flag = true;
            }
        }else{
            is24Flag = TimeFormatUtils.is24LPP();
        }
        // Sticky ScheduleInfoBean, PopupMode and ScheduleChangeInit events can arrive during this
        // call, before the adapter below exists.
        EventBusUtils.register(this);

        // One picker popup serves both start times and temperatures; its dismiss listener and its
        // swap callback are built around this activity.
        popup = new NumberPickerPopup(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOnDismissListener(new SetScheduleDismissListener(this));
        popup.callback = new SetScheduleSwapListener(this);
        // The single delete item goes in the slide menu; onMenuItemClick matches it by direction
        // -1 and button 0.
        menu = new Menu(true, true, 0);
        menu.addItem(new MenuItem(Utils.getDimension(R.dimen.devices_menu_width), Utils.getString(R.string.delete), Utils.getInteger(R.integer.devices_menu_textsize), Color.WHITE, null, new ColorDrawable(Color.RED), -1));
        rvScheduleItem.setMenu(menu);
        rvScheduleItem.setOnMenuItemClickListener(this);
        rvScheduleItem.setOnListItemClickListener(this);
        tvHeadDesc.setText(R.string.Schedule);
        ivHeadLeft.setVisibility(View.VISIBLE);
        ivHeadLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BriroTecScheduleInfo.this.finish();
            }
        });

        //判断使用的是摄氏度还是华氏度
        deviceEntry = com.bosch.tt.us.bcc100.util.Utils.getDatabaseEntry();

        // The offset comes from the device's auto offset, rounded to the nearest whole degree, for
        // example "2.5" gives 3 and "4.4" gives 4. When none is stored it defaults to 3 for a unit
        // of exactly "C" and to 5 otherwise.
        if ("C".equals(deviceEntry.getTemp_unit())) {
            if (TextUtils.isEmpty(deviceEntry.getAutoOffSet())) {
                offSet = 3;
            } else {
                offSet = Integer.parseInt(String.valueOf(Math.round(Double.parseDouble(deviceEntry.getAutoOffSet()))));
            }
        } else {
            if (TextUtils.isEmpty(deviceEntry.getAutoOffSet())) {
                offSet = 5;
            } else {
                offSet = Integer.parseInt(String.valueOf(Math.round(Double.parseDouble(deviceEntry.getAutoOffSet()))));
            }
        }

        // The adapter first gets the current mXq and isOnlyData, and setSelected passes on the row
        // and field from scheduleInfoBean.
        dragAdapter = new ScheduleItemAdapter(this, scheduleInfoBean.mXq, deviceEntry, isOnlyData);
        rvScheduleItem.setAdapter(dragAdapter);
        dragAdapter.setItemSelectListener(new SetScheduleSelectionListener(this));
        rvScheduleItem.setOnTouchListener(this);
        dragAdapter.setSelected(scheduleInfoBean.selText, scheduleInfoBean.position);
        // Runs before temperature is filled below; refreshSchedule itself only uses the period
        // list.
        refreshSchedule();

        try {
            if (temperature == null) {
                temperature = new ArrayList<>();
            }
            // theOnlyData always uses the ℉ list. Otherwise a device unit of "C", in any letter
            // case, gives 7 to 38 ℃ (32 entries) and any other unit gives 45 to 99 ℉ (55 entries).
            // These are the sizes adjustSetPoint bounds against.
            if(isOnlyData){
                temp_unit = "℉";
                for (int i = 45; i <= 99; i++) {
                    temperature.add(i + temp_unit);
                }
            }else{
                if ("C".equalsIgnoreCase(deviceEntry.getTemp_unit())) {
                    temp_unit = "℃";
                    for (int i = 7; i <= 38; i++) {
                        temperature.add(i + temp_unit);
                    }
                } else {
                    temp_unit = "℉";
                    for (int i = 45; i <= 99; i++) {
                        temperature.add(i + temp_unit);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // All seven weekday buttons are first reset to enabled and transparent.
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
        // The button of the day being edited is disabled and marked, so it cannot be clicked into
        // selectWeekDays as a copy target. The two end buttons get drawable shapes, the middle
        // ones a dark grey colour.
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
        }
    }

    /**
     * Lets another screen close this one through EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClossSchedule(CloseActivity.ClossSchedule close) {
        LogUtil.i("BriroTecScheduleInfo", "ClossSchedule");
        this.finish();
    }

    /**
     * Stores the popup mode so a copy without an InitBean can post it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNewMode(PopupMode mode) {
        LogUtil.i("BriroTecScheduleInfo", "onNewMode919:" + mode.name);
        popupMode = mode;
    }

    /**
     * Sticky: a ScheduleInfoBean posted before this activity registered is delivered on
     * registration. It replaces the whole bean, then rebuilds the start-time choices for its
     * position.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSetScheduleInfo(ScheduleInfoBean bean) {
        LogUtil.i("BriroTecScheduleInfo", "onSetScheduleInfo");
        this.scheduleInfoBean = bean;
        //生成可选的时间列表
        creatTimes();
    }

    /**
     * Fills hourData with the start times allowed for the period at position. The range opens 15
     * minutes after the previous period's start and stops before the next period's start, so
     * periods keep their order. Example: previous start 06:00 (360) and next start 08:00 (480)
     * give 06:15, 06:30 and on to 07:45. Any exception is only printed, which leaves hourData
     * partly filled.
     */
    public final void creatTimes() {
        try {

            LogUtil.i("BriroTecScheduleInfo", "creat:" + scheduleInfoBean.position);
            if (hourData_COPY == null) {
                hourData_COPY = new ArrayList<>();
            }

            if (hourData == null) {
                hourData = new ArrayList<>();
            }

            hourData.clear();
            ModeInfo.DataBean.ItemsBean base;
            // For the first period base is the period itself, but its start is not used because j
            // starts at 0 below.
            if (scheduleInfoBean.position == 0) {

                base = scheduleInfoBean.mXq.get(scheduleInfoBean.position);
            } else {
                base = scheduleInfoBean.mXq.get(scheduleInfoBean.position - 1);
            }
            int start = TimeFormatUtils.formatTimeToMinute(UtilsModeInfoChange.getStartTimeValue(base.h), is24Flag);
            int end;
            // The last period has no next period, so its limit is set to 0 and then to the end of
            // the day.
            if (scheduleInfoBean.position + 1 == scheduleInfoBean.mXq.size()) {
                end = 0;
            } else {
                end = TimeFormatUtils.formatTimeToMinute(UtilsModeInfoChange.getStartTimeValue(scheduleInfoBean.mXq.get(scheduleInfoBean.position + 1).h), is24Flag);
            }
            LogUtil.i("BriroTecScheduleInfo", "creat:2:" + end);
            // A next start of minute 0 (midnight) also counts as the end of the day, 1440, so the
            // loop below is not empty.
            if (end == 0) {
                end = 24 * 60;
            }

            int j;
            // The first period may start at any step from midnight on; later ones must start at
            // least one step after the previous period's start.
            if (scheduleInfoBean.position == 0) {
                j = 0;
            } else {
                j = start + 15;
            }
            for (; j < end; j += 15) {
                String time = TimeFormatUtils.formatTimeToHour(j, is24Flag);
                hourData.add(time);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新数据
     */
    public void refreshSchedule() {

        // Replaces mXq with the list from UtilsModeInfoChange.getXQ1() and hands that list to the
        // adapter, then closes any row whose delete menu was slid open.
        scheduleInfoBean.mXq = UtilsModeInfoChange.getXQ1();
        dragAdapter.setItems(scheduleInfoBean.mXq);
        rvScheduleItem.closeSlidedItem();
    }

    //滚动到开始
    public final void scrollToStartTime() {

        try {
            String[] strs = hourData.toArray(new String[]{});
            // Preselects the period's current start in the picker. A start missing from hourData,
            // for example after the choices changed, falls back to the first choice.
            int index = hourData.indexOf(UtilsModeInfoChange.getStartTimeValue(scheduleInfoBean.mXq.get(scheduleInfoBean.position).h));
            if (index < 0) {

                index = 0;
            }
            // The popup is shown before its values are set; both use the same hourData snapshot in
            // strs.
            popup.showAnchored(rvScheduleItem);
            popup.setValues(strs, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //滚动到温度
    public final void scrollToTemperature() {
        try {
            String[] str = temperature.toArray(new String[]{});

            int currentPos = scheduleInfoBean.position;

            String mCoolSetpointText = UtilsModeInfoChange.getCoolValue(scheduleInfoBean.mXq.get(currentPos).t,temp_unit);
            // ".0" and ".5" are removed so the setpoint text matches a whole-degree list entry for
            // indexOf.
            mCoolSetpointText = mCoolSetpointText.replace(".0", "");
            mCoolSetpointText = mCoolSetpointText.replace(".5", "");
            int getCurrentCoolIndex1 = temperature.indexOf(mCoolSetpointText);

            String mHeatSetpointText = UtilsModeInfoChange.getHeatValue(scheduleInfoBean.mXq.get(currentPos).t,temp_unit);
            mHeatSetpointText = mHeatSetpointText.replace(".0", "");
            mHeatSetpointText = mHeatSetpointText.replace(".5", "");
            int getCurrentHeatIndex1 = temperature.indexOf(mHeatSetpointText);
            LogUtil. i("BriroTecScheduleInfo","indexcool:"+UtilsModeInfoChange.getCoolValue(scheduleInfoBean.mXq.get(currentPos).t,temp_unit));
            LogUtil. i("BriroTecScheduleInfo","indexHeat:"+UtilsModeInfoChange.getHeatValue(scheduleInfoBean.mXq.get(currentPos).t,temp_unit));
            // If either setpoint is not in the list, no picker opens at all.
            if (getCurrentCoolIndex1 == -1 || getCurrentHeatIndex1 == -1) {
                return;
            }

            // selText 2 opens the picker on the heat setpoint and 3 on the cool setpoint; any
            // other value shows nothing.
            switch (scheduleInfoBean.selText) {
                case 2:
                    popup.showAnchored(rvScheduleItem);
                    popup.setValues(str, getCurrentHeatIndex1);
                    break;
                case 3:
                    popup.showAnchored(rvScheduleItem);
                    popup.setValues(str, getCurrentCoolIndex1);
                    break;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregistering matches the register call in onCreate, so no events reach a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Sticky: keeps whether the schedule is new, its name and its InitBean for the copy step, then
     * reloads mXq from UtilsModeInfoChange.getXQ1().
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onScheduleChangeInit(ScheduleChangeInit init) {
        LogUtil.i("BriroTecScheduleInfo", "ScheduleChangeInit");
        isNewSchedule = init.isNew;
        name = init.name;

        // A null InitBean sets hasNoInitBean, which switches the copy step to posting popupMode
        // and ScheduleChangeMode instead of InitSchedule.
        if(init.mInitBean!=null){
            initBean = init.mInitBean;
        }else{
            hasNoInitBean = true;
        }

        scheduleInfoBean.mXq = UtilsModeInfoChange.getXQ1();

    }

    /**
     * Handles the add button, the seven weekday toggles and the copy button, then shows the copy
     * button only while at least one target day is selected.
     */
    @OnClick({R.id.tv_add_period, R.id.tv_week_m, R.id.tv_week_t1, R.id.tv_week_w, R.id.tv_week_t2, R.id.tv_week_f, R.id.tv_week_s1, R.id.tv_week_s2,R.id.tv_copy_schedule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_period:
                // At most maxPeriods periods per day.
                if (scheduleInfoBean.mXq.size() >= maxPeriods) {
                    max8Dialog.show();
                } else {
                    if (scheduleInfoBean.mXq.size() > 0) {
                        int index = scheduleInfoBean.mXq.size() - 1;
                        String last = scheduleInfoBean.mXq.get(index).h;
                        int start = TimeFormatUtils.formatTimeToMinute(UtilsModeInfoChange.getStartTimeValue(last), is24Flag);
                        int end = TimeFormatUtils.formatTimeToMinute(UtilsModeInfoChange.getEndTimeValue(last), is24Flag);

                        // 最后一个时间段的开始时间不晚于23:45，且时长不只一个步长时才能插入
                        int t = 1425;
                        // Adding is refused when the last period starts at 1425 (23:45) or later,
                        // or is exactly one step long. A length of 15 - 1440 = -1425 is a step
                        // that wraps past midnight, such as a start of 1425 with end 0. Example:
                        // "22:00-22:15" is refused; "22:00-00:00" is allowed and becomes
                        // "22:00-22:15" plus a new period from 22:15.
                        if(start >= t || (end - start) == minuteStep || (end - start) == (minuteStep-1440)){
                            LogUtil.i("BriroTecScheduleInfo", "走了1：" + (TimeFormatUtils.formatTimeToMinute(UtilsModeInfoChange.getEndTimeValue(last), is24Flag) - TimeFormatUtils.formatTimeToMinute(UtilsModeInfoChange.getStartTimeValue(last), is24Flag)) );
                            UIUtils.showToast(this, Utils.getString(R.string.cantinsert));
                        } else {
                            addPeriod();
                        }

                    } else {
                        addPeriod();
                    }
                }
                break;
            // Each toggle adds or removes its day code, "1" for tvWeekM through "7" for tvWeekS2;
            // the background shows whether the day is chosen.
            case R.id.tv_week_m:
                if (selectWeekDays.contains("1")) {
                    selectWeekDays.remove("1");
                    tvWeekM.setBackgroundColor(Utils.getColor(R.color.transparent));
                } else {
                    tvWeekM.setBackgroundResource(R.drawable.shape_date_time_left);
                    selectWeekDays.add("1");
                }
                break;
            case R.id.tv_week_t1:
                if (selectWeekDays.contains("2")) {
                    selectWeekDays.remove("2");
                    tvWeekT1.setBackgroundColor(Utils.getColor(R.color.transparent));
                } else {
                    tvWeekT1.setBackgroundColor(Utils.getColor(R.color.btn_bg));
                    selectWeekDays.add("2");
                }
                break;
            case R.id.tv_week_w:
                if (selectWeekDays.contains("3")) {
                    selectWeekDays.remove("3");
                    tvWeekW.setBackgroundColor(Utils.getColor(R.color.transparent));
                } else {
                    tvWeekW.setBackgroundColor(Utils.getColor(R.color.btn_bg));
                    selectWeekDays.add("3");
                }
                break;
            case R.id.tv_week_t2:
                if (selectWeekDays.contains("4")) {
                    selectWeekDays.remove("4");
                    tvWeekT2.setBackgroundColor(Utils.getColor(R.color.transparent));
                } else {
                    tvWeekT2.setBackgroundColor(Utils.getColor(R.color.btn_bg));
                    selectWeekDays.add("4");
                }
                break;
            case R.id.tv_week_f:
                if (selectWeekDays.contains("5")) {
                    selectWeekDays.remove("5");
                    tvWeekF.setBackgroundColor(Utils.getColor(R.color.transparent));
                } else {
                    tvWeekF.setBackgroundColor(Utils.getColor(R.color.btn_bg));
                    selectWeekDays.add("5");
                }
                break;
            case R.id.tv_week_s1:
                if (selectWeekDays.contains("6")) {
                    selectWeekDays.remove("6");
                    tvWeekS1.setBackgroundColor(Utils.getColor(R.color.transparent));
                } else {
                    tvWeekS1.setBackgroundColor(Utils.getColor(R.color.btn_bg));
                    selectWeekDays.add("6");
                }
                break;
            case R.id.tv_week_s2:
                if (selectWeekDays.contains("7")) {
                    selectWeekDays.remove("7");
                    tvWeekS2.setBackgroundColor(Utils.getColor(R.color.transparent));
                } else {
                    tvWeekS2.setBackgroundResource(R.drawable.shape_date_time_right);
                    selectWeekDays.add("7");
                }
                break;
                //复制
            case R.id.tv_copy_schedule:
                // Source lists for the copy: the display list and the raw list of the day being
                // edited.
                List<ModeInfo.DataBean.ItemsBean> listData = null;

                List<ModeInfo.DataBean.ItemsBean> listRawData = null;

                switch (selectedDay) {
                    case 1:
                        listData = UtilsModeInfoChange.getXQ1();
                        listRawData = UtilsModeInfoChange.getRawXQ1();
                        break;
                    case 2:
                        listData = UtilsModeInfoChange.getXQ2();
                        listRawData = UtilsModeInfoChange.getRawXQ2();
                        break;
                    case 3:
                        listData = UtilsModeInfoChange.getXQ3();
                        listRawData = UtilsModeInfoChange.getRawXQ3();
                        break;
                    case 4:
                        listData = UtilsModeInfoChange.getXQ4();
                        listRawData = UtilsModeInfoChange.getRawXQ4();
                        break;
                    case 5:
                        listData = UtilsModeInfoChange.getXQ5();
                        listRawData = UtilsModeInfoChange.getRawXQ5();
                        break;
                    case 6:
                        listData = UtilsModeInfoChange.getXQ6();
                        listRawData = UtilsModeInfoChange.getRawXQ6();
                        break;
                    case 7:
                        listData = UtilsModeInfoChange.getXQ7();
                        listRawData = UtilsModeInfoChange.getRawXQ7();
                        break;
                }


                // A day with no periods cannot be copied, so the tip asks for a period first.
                if (listData.size() <=0 ) {

                    tipDialog.setText(Utils.getString(R.string.please_add_schedule_once));
                    tipDialog.show();
                } else {


                    // For each chosen day both lists are cleared and refilled from getNetList of
                    // the source lists, so display and raw data of a target day are replaced
                    // together. The source day's own button is disabled in onCreate, so clicks
                    // cannot add its code.
                    if (selectWeekDays.contains("1")) {
                        UtilsModeInfoChange.getXQ1().clear();
                        UtilsModeInfoChange.getRawXQ1().clear();
                        UtilsModeInfoChange.getXQ1().addAll(UtilsModeInfoChange.getNetList(listData));
                        UtilsModeInfoChange.getRawXQ1().addAll(UtilsModeInfoChange.getNetList(listRawData));
                    }
                    if (selectWeekDays.contains("2")) {

                        UtilsModeInfoChange.getXQ2().clear();
                        UtilsModeInfoChange.getRawXQ2().clear();
                        UtilsModeInfoChange.getXQ2().addAll(UtilsModeInfoChange.getNetList(listData));
                        UtilsModeInfoChange.getRawXQ2().addAll(UtilsModeInfoChange.getNetList(listRawData));

                    }
                    if (selectWeekDays.contains("3")) {

                        UtilsModeInfoChange.getXQ3().clear();
                        UtilsModeInfoChange.getRawXQ3().clear();
                        UtilsModeInfoChange.getXQ3().addAll(UtilsModeInfoChange.getNetList(listData));
                        UtilsModeInfoChange.getRawXQ3().addAll(UtilsModeInfoChange.getNetList(listRawData));


                    }
                    if (selectWeekDays.contains("4")) {

                        UtilsModeInfoChange.getXQ4().clear();
                        UtilsModeInfoChange.getRawXQ4().clear();
                        UtilsModeInfoChange.getXQ4().addAll(UtilsModeInfoChange.getNetList(listData));
                        UtilsModeInfoChange.getRawXQ4().addAll(UtilsModeInfoChange.getNetList(listRawData));


                    }
                    if (selectWeekDays.contains("5")) {

                        UtilsModeInfoChange.getXQ5().clear();
                        UtilsModeInfoChange.getRawXQ5().clear();
                        UtilsModeInfoChange.getXQ5().addAll(UtilsModeInfoChange.getNetList(listData));
                        UtilsModeInfoChange.getRawXQ5().addAll(UtilsModeInfoChange.getNetList(listRawData));


                    }
                    if (selectWeekDays.contains("6")) {

                        UtilsModeInfoChange.getXQ6().clear();
                        UtilsModeInfoChange.getRawXQ6().clear();
                        UtilsModeInfoChange.getXQ6().addAll(UtilsModeInfoChange.getNetList(listData));
                        UtilsModeInfoChange.getRawXQ6().addAll(UtilsModeInfoChange.getNetList(listRawData));

                    }
                    if (selectWeekDays.contains("7")) {


                        UtilsModeInfoChange.getXQ7().clear();
                        UtilsModeInfoChange.getRawXQ7().clear();
                        UtilsModeInfoChange.getXQ7().addAll(UtilsModeInfoChange.getNetList(listData));
                        UtilsModeInfoChange.getRawXQ7().addAll(UtilsModeInfoChange.getNetList(listRawData));

                    }

                    // Hands the edit state to the next screen through sticky events: the
                    // InitSchedule data when an InitBean was received, otherwise the stored
                    // popupMode and a ScheduleChangeMode of false.
                    if(!hasNoInitBean){
                        EventBusUtils.postSticky(new InitSchedule(isNewSchedule, name, initBean));
                    }else{
                        EventBusUtils.postSticky(popupMode);
                        EventBusUtils.postSticky(new ScheduleChangeMode(false));
                    }

                    // The next screen gets the same extras this one received, so its time format
                    // and device match this one.
                    Intent intent = new Intent(this, LPPScheduleInfoActivity.class);
                    intent.putExtra("theOnlyData", isOnlyData);
                    intent.putExtra("MAC", mac);
                    intent.putExtra("auto_time", autoTime);
                    intent.putExtra("mIs24", mIs24);
                    // This screen finishes before the next one starts, so only the new screen
                    // remains afterwards.
                    finish();
                    startActivity(intent);
                }


                break;
        }
        //当选择的时候显示,否则不显示
        if(selectWeekDays!=null && selectWeekDays.size()>0){
            // Runs after every handled click, including add period and copy.
            tvCopySchedule.setVisibility(View.VISIBLE);
        }else{
            tvCopySchedule.setVisibility(View.GONE);
        }
    }

    /**
     * Set only by onScheduleChangeInit when its InitBean is null; it picks which events the copy
     * step posts.
     */
    public boolean hasNoInitBean = false;





    // 保证制冷与制热设定值之间至少相差offSet
    public static void adjustSetPoint(BriroTecScheduleInfo scheduleInfo,  boolean isCool) {
        // Keeps the cool setpoint at least offSet list entries above the heat setpoint for the
        // period at position; isCool tells whether the cool value was the one just changed. Both
        // values are located in temperature after stripping ".0" and ".5", and any fix goes
        // through setHeatSetpoint and setCoolSetpoint.
        int offsetValue=scheduleInfo.offSet;

        String[] temperaturesTwo = scheduleInfo.temperature.toArray(new String[]{});

        int currentPos = scheduleInfo.scheduleInfoBean.position;
        int currentCoolIndex = scheduleInfo.temperature.indexOf(UtilsModeInfoChange.getCoolValue(scheduleInfo.scheduleInfoBean.mXq.get(currentPos).t, scheduleInfo.temp_unit).replace(".0", "").replace(".5", ""));

        int currentHeatIndex = scheduleInfo.temperature.indexOf(UtilsModeInfoChange.getHeatValue(scheduleInfo.scheduleInfoBean.mXq.get(currentPos).t, scheduleInfo.temp_unit).replace(".0", "").replace(".5", ""));
        LogUtil. i("BriroTecScheduleInfo", "值22Cool" + currentCoolIndex);
        LogUtil. i("BriroTecScheduleInfo", "值22Heat" + currentHeatIndex);

        // The ℃ bounds apply when the device unit is "C" in any letter case and theOnlyData is not
        // set. Every other case uses the ℉ bounds of 55 entries.
        if (!scheduleInfo.isOnlyData && scheduleInfo.deviceEntry!=null && !TextUtils.isEmpty(scheduleInfo.deviceEntry.getTemp_unit()) && scheduleInfo.deviceEntry.getTemp_unit().equalsIgnoreCase("C")) {
            // A cool index below the offset, which includes -1 for a value not in the list, resets
            // the pair to the lowest heat entry and the entry offSet above it, for example 7℃ and
            // 10℃ with offset 3.
            if(currentCoolIndex < offsetValue){
                scheduleInfo.setHeatSetpoint(currentPos, temperaturesTwo[0]);
                scheduleInfo.setCoolSetpoint(currentPos, temperaturesTwo[scheduleInfo.offSet]);
            }else{
                // Changes happen only when the gap is smaller than offSet; a heat index of -1
                // never reaches this because the cool index is at least the offset here.
                if (currentHeatIndex >= (currentCoolIndex - offsetValue)) {
                    // When cool changed, cool is pushed up to heat plus the offset if the ℃ list
                    // (indices 0 to 31) has room. Example with offset 3: heat 23℃ (index 16) and
                    // cool 24℃ (index 17) give cool index 19, that is 26℃.
                    if (isCool) {
                        if (currentHeatIndex + offsetValue < 32) {
                            scheduleInfo.setCoolSetpoint(currentPos, temperaturesTwo[currentHeatIndex + offsetValue]);
                        } else {
                            // Heat at the top entry, 38℃: heat is moved down to 31 minus the
                            // offset and cool is set to the top entry.
                            if (currentHeatIndex == 31) {
                                scheduleInfo.setHeatSetpoint(currentPos, temperaturesTwo[31 - offsetValue]);
                                scheduleInfo.setCoolSetpoint(currentPos, temperaturesTwo[31]);

                            } else {
                                // No room above heat: heat is lowered instead, to the offset below
                                // the cool value just chosen.
                                scheduleInfo.setHeatSetpoint(currentPos, temperaturesTwo[currentCoolIndex - offsetValue]);
                            }

                        }
                    } else {
                        // When heat changed, heat is lowered to the offset below cool, for example
                        // cool 24℃ (index 17) with offset 3 gives heat index 14, that is 21℃.
                        scheduleInfo.setHeatSetpoint(currentPos, temperaturesTwo[currentCoolIndex - offsetValue]);
                    }

                }
            }

        }else{
            // Same rules as the ℃ branch, but against the ℉ list of 55 entries, indices 0 to 54.
            if(currentCoolIndex < offsetValue){
                scheduleInfo.setHeatSetpoint(currentPos, temperaturesTwo[0]);
                scheduleInfo.setCoolSetpoint(currentPos, temperaturesTwo[scheduleInfo.offSet]);
            }else{
                if (currentHeatIndex >= (currentCoolIndex - offsetValue)) {
                    if (isCool) {
                        // Example with offset 5: heat 70℉ (index 25) and cool 72℉ (index 27) give
                        // a cool of index 30, that is 75℉.
                        if (currentHeatIndex + offsetValue < 55) {
                            scheduleInfo.setCoolSetpoint(currentPos, temperaturesTwo[currentHeatIndex + offsetValue]);
                        } else {
                            // Heat at the top entry, 99℉: the pair becomes the top entry for cool
                            // and the offset below it for heat.
                            if (currentHeatIndex == 54) {
                                scheduleInfo.setHeatSetpoint(currentPos, temperaturesTwo[54 - offsetValue]);
                                scheduleInfo.setCoolSetpoint(currentPos, temperaturesTwo[54]);

                            } else {
                                scheduleInfo.setHeatSetpoint(currentPos, temperaturesTwo[currentCoolIndex - offsetValue]);
                            }

                        }
                    } else {
                        scheduleInfo.setHeatSetpoint(currentPos, temperaturesTwo[currentCoolIndex - offsetValue]);
                    }

                }
            }
        }
    }

}
