/*
 * Edits one schedule entry: a start time, a cool setpoint, a heat setpoint and a switch code,
 * using three number pickers. onCreateView registers for events and binds the views.
 * onActivityCreated builds the temperature list, attaches the picker listeners and calls
 * initPickers, which fills the pickers from the sticky ScheduleEditBean received in onEdit.
 * loadTimeOptions supplies the start-time choices, bounded by the start times of the neighbouring
 * entries. saveSchedule writes the picked values back into the entry and its previous neighbour,
 * then posts a ScheduleChangeBean; cancel posts the same event without writing.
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

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfo;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChangeBCC100;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleChangeBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleEditBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import app.ui.listener.ConsumeTouchListener;
import app.ui.listener.EditPickerScrollStateListener;
import app.ui.listener.EditPickerScrollStateListener2;
import app.ui.listener.EditPickerScrollStateListener3;
import app.ui.listener.EditPickerValueChangeListener;
import app.ui.listener.EditPickerValueChangeListener2;
import app.ui.listener.PassThroughTouchListener;
import app.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The picker and label views are bound in onCreateView, so initPickers, applySwitchState and
 * syncTempPickers depend on onCreateView having run first.
 */
public class Fragment_Edit extends Fragment {

    @BindView(R.id.ll_scedit_return)
    public LinearLayout mLlSceditReturn;
    @BindView(R.id.np_scedit_startTime)
    public NumberPickerView mNpSceditStartTime;
    @BindView(R.id.iv_scedit_switch)
    public ImageView mIvSceditSwitch;
    @BindView(R.id.tv_scedit_switch)
    public TextView mTvSceditSwitch;
    @BindView(R.id.ll_scedit_switch)
    public LinearLayout mLlSceditSwitch;
    @BindView(R.id.tv_scedit_heat_off)
    public TextView mTvSceditHeatOff;
    @BindView(R.id.np_scedit_temp_heat)
    public NumberPickerView mNpSceditTempHeat;
    @BindView(R.id.ll_scedit_temp_heat_content)
    public LinearLayout mLlSceditTempHeatContent;
    @BindView(R.id.tv_scedit_cool_off)
    public TextView mTvSceditCoolOff;
    @BindView(R.id.np_scedit_temp_cool)
    public NumberPickerView mNpSceditTempCool;
    @BindView(R.id.ll_scedit_temp_cool_content)
    public LinearLayout mLlSceditTempCoolContent;
    @BindView(R.id.btn_scedit_ok)
    public Button mBtnSceditOk;
    @BindView(R.id.btn_scedit_cancel)
    public Button mBtnSceditCancel;


    /**
     * Read once in onCreateView and passed to every time format and parse call, so picker strings
     * and the minutes parsed from entry ranges use the same form.
     */
    public boolean is24Hour;

    /**
     * Set only by onEdit from the sticky event; holds the entry being edited, its position and the
     * whole entry list.
     */
    public ScheduleEditBean scheduleEditBean;
    /**
     * Static, so every instance shares it; it is reread in each onActivityCreated, and
     * syncTempPickers reads its unit to choose the minimum gap.
     */
    public static DeviceEntry databaseEntry;

    /**
     * Start times for position 0: one string every 15 minutes of the day, 96 in all.
     */
    public ArrayList<String> allStartTimes;
    /**
     * Start times for the other positions: only the 15-minute steps strictly between the previous
     * entry's start and the next entry's start.
     */
    public ArrayList<String> laterStartTimes;
    /**
     * Temperature strings such as "46.0℉" and "46.5℉", ascending in half-degree steps; both
     * temperature pickers show this list, so a picker index is an index into it.
     */
    public ArrayList<String> tempValues;
    public String tempUnit;

    /**
     * Becomes "0" or "3" once applySwitchState or the switch click has run; saveSchedule copies it
     * into the entry's c.
     */
    public String switchState;
    /**
     * While true, the return and OK clicks show a wait toast instead of saving.
     */
    public boolean waiting = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        databaseEntry = Utils.getDatabaseEntry();
        // Runs before the lists below are read; it builds the start-time list for the current
        // position if the entry has already arrived.
        loadTimeOptions();

