/*
 * Lets the user split one schedule period into two by picking a new start time and cool and heat
 * values for the added period. A sticky ScheduleInsertBean from EventBus supplies the day's period
 * list, the tapped position and the day number. onActivityCreated then builds the start-time
 * choices (15-minute steps inside the current period) and the half-degree temperature choices, and
 * refreshPickers loads them into the pickers. Confirming runs insertSchedule, which shortens the
 * current period, adds the new one after it in both the shown list and the matching day list of
 * UtilsModeInfoChangeBCC100.mRawData, and posts ScheduleChangeBean(97); cancelling only posts
 * ScheduleChangeBean(97).
 */
package com.bosch.tt.us.bcc100.activity.dev919;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo.DataBean.ItemsBean;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChangeBCC100;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleChangeBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleInsertBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.ui.listener.InsertPickerScrollStateListener;
import app.ui.listener.InsertPickerScrollStateListener2;
import app.ui.listener.InsertPickerScrollStateListener3;
import app.ui.listener.InsertPickerValueChangeListener;
import app.ui.listener.InsertPickerValueChangeListener2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with EventBus from onCreateView until onDestroy, so the sticky insert event can
 * arrive before the views are bound; the null checks in onInsert cover that case.
 */
public class Fragment_Insert
        extends
        Fragment {

    @BindView(R.id.iv_scinsert_return)
    public ImageView                mIvScinsertReturn;

    @BindView(R.id.tv_scinsert_return)
    public TextView                 mTvScinsertReturn;

    @BindView(R.id.ll_scinsert_return)
    public LinearLayout             mLlScinsertReturn;

    @BindView(R.id.tv_scinsert_startTime)
    public AutoResizeTextView       mTvScinsertStartTime;

    @BindView(R.id.tv_scinsert_endTime)
    public AutoResizeTextView       mTvScinsertEndTime;

    @BindView(R.id.np_scinsert_startTime)
    public NumberPickerView         mNpScinsertStartTime;

    @BindView(R.id.np_scinsert_temp_heat)
    public NumberPickerView         mNpScinsertTempHeat;

    @BindView(R.id.np_scinsert_temp_cool)
    public NumberPickerView         mNpScinsertTempCool;

    @BindView(R.id.btn_scedit_ok)
    public Button                   mBtnSceditOk;

    @BindView(R.id.btn_scedit_cancel)
    public Button                   mBtnSceditCancel;

    /**
     * When true, the OK button shows a wait toast instead of inserting.
     */
    public boolean          busy   = false;

    /**
     * Static, so limitTempDifference can read the temperature unit without an instance; reloaded
     * from Utils.getDatabaseEntry each time onActivityCreated runs.
     */
    public static DeviceEntry databaseEntry;

    public boolean          is24Hour;

    /**
     * Symbol appended to every tempList label; it becomes ℃ only when the entry has a temperature
     * limit and its unit is "C".
     */
    public String           tempUnit;

    /**
     * Stays null until buildStartTimeList runs with a ScheduleInsertBean present, because the bean
     * is read before the list is created.
     */
    public ArrayList<String> startTimeList;
    /**
     * Shared by both temperature pickers, so a picker index is the same index into this list;
     * limitTempDifference relies on that.
     */
    public ArrayList<String> tempList;
    /**
     * Latest sticky event: the day's period list, the position being split and the day number that
     * insertSchedule matches against 1 to 7.
     */
    public ScheduleInsertBean scheduleInsertBean;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // Read once here; buildStartTimeList uses it both to parse and to format times, so both
        // sides use the same clock format.
        is24Hour = TimeFormatUtils.is24();

        final View root = inflater.inflate(R.layout.fragment_insert, container, false);

        // 注册
        EventBusUtils.register(this);

        // Binding comes after register; a pending sticky ScheduleInsertBean is delivered during
        // register while the view fields are still null, which is why onInsert refreshes only once
        // both lists exist.
        ButterKnife.bind(this, root);
        return root;
    }

    // 当protected void onActivityCreated(Bundle savedInstanceState)被系统回调之后fragment的布局被完全加载
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null entry makes the try block below throw after tempList is created, leaving it
        // empty.
        databaseEntry = Utils.getDatabaseEntry();
        // Needs scheduleInsertBean already set, normally by the sticky event during register;
        // otherwise the exception is swallowed and startTimeList stays null.
        buildStartTimeList();
        try {
            if (tempList == null) {
                tempList = new ArrayList<>();
            }
            tempUnit = "℉";
            // The 46 to 99 defaults apply only when the entry has neither a high nor a low limit,
            // and they are always shown in ℉.
            int MinTemp = 46;
            int MaxTemp = 99;
            // Either limit being present enters this branch and both are parsed, so an empty or
            // non-numeric one makes parseInt throw and no labels are added.
            if (!TextUtils.isEmpty(databaseEntry.getTemp_high()) || !TextUtils.isEmpty(databaseEntry
                    .getTemp_low())) {
                MaxTemp = Integer.parseInt(Utils.splitTempInte(databaseEntry.getTemp_high()));
                MinTemp = Integer.parseInt(Utils.splitTempInte(databaseEntry.getTemp_low()));
                if (databaseEntry.getTemp_unit().equalsIgnoreCase("C")) {
                    tempUnit = "℃";
                }
            }
            // k is a double, so labels read "46.0℉", "46.5℉" … "99.0℉"; the default range gives
            // 107 entries, with no half step after the maximum.
            for (double k = MinTemp; k <= MaxTemp; k++) {
                tempList.add(k + tempUnit);
                if (k != MaxTemp) {
                    tempList.add(k + 0.5 + tempUnit);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Listeners are attached only after both lists exist; each receives this fragment and
        // calls back into its public members.
        mNpScinsertTempCool.setOnValueChangedListener(new InsertPickerValueChangeListener(this));
        mNpScinsertTempHeat.setOnValueChangedListener(new InsertPickerValueChangeListener2(this));
        mNpScinsertStartTime.setOnScrollListener(new InsertPickerScrollStateListener(this));
        mNpScinsertTempCool.setOnScrollListener(new InsertPickerScrollStateListener2(this));
        mNpScinsertTempHeat.setOnScrollListener(new InsertPickerScrollStateListener3(this));
        // Fills the pickers now, covering the case where onInsert arrived before the lists were
        // built.
        refreshPickers();
    }

    /**
     * Rebuilds the start-time list from the current scheduleInsertBean and reloads all three
     * pickers. The two try blocks are independent, so a failure in the time part still lets the
     * temperature pickers load.
     */
    public final void refreshPickers() {
        buildStartTimeList();
        String startTime;
        String endTime;
        try {
            // bean.h holds the period as "start-end"; the two text views show its halves.
            startTime = UtilsModeInfoChangeBCC100.getStartTimeValue(scheduleInsertBean.getBean().h);
            mTvScinsertStartTime.setText(startTime);
            endTime = UtilsModeInfoChangeBCC100.getEndTimeValue(scheduleInsertBean.getBean().h);
            mTvScinsertEndTime.setText(endTime);
            String[] displayedValues = startTimeList.toArray(new String[0]);
            mNpScinsertStartTime.refreshByNewDisplayedValues(displayedValues);
            // The picker is moved only when the period's start text appears among the choices;
            // otherwise it keeps its position.
            int index = startTimeList.indexOf(startTime);
            if (index != -1) {
                mNpScinsertStartTime.setValue(index);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Both temperature pickers get the same labels, so their indices are comparable.
            String[] displayedValues2 = tempList.toArray(new String[0]);
            mNpScinsertTempCool.refreshByNewDisplayedValues(displayedValues2);
            mNpScinsertTempHeat.refreshByNewDisplayedValues(displayedValues2);

            // bean.t is turned into labels in tempUnit's format; both must be found in tempList or
            // neither picker is moved.
            int indexcool = tempList.indexOf(UtilsModeInfoChangeBCC100.getCoolValue(scheduleInsertBean.getBean().t,
                    tempUnit));
            int indexHeat = tempList.indexOf(UtilsModeInfoChangeBCC100.getHeatValue(scheduleInsertBean.getBean().t,
                    tempUnit));
            LogUtil.i("Fragment_Insert",
                    "indexcool:" + UtilsModeInfoChangeBCC100.getCoolValue(scheduleInsertBean.getBean().t, tempUnit));
            LogUtil.i("Fragment_Insert",
                    "indexHeat:" + UtilsModeInfoChangeBCC100.getHeatValue(scheduleInsertBean.getBean().t, tempUnit));

            if (indexcool != -1 && indexHeat != -1) {
                mNpScinsertTempCool.setValue(indexcool);
                mNpScinsertTempHeat.setValue(indexHeat);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs the register in onCreateView so the bus stops delivering to this fragment once it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * The return row asks for confirmation: Yes inserts, No leaves with ScheduleChangeBean(97)
     * just like Cancel.
     */
    @OnClick({
            R.id.ll_scinsert_return, R.id.btn_scedit_ok, R.id.btn_scedit_cancel
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_scinsert_return:
                MaterialDialog.Builder builder = UIUtils.createDialogTwo(
                        getActivity(),
                        Utils.getString(R.string.insert_title),
                        Utils.getString(R.string.insert_mess),
                        Utils.getString(R.string.YES),
                        Utils.getString(R.string.NO));
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog,
                            DialogAction button) {
                        // Inserts before dismissing; insertSchedule itself posts the event that
                        // leaves this screen.
                        doInsert(Fragment_Insert.this);
                        dialog.dismiss();
                    }
                });
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog,
                            DialogAction button) {
                        EventBusUtils.post(new ScheduleChangeBean(97));
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.btn_scedit_ok:
                if (busy) {
                    UIUtils.showToast(getActivity(), Utils.getString(R.string.Please_Waitting));
                } else {
                    insertSchedule();
                }
                break;
            case R.id.btn_scedit_cancel:
                EventBusUtils.post(new ScheduleChangeBean(97));
                break;
        }
    }

    /**
     * Sticky, so the latest insert request is delivered even if it was posted before this fragment
     * registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onInsert(ScheduleInsertBean bean) {
        LogUtil.i("Fragment_Insert", "onInsert");
        scheduleInsertBean = bean;
        if (startTimeList != null && tempList != null) {
            refreshPickers();
        }
    }

    /**
     * Only logs the event; it changes no state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEditInsert(ScheduleChangeBean bean) {
        LogUtil.i("Fragment_Insert", "onChangeEditInsert");
    }

    /**
     * Maps the picker's value back to its label by offsetting from the minimum, e.g. value 3 with
     * minimum 0 gives displayedValues[3]. Returns an empty string when the picker has no labels.
     */
    public final String getPickerValue(NumberPickerView picker) {
        String[] displayedValues = picker.getDisplayedValues();
        return displayedValues == null ? "" : displayedValues[picker.getValue() - picker.getMinValue()];
    }

    /**
     * Offers start times strictly inside the current period in 15-minute steps. Example: current
     * start 6:00 (360) and next start 8:00 (480) give 6:15 through 7:45, seven entries. After the
     * last period the next one wraps to index 0, and a next start of 0 minutes counts as 1440, so
     * 22:00 to midnight yields 22:15 through 23:45. If the next start is not later than the
     * current one, no entries are added.
     */
    public final void buildStartTimeList() {
        try {
            int position = scheduleInsertBean.getPosition();
            LogUtil.i("Fragment_Insert", "creat:" + position);
            if (startTimeList == null) {
                startTimeList = new ArrayList<String>();
            }
            // Cleared first so repeated calls from refreshPickers do not append duplicates.
            startTimeList.clear();
            List<ItemsBean> itemsBeans = scheduleInsertBean.getAllData();
            int size = itemsBeans.size();
            ItemsBean nextItemsBean = itemsBeans.get(position + 1 == size ? 0 : position + 1);
            int start = TimeFormatUtils.formatTimeToMinute(
                    UtilsModeInfoChangeBCC100.getStartTimeValue(scheduleInsertBean.getBean().h),
                    is24Hour);
            int end = TimeFormatUtils.formatTimeToMinute(
                    UtilsModeInfoChangeBCC100.getStartTimeValue(nextItemsBean.h),
                    is24Hour);
            LogUtil.i("Fragment_Insert", "creat:1:" + start);
            LogUtil.i("Fragment_Insert", "creat:2:" + end);
            if (end == 0) {
                end = 1440;
            }
            for (int i = start + 15; i < end; i = i + 15) {
                startTimeList.add(TimeFormatUtils.formatTimeToHour(i, is24Hour));
            }
            for (int i = 0; i < startTimeList.size(); i++) {
                LogUtil.i("Fragment_Insert", "mstartTime:" + startTimeList + "\r\n");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the current period at the picked time: if it ran from A to B and T is picked, it
     * becomes A-T and a new period T-B with the picked cool and heat values goes right after it.
     * Reads the pickers and the bean without guards, so it must run only after onInsert has set
     * scheduleInsertBean.
     */
    public final void insertSchedule() {
        String selectTime = getPickerValue(mNpScinsertStartTime);
        int position = scheduleInsertBean.getPosition();
        List<ItemsBean> datas = scheduleInsertBean.getAllData();
        int size = datas.size();
        // Same wraparound as buildStartTimeList: after the last period the next one is index 0, so
        // the new period ends at the day's first start.
        ItemsBean next = datas.get(position + 1 == size ? 0 : position + 1);
        String nowStartTime = UtilsModeInfoChangeBCC100.getStartTimeValue(scheduleInsertBean.getBean().h);
        String secondStartTime = UtilsModeInfoChangeBCC100.getStartTimeValue(next.h);
        ItemsBean mInsertBean = new ItemsBean();
        // A second new item with h "0" and the same temperatures goes into the raw day data, kept
        // separate from the displayed list.
        ItemsBean mBackupBean = new ItemsBean();
        scheduleInsertBean.getBean().h = nowStartTime + "-" + selectTime;
        mInsertBean.h = selectTime + "-" + secondStartTime;
        mBackupBean.h = "0";
        String temp_cool = getPickerValue(mNpScinsertTempCool);
        String temp_heat = getPickerValue(mNpScinsertTempHeat);
        // The unit is detected from the cool label only; both labels come from tempList, so they
        // share it. E.g. "75.5℉" becomes "75.5".
        if (temp_cool.contains("℃")) {
            temp_cool = temp_cool.replace("℃", "");
            temp_heat = temp_heat.replace("℃", "");
        } else if (temp_cool.contains("℉")) {
            temp_cool = temp_cool.replace("℉", "");
            temp_heat = temp_heat.replace("℉", "");
        }
        // t is the field refreshPickers passes to getCoolValue and getHeatValue; here it is
        // written cool first, then heat.
        mInsertBean.t = temp_cool + "-" + temp_heat;
        mInsertBean._isOpen = false;
        mInsertBean.c = "0";
        mBackupBean.t = temp_cool + "-" + temp_heat;
        mBackupBean._isOpen = false;
        mBackupBean.c = "0";
        LogUtil.i("Fragment_Insert", "mInsertBean:");
        // Inserted at position + 1 even when the next period wrapped to index 0, so splitting the
        // last period appends the new item at the end.
        datas.add(position + 1, mInsertBean);
        // Day 1 to 7 selects the raw list that receives the backup item at the same index; any
        // other day number adds nothing there.
        switch (scheduleInsertBean.getDay()) {
            case 1:
                UtilsModeInfoChangeBCC100.mRawData.data.items1.add(position + 1, mBackupBean);
                break;
            case 2:
                UtilsModeInfoChangeBCC100.mRawData.data.items2.add(position + 1, mBackupBean);
                break;
            case 3:
                UtilsModeInfoChangeBCC100.mRawData.data.items3.add(position + 1, mBackupBean);
                break;
            case 4:
                UtilsModeInfoChangeBCC100.mRawData.data.items4.add(position + 1, mBackupBean);
                break;
            case 5:
                UtilsModeInfoChangeBCC100.mRawData.data.items5.add(position + 1, mBackupBean);
                break;
            case 6:
                UtilsModeInfoChangeBCC100.mRawData.data.items6.add(position + 1, mBackupBean);
                break;
            case 7:
                UtilsModeInfoChangeBCC100.mRawData.data.items7.add(position + 1, mBackupBean);
                break;
        }
        // The caution dialog shows only when the host is ScheduleActivity; a failed cast is
        // caught, so the leave event below is still posted.
        try
        {
            ((ScheduleActivity) getActivity()).showCautionDialog();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        EventBusUtils.post(new ScheduleChangeBean(97));
    }

    /**
     * Static entry used by the return dialog's Yes button; it calls insertSchedule directly,
     * without the busy check the OK button makes.
     */
    public static void doInsert(Fragment_Insert fragment) {
        fragment.insertSchedule();
    }

    // keeps the heat value at least 5 (C) or 10 (F) picker steps below the cool value
    public static void limitTempDifference(Fragment_Insert fragment) {
        // Works on indices into tempList, where one step is half a degree, so the gap is 2.5 ℃ or
        // 5 ℉. When cool is too low to leave that gap, heat goes to the bottom and cool to index 5
        // or 10. Otherwise heat is lowered to exactly cool minus the gap, and only if it is closer
        // than that. Example in ℉: cool at 30 and heat at 25 scroll heat to 20.
        int coolIndex = fragment.tempList.indexOf(fragment.getPickerValue(fragment.mNpScinsertTempCool));
        int heatIndex = fragment.tempList.indexOf(fragment.getPickerValue(fragment.mNpScinsertTempHeat));
        LogUtil.i("Fragment_Insert", "值22Cool" + coolIndex);
        LogUtil.i("Fragment_Insert", "值22Heat" + heatIndex);
        if (databaseEntry.getTemp_unit().equalsIgnoreCase("C")) {
            // The first test equals coolIndex == 0, so this branch covers indices 0 to 5.
            if ((!(coolIndex != 0)) || (coolIndex == 1) ||
                    (coolIndex == 2) || (coolIndex == 3) || (coolIndex == 4) || (coolIndex == 5)) {
                fragment.mNpScinsertTempHeat.smoothScrollToValue(0);
                fragment.mNpScinsertTempCool.smoothScrollToValue(5);
            } else {
                if ((heatIndex >= (coolIndex - 5))) {
                    fragment.mNpScinsertTempHeat.smoothScrollToValue((coolIndex - 5));
                }
            }
        } else {
            // All eleven tests must hold, so the gap check runs only from index 11 up, and indices
            // 0 to 10 take the else branch.
            if (!(coolIndex == 0) && !(coolIndex == 1) &&
                    !(coolIndex == 2) && !(coolIndex == 3) && !(coolIndex == 4) &&
                    !(coolIndex == 5) && !(coolIndex == 6) && !(coolIndex == 7) &&
                    !(coolIndex == 8) && !(coolIndex == 9) && !(coolIndex == 10)) {
                if ((heatIndex >= (coolIndex - 10))) {
                    fragment.mNpScinsertTempHeat.smoothScrollToValue((coolIndex - 10));
                }
            } else {
                fragment.mNpScinsertTempHeat.smoothScrollToValue(0);
                fragment.mNpScinsertTempCool.smoothScrollToValue(10);
            }
        }
    }
}