        try {
            if (tempValues == null)
                tempValues = new ArrayList<String>();

            // Fallback range used when the entry has no limits. Each whole degree adds its own
            // value and, except the maximum, a half step, so 46 to 99 gives 107 strings, from
            // "46.0℉" to "99.0℉".
            int maxTemp = 99;
            int minTemp = 46;
            tempUnit = "℉";

            // Both limits are parsed when either one is present; a parse failure throws into the
            // catch below, leaving tempValues with whatever was added before it.
            if (!TextUtils.isEmpty(databaseEntry.getTemp_high()) || !TextUtils.isEmpty(databaseEntry.getTemp_low())) {
                maxTemp = Integer.parseInt(Utils.splitTempInte(databaseEntry.getTemp_high()));
                minTemp = Integer.parseInt(Utils.splitTempInte(databaseEntry.getTemp_low()));
                // Any unit other than "C" keeps ℉.
                if (databaseEntry.getTemp_unit().equalsIgnoreCase("C"))
                    tempUnit = "℃";
            }
            for (double f = minTemp; f <= maxTemp; f++) {
                tempValues.add(f + tempUnit);
                if (f != maxTemp)
                    tempValues.add(f + 0.5 + tempUnit);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        mNpSceditTempCool.setOnValueChangedListener(new EditPickerValueChangeListener(this));

        mNpSceditTempHeat.setOnValueChangedListener(new EditPickerValueChangeListener2(this));

        mNpSceditStartTime.setOnScrollListener(new EditPickerScrollStateListener2(this));
        mNpSceditTempCool.setOnScrollListener(new EditPickerScrollStateListener3(this));
        mNpSceditTempHeat.setOnScrollListener(new EditPickerScrollStateListener(this));
        // Called here as well as from onEdit, because the sticky event can arrive before the lists
        // exist, and onEdit then skips initialization.
        initPickers();
    }

    /**
     * Keeps heat below cool by a minimum gap counted in list entries: 5 entries (2.5°) in Celsius,
     * 10 entries (5°) in Fahrenheit. When cool sits within the first gap entries, both pickers
     * move to the bottom, with heat at 0 and cool at the gap; otherwise heat moves down only if it
     * is too close. Example in ℉ with the list starting at 46.0: cool index 30 (61.0℉) and heat
     * index 25 (58.5℉); 25 ≥ 20, so heat scrolls to index 20 (56.0℉).
     */
    public static void syncTempPickers(Fragment_Edit instance) {
        String tempCoolPreText = instance.getPickerText(instance.mNpSceditTempCool);
        int indexCool = instance.tempValues.indexOf(tempCoolPreText);
        String tempHeatPreText = instance.getPickerText(instance.mNpSceditTempHeat);
        int indexHeat = instance.tempValues.indexOf(tempHeatPreText);
        LogUtil.i("Fragment_Edit", "值22Cool" + indexCool);
        LogUtil.i("Fragment_Edit", "值22Heat" + indexHeat);
        if (databaseEntry.getTemp_unit().equalsIgnoreCase("C")) {
            if (indexCool == 0 || indexCool == 1 || indexCool == 2 || indexCool == 3 || indexCool == 4 || indexCool == 5) {
                instance.mNpSceditTempHeat.smoothScrollToValue(0);
                instance.mNpSceditTempCool.smoothScrollToValue(5);
            //制热设定值指数不小于制冷设定值指数减去5时 就让它等于制冷设定值指数减去5
            } else if (indexHeat >= indexCool - 5) {
                instance.mNpSceditTempHeat.smoothScrollToValue(indexCool - 5);
            }
        } else {
            if (indexCool == 0 || indexCool == 1 || indexCool == 2 || indexCool == 3 || indexCool == 4 || indexCool == 5 || indexCool == 6 || indexCool == 7 || indexCool == 8 || indexCool == 9 || indexCool == 10) {
                instance.mNpSceditTempHeat.smoothScrollToValue(0);
                instance.mNpSceditTempCool.smoothScrollToValue(10);
            } else if (indexHeat >= indexCool - 10) {
                //指数等于制冷设定值指数减去10
                instance.mNpSceditTempHeat.smoothScrollToValue(indexCool - 10);
            }
        }
    }

    /**
     * Writes the picked values into the edited entry and its previous neighbour. The previous
     * index is clamped to 0 and the next index wraps from the end to 0, so the last entry ends
     * where the first one begins.
     */
    public final void saveSchedule() {
        // switchState is set by applySwitchState, which initPickers calls at its end.
        scheduleEditBean.getBean().c = switchState;
        String startTimeValue = getPickerText(mNpSceditStartTime);
        int position = scheduleEditBean.getPosition();
        List<ModeInfo.DataBean.ItemsBean> allBean = scheduleEditBean.getAllData();
        int preP = position - 1;
        int nextP = position + 1;
        if (preP < 0)
            preP = 0;
        if (nextP == allBean.size())
            nextP = 0;
        ModeInfo.DataBean.ItemsBean preBean = allBean.get(preP);
        ModeInfo.DataBean.ItemsBean nextBean = allBean.get(nextP);
        // Both neighbour start times are read before preBean.h is rewritten, because preP and
        // nextP can both be 0 and name the same bean.
        String preStartTime = UtilsModeInfoChangeBCC100.getStartTimeValue(preBean.h);
        String nextStartTime = UtilsModeInfoChangeBCC100.getStartTimeValue(nextBean.h);
        // h holds "start-end". For example, with previous "6:00-8:00", new start "7:30" and
        // next start "12:00", the previous entry becomes "6:00-7:30" and this one "7:30-12:00".
        preBean.h = TextHelper.concatThree(preStartTime, "-", startTimeValue);
        scheduleEditBean.getBean().h = TextHelper.concatThree(startTimeValue, "-", nextStartTime);
        String tempCoolValueText =  getPickerText(mNpSceditTempCool);
        String tempHeatValueText = getPickerText(mNpSceditTempHeat);
        // The cool text decides which unit mark is stripped from both values; both values come
        // from the same list, so they carry the same mark.
        if (tempCoolValueText.contains("℃")) {
            tempCoolValueText = tempCoolValueText.replace("℃", "");
            tempHeatValueText = tempHeatValueText.replace("℃", "");
        } else if (tempCoolValueText.contains("℉")) {
            tempCoolValueText = tempCoolValueText.replace("℉", "");
            tempHeatValueText = tempHeatValueText.replace("℉", "");
        }
        // t is "cool-heat". The part before the first "-" is replaced first, then
        // everything after it. For example, "78.0-68.0" with cool 76.5 and heat 66.0 becomes
        // "76.5-68.0", then "76.5-66.0". A range without "-" stays unchanged.
        String older = scheduleEditBean.getBean().t;
        if (older.contains("-")) {
            String higher = older.substring(older.indexOf("-"));
            scheduleEditBean.getBean().t = TextHelper.newBuilder(tempCoolValueText)
                    .append(higher).toString();
        }
        String older1 = scheduleEditBean.getBean().t;
        if (older1.contains("-")) {
            String heat = tempHeatValueText;
            String cool = older1.substring(0, older1.indexOf("-") + 1);
            scheduleEditBean.getBean().t = TextHelper.newBuilder(cool)
                    .append(heat).toString();
        }
        // The cast fails if the host is not a ScheduleActivity; that failure is caught, and the
        // change event is still posted.
        try {
            ((ScheduleActivity) getActivity()).showCautionDialog();
        } catch (Exception cause) {
            cause.printStackTrace();
        }
        // Posted after every save; cancel posts the same event.
        EventBusUtils.post(new ScheduleChangeBean(97));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Read before any list is built, because loadTimeOptions formats with it.
        is24Hour = TimeFormatUtils.is24();
        View rootView = inflater.inflate(R.layout.fragment_edit, container, false);
        // Registration comes before binding, and a sticky ScheduleEditBean can be delivered during
        // registration; that is why onEdit checks that the lists exist before it touches any view.
        EventBusUtils.register(this);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEditInsert(ScheduleChangeBean changeBean) {
        LogUtil.i("Fragment_Edit", "onChangeEditInsert");
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEdit(ScheduleEditBean bean) {
        LogUtil.i("Fragment_Edit", "onEdit");
        scheduleEditBean = bean;
        LogUtil.i("Fragment_Edit", TextHelper.newBuilder("进来了没有：")
                .append(laterStartTimes != null)
                .append(tempValues != null)
                .append(allStartTimes != null).toString());
        // The lists are non-null only after onActivityCreated has run, so this refreshes the
        // pickers only for later events.
        if (allStartTimes != null && laterStartTimes != null && tempValues != null) {
            LogUtil.i("Fragment_Edit", "进来了没有");
            initPickers();
        }
    }

    /**
     * Returns the displayed string at the picker's current value, offset by its minimum value;
     * with no displayed values it returns "", which matches no list entry.
     */
    public final String getPickerText(NumberPickerView picker) {
        String temp = "";
        final String[] data = picker.getDisplayedValues();
        if (data != null) {
            int index = picker.getValue() - picker.getMinValue();
            temp = data[index];
        }
        return temp;
    }

    /**
     * Rebuilds the start-time list, loads it into the start picker and selects the entry's current
     * start; a start that is not in the list leaves the picker's previous value. Both temperature
     * pickers then get the full temperature list and select the entry's cool and heat values, but
     * only when both are found.
     */
    public final void initPickers() {
        loadTimeOptions();
        try {
            int level = scheduleEditBean.getPosition();
            // Position 0 gets the whole day and a different touch listener from the other
            // positions.
            if (level == 0) {
                String[] times = allStartTimes.toArray(new String[0]);
                mNpSceditStartTime.refreshByNewDisplayedValues(times);
                int index = allStartTimes.indexOf(UtilsModeInfoChangeBCC100.getStartTimeValue(scheduleEditBean.getBean().h));
                if (index != -1)
                    mNpSceditStartTime.setValue(index);
                mNpSceditStartTime.setOnTouchListener(new ConsumeTouchListener(this));
            } else {
                String[] times = laterStartTimes.toArray(new String[0]);
                mNpSceditStartTime.refreshByNewDisplayedValues(times);
                int index = laterStartTimes.indexOf(UtilsModeInfoChangeBCC100.getStartTimeValue(scheduleEditBean.getBean().h));
                if (index != -1)
                    mNpSceditStartTime.setValue(index);
                mNpSceditStartTime.setOnTouchListener(new PassThroughTouchListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String[] temps = tempValues.toArray(new String[0]);
            mNpSceditTempCool.refreshByNewDisplayedValues(temps);
            mNpSceditTempHeat.refreshByNewDisplayedValues(temps);
            String coolValue = UtilsModeInfoChangeBCC100.getCoolValue(scheduleEditBean.getBean().t, tempUnit);
            String heatValue = UtilsModeInfoChangeBCC100.getHeatValue(scheduleEditBean.getBean().t, tempUnit);
            int indexCool = tempValues.indexOf(coolValue);
            int indexHeat = tempValues.indexOf(heatValue);
            LogUtil.i("Fragment_Edit", "indexcool:" + coolValue);
            LogUtil.i("Fragment_Edit", "indexHeat:" + heatValue);
            if (indexCool != -1 && indexHeat != -1) {
                mNpSceditTempCool.setValue(indexCool);
                mNpSceditTempHeat.setValue(indexHeat);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs outside the try blocks, so the switch views and switchState follow the entry's c
        // even when picker setup failed.
        applySwitchState(scheduleEditBean.getBean().c);
    }


    @OnClick({R.id.ll_scedit_return, R.id.ll_scedit_switch, R.id.btn_scedit_ok, R.id.btn_scedit_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_scedit_return:
                if (waiting) {
                    UIUtils.showToast(getActivity(), Utils.getString(R.string.Please_Waitting));
                    return;
                }
                saveSchedule();
                break;
            case R.id.ll_scedit_switch:
                ModeInfo.DataBean.ItemsBean bean = scheduleEditBean.getBean();
                // "3" becomes "0" and any other code becomes "3"; the entry is changed at once,
                // before any save.
                if (bean.c.equalsIgnoreCase("3")) {
                    bean.c = "0";
                    switchState = "0";
                } else {
                    bean.c = "3";
                    switchState = "3";
                }
                applySwitchState(switchState);
                break;
            case R.id.btn_scedit_ok:
                if (waiting) {
                    UIUtils.showToast(getActivity(), Utils.getString(R.string.Please_Waitting));
                    return;
                }
                saveSchedule();
                break;
            // Leaves without saving, but a switch change already written to the entry by the
            // toggle stays there.
            case R.id.btn_scedit_cancel:
                EventBusUtils.post(new ScheduleChangeBean(97));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBusUtils.unregister(this);
    }

    /**
     * Fills allStartTimes at position 0 or laterStartTimes otherwise, and leaves the other list
     * untouched. Example: previous start 6:00 (360) and next start 8:00 (480) give minutes 375 to
     * 465, seven strings from 6:15 to 7:45. The last position takes entry 0 as its next neighbour.
     */
    public final void loadTimeOptions() {
        try {
            // Before onEdit has run this throws; the exception is caught and neither list is
            // created.
            int level = scheduleEditBean.getPosition();
            LogUtil.i("Fragment_Edit", "creat:" + level);
            if (allStartTimes == null)
                allStartTimes = new ArrayList<String>();
            if (laterStartTimes == null)
                laterStartTimes = new ArrayList<String>();
            if (level == 0) {
                allStartTimes.clear();
                for (int i = 0; i < 24 * 60; i += 15) {
                    allStartTimes.add(TimeFormatUtils.formatTimeToHour(i, is24Hour));
                }
            } else {
                laterStartTimes.clear();
                List<ModeInfo.DataBean.ItemsBean> allData = scheduleEditBean.getAllData();
                ModeInfo.DataBean.ItemsBean preBean = allData.get(level - 1);
                ModeInfo.DataBean.ItemsBean nextBean;
                if (level == allData.size() - 1) {
                    nextBean = allData.get(0);
                } else {
                    nextBean = allData.get(level + 1);
                }
                int preStartMinute = TimeFormatUtils.formatTimeToMinute(UtilsModeInfoChangeBCC100.getStartTimeValue(preBean.h), is24Hour);
                int nextStartMinute = TimeFormatUtils.formatTimeToMinute(UtilsModeInfoChangeBCC100.getStartTimeValue(nextBean.h), is24Hour);
                LogUtil.i("Fragment_Edit", "creat:2:" + nextStartMinute);
                // A next start at midnight means the end of the day, so the steps run up to 23:45.
                if (nextStartMinute == 0) {
                    nextStartMinute = 24 * 60;
                }
                for (int i = preStartMinute + 15; i < nextStartMinute; i += 15) {
                    laterStartTimes.add(TimeFormatUtils.formatTimeToHour(i, is24Hour));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code "3" hides both temperature pickers, shows their off labels and records "3"; any other
     * code shows the pickers and records "0". A null code or unbound views throw into the catch,
     * and switchState is then left as it was.
     */
    public final void applySwitchState(String code) {
        try {
            if (code.equalsIgnoreCase("3")) {
                mLlSceditTempCoolContent.setVisibility(View.INVISIBLE);
                mLlSceditTempHeatContent.setVisibility(View.INVISIBLE);
                mTvSceditCoolOff.setVisibility(View.VISIBLE);
                mTvSceditHeatOff.setVisibility(View.VISIBLE);
                mTvSceditSwitch.setText(Utils.getString(R.string.On));
                mIvSceditSwitch.setImageResource(R.drawable.schedule_off);
                switchState = "3";
            } else {
                mLlSceditTempCoolContent.setVisibility(View.VISIBLE);
                mLlSceditTempHeatContent.setVisibility(View.VISIBLE);
                mTvSceditCoolOff.setVisibility(View.INVISIBLE);
                mTvSceditHeatOff.setVisibility(View.INVISIBLE);
                mTvSceditSwitch.setText(Utils.getString(R.string.Off));
                mIvSceditSwitch.setImageResource(R.drawable.schedule_on);
                switchState = "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
