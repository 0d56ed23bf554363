/*
 * Shows and edits the current device's fan settings: a fan mode of 0, 1 or 2, a run-always or
 * between-times option, a start and end time in half-hour slots, and on and off durations in
 * 10-minute steps. onCreateView binds the views, creates four number-picker popups and fills the
 * controls from the stored device entry. Taps on mode rows, checkboxes and time fields update the
 * controls and call saveSettings, which sends the displayed values to the server. On success,
 * FanSettingCallback stores the server's reply. On an error, it redraws the controls from storage
 * through refreshView and loadSettings.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.mode;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.util.TextHelper;
import app.popup.NumberPickerPopup;
import app.ui.fan.listeners.FanSpeedDismissListener;
import app.ui.fan.listeners.FanModeDismissListener;
import app.ui.fan.listeners.FanTimerDismissListener;
import app.ui.fan.listeners.FanHumidityDismissListener;
import app.ui.fan.listeners.FanSpeedSelectListener;
import app.ui.fan.listeners.FanModeSelectListener;
import app.ui.fan.listeners.FanStartEndSelectListener;
import app.ui.fan.listeners.FanTimeRangeSelectListener;
import api.NetRequest;
import api.callback.ResultHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 设备详情模式界面LPP-fan设置fragment
 */
public class LppFanModeFragment extends Fragment {

    // 类加载时创建并丢弃一个实例
    static {
    }

    @BindView(R.id.ll_fanset_auto)
    public LinearLayout mLlFansetAuto;
    @BindView(R.id.iv_fanset_auto)
    public ImageView mIvFansetAuto;
    @BindView(R.id.tv_fanset_auto)
    public TextView mTvFansetAuto;
    @BindView(R.id.ll_fanset_on)
    public LinearLayout mLlFansetOn;
    @BindView(R.id.iv_fanset_on)
    public ImageView mIvFansetOn;
    @BindView(R.id.tv_fanset_on)
    public TextView mTvFansetOn;
    @BindView(R.id.ll_fanset_top)
    public LinearLayout mLlFansetTop;
    @BindView(R.id.ll_fanset_bottom)
    public LinearLayout mLlFansetBottom;
    @BindView(R.id.ll_fanset_cir)
    public LinearLayout mLlFansetCir;
    @BindView(R.id.iv_fanset_cir)
    public ImageView mIvFansetCir;
    @BindView(R.id.tv_fanset_cir)
    public TextView mTvFansetCir;
    @BindView(R.id.cb_fanset_run)
    public CheckBox mCbFansetRun;
    @BindView(R.id.tv_fanset_run)
    public AutoResizeTextView mTvFansetRun;
    @BindView(R.id.cb_fanset_between)
    public CheckBox mCbFansetBetween;
    @BindView(R.id.tv_fanset_start_time)
    public TextView mTvFansetStartTime;
    @BindView(R.id.tv_fanset_end_time)
    public TextView mTvFansetEndTime;
    @BindView(R.id.tv_fanset_onfor)
    public TextView mTvFansetOnfor;
    @BindView(R.id.tv_fanset_offfor)
    public TextView mTvFansetOfffor;
    @BindView(R.id.ll_show)
    public LinearLayout mLlShow;
    /**
     * Index of the mode whose image is checked, as set by applyFanMode or onClick. It is -1 before
     * any mode is applied, so the first mode tap counts as a change and saves.
     */
    public int selectedMode = -1;
    /**
     * Cache of the 48 half-hour labels from buildHourList. The start and end pickers take their
     * choices from it.
     */
    public ArrayList<String> hourList;
    public ArrayList<String> durationList;
    public ArrayList<String> timeSlotList;
    public String fanMode; //0 Auto,1 On,2 Cir

    public Unbinder unbinder;

    /**
     * Appended to every duration label and stripped again in saveSettings, so the server receives
     * bare minute numbers. Both sides read this one field.
     */
    public String durationUnit = " min";

    public Context context;
    public AnimatorSet animatorSet;
    /**
     * Set once in onCreateView. hourList, timeSlotList and both time fields are formatted with
     * this flag, and saveSettings parses the time fields back with it.
     */
    public boolean is24Hour;

    /**
     * Cycle start and end in minutes of the day, and on and off durations in minutes, parsed from
     * the device entry in onCreateView.
     */
    public int cycleStart;
    public int cycleEnd;
    public int onTime;
    public int offTime;
    /**
     * One popup per editable value. Each gets its dismiss listener once in onCreateView and a new
     * select callback each time its field is tapped.
     */
    public NumberPickerPopup onTimePopup;
    public NumberPickerPopup offTimePopup;
    public NumberPickerPopup startTimePopup;
    public NumberPickerPopup endTimePopup;

    /**
     * Static, so it is shared by every instance of this fragment. onCreateView, loadSettings and
     * the success callback each replace it with the current database entry.
     */
    public static DeviceEntry deviceEntry;
    public CopySuccessDialog successDialog;
    /**
     * -100 marks an index not yet looked up, and the first tap on either time field fills both.
     * Because the fields are static, their values outlive the fragment and nothing shown resets
     * them.
     */
    public static int startTimeIndex = -100;
    public static int endTimeIndex = -100;

    public LppFanModeFragment() {
        // Required empty public constructor
    }

    /**
     * Called by the request callbacks to redraw the schedule controls from the database, unless
     * onDestroyView has unbound the views (a request that fails after the page is left).
     */
    public static void refreshView(LppFanModeFragment fragment) {
        if (fragment.mCbFansetBetween != null) {
            fragment.loadSettings();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_fan_mode,
                container, false);
        // Views are bound right after inflation because everything below reads the bound fields.
        unbinder = ButterKnife.bind(this, view);

        context = getContext();
        successDialog = new CopySuccessDialog(getActivity());

        onTimePopup = new NumberPickerPopup(context, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        onTimePopup.setOnDismissListener(new FanSpeedDismissListener(this));

        offTimePopup = new NumberPickerPopup(context, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        offTimePopup.setOnDismissListener(new FanModeDismissListener(this));

        startTimePopup = new NumberPickerPopup(context, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        startTimePopup.setOnDismissListener(new FanTimerDismissListener(this));

        endTimePopup = new NumberPickerPopup(context, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        endTimePopup.setOnDismissListener(new FanHumidityDismissListener(this));

        try {
            //下面开始获取fan参数,并且回显
            deviceEntry = Utils.getDatabaseEntry();
            fanMode = deviceEntry.getFan();
            is24Hour = TimeFormatUtils.is24LPP();
            durationList = buildDurationList();
            timeSlotList = new ArrayList<>();
            // Slots at 10, 40, and so on up to 1420 minutes. That makes 48 labels, each 10 minutes
            // after a slot in buildHourList.
            for (int x = 10; x < 1440; x += 30) {
                timeSlotList.add(TimeFormatUtils.formatTimeToHour(x, is24Hour));
            }
            hourList = buildHourList();

            // A duration of 0 gives each entrance animation step 0 ms, unlike the 1000 ms used for
            // taps.
            applyFanMode(Integer.parseInt(deviceEntry.getFan()), 0);
            // The block is entered if any one field is non-empty, but all four time fields are
            // parsed. If only F_c_start is set, for example, parsing the empty F_c_end throws, and
            // the catch ends setup before the time texts are filled.
            if (!deviceEntry.getF_c_start().equals("") ||
                    !deviceEntry.getF_c_end().equals("") ||
                    !deviceEntry.getF_on_time().equals("") ||
                    !deviceEntry.getF_off_time().equals("") ||
                    !deviceEntry.getFan_cir().equals("")) {
                cycleStart = Integer.parseInt(deviceEntry.getF_c_start());
                cycleEnd = Integer.parseInt(deviceEntry.getF_c_end());
                onTime = Integer.parseInt(deviceEntry.getF_on_time());
                offTime = Integer.parseInt(deviceEntry.getF_off_time());
                String fan_cir = deviceEntry.getFan_cir();
                // fan_cir "0" selects between-times and "1" selects run-always, matching the flag
                // saveSettings sends. Any other value leaves both checkboxes as inflated.
                if ("0".equals(fan_cir)) {
                    mCbFansetBetween.setChecked(true);
                    mCbFansetRun.setChecked(false);
                } else if ("1".equals(fan_cir)) {
                    mCbFansetBetween.setChecked(false);
                    mCbFansetRun.setChecked(true);
                }
                setTimeRange(cycleStart, cycleEnd);
                setOnOffDurations(onTime, offTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null for any code that runs later, such as a late
        // request callback.
        unbinder.unbind();
    }

    /**
     * 设置风扇控件是否可用
     *
     * @param isRun 为true时隐藏时间和时长控件
     */
    public void setControlsEnabled(boolean enabled, boolean isRun) {
        // Visibility is reset first, so that a call with isRun false shows again the fields an
        // isRun call hid. With isRun true, the three mode rows end up enabled whatever enabled
        // says. Every call in this class passes false for isRun.
        mLlFansetOn.setEnabled(enabled);
        mLlFansetCir.setEnabled(enabled);
        mLlFansetAuto.setEnabled(enabled);
        mTvFansetOnfor.setVisibility(View.VISIBLE);
        mTvFansetOfffor.setVisibility(View.VISIBLE);
        mTvFansetStartTime.setVisibility(View.VISIBLE);
        mTvFansetEndTime.setVisibility(View.VISIBLE);

        if (isRun) {
            mLlFansetOn.setEnabled(isRun);
            mLlFansetCir.setEnabled(isRun);
            mLlFansetAuto.setEnabled(isRun);
            mTvFansetOnfor.setVisibility(View.GONE);
            mTvFansetOfffor.setVisibility(View.GONE);
            mTvFansetStartTime.setVisibility(View.GONE);
            mTvFansetEndTime.setVisibility(View.GONE);
        }
        mTvFansetOnfor.setEnabled(enabled);
        mTvFansetAuto.setEnabled(enabled);
        mTvFansetOfffor.setEnabled(enabled);
        mCbFansetRun.setEnabled(enabled);
        mTvFansetRun.setEnabled(enabled);
        mCbFansetBetween.setEnabled(enabled);
        mTvFansetStartTime.setEnabled(enabled);
        mTvFansetEndTime.setEnabled(enabled);
    }

    /**
     * Shows a start and end time given in minutes of the day, pulling the start back to no later
     * than 30 minutes before the end. For example, start 600 with end 610 is shown as 580. Only
     * the texts change; saveSettings later reads the values back from them.
     */
    public final void setTimeRange(int start, int end) {
        int actualStart = start;
        if (actualStart > end - 30) {
            actualStart = end - 30;
        }
        mTvFansetStartTime.setText(TimeFormatUtils.formatTimeToHour(actualStart, is24Hour));
        mTvFansetEndTime.setText(TimeFormatUtils.formatTimeToHour(end, is24Hour));
    }

    /**
     * Passes each duration and durationUnit to TextHelper.appendToView to form its label.
     * saveSettings strips durationUnit off the text to recover the number.
     */
    public final void setOnOffDurations(int onFor, int offFor) {
        TextHelper.appendToView(new StringBuilder().append(onFor), durationUnit, mTvFansetOnfor);
        TextHelper.appendToView(new StringBuilder().append(offFor), durationUnit, mTvFansetOfffor);
    }

    /**
     * ButterKnife wires every listed id to this method when binding. The switch picks the action
     * by the tapped view's id.
     */
    @OnClick({R.id.ll_fanset_auto, R.id.ll_fanset_on, R.id.ll_fanset_cir, R.id.tv_fanset_onfor,
            R.id.tv_fanset_offfor, R.id.cb_fanset_run, R.id.tv_fanset_run,
            R.id.cb_fanset_between, R.id.tv_fanset_start_time, R.id.tv_fanset_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            // Auto and On hide the bottom panel on every tap, but images, animation and saving
            // happen only when the mode changes. For example, tapping On while selectedMode is 1
            // just hides the panel and logs.
            case R.id.ll_fanset_auto:
                mLlFansetBottom.setGravity(Gravity.CENTER);
                mLlFansetBottom.setVisibility(View.GONE);
                LogUtil.i("LppFanModeFragment", "点击1");
                if (selectedMode != 0) {
                    mIvFansetAuto.setImageResource(R.drawable.copy_cb_check);
                    mIvFansetOn.setImageResource(R.drawable.copy_cb_discheck);
                    mIvFansetCir.setImageResource(R.drawable.copy_cb_discheck);
                    // Each of the two animation steps lasts 1000 ms, so the controls stay disabled
                    // for about 2 seconds.
                    animateShowPanel(1000);
                    selectedMode = 0;
                    fanMode = "0";
                    // fanMode must be set before saveSettings, which sends it with the schedule.
                    saveSettings();
                }
                break;
            case R.id.ll_fanset_on:
                mLlFansetBottom.setGravity(Gravity.CENTER);

                mLlFansetBottom.setVisibility(View.GONE);
                LogUtil.i("LppFanModeFragment", "点击2");
                if (selectedMode != 1) {
                    mIvFansetAuto.setImageResource(R.drawable.copy_cb_discheck);
                    mIvFansetOn.setImageResource(R.drawable.copy_cb_check);
                    mIvFansetCir.setImageResource(R.drawable.copy_cb_discheck);
                    animateShowPanel(1000);
                    selectedMode = 1;
                    fanMode = "1";
                    saveSettings();
                }
                break;

            case R.id.ll_fanset_cir:
                // Cir is the only mode that shows the bottom panel, and it shows it on every tap,
                // even when the mode is unchanged.
                mLlFansetBottom.setVisibility(View.VISIBLE);
                LogUtil.i("LppFanModeFragment", "点击3");
                if (selectedMode != 2) {
                    mIvFansetAuto.setImageResource(R.drawable.copy_cb_discheck);
                    mIvFansetOn.setImageResource(R.drawable.copy_cb_discheck);
                    mIvFansetCir.setImageResource(R.drawable.copy_cb_check);
                    animateShowPanel(1000);
                    selectedMode = 2;
                    fanMode = "2";
                    saveSettings();
                }
                break;
            case R.id.tv_fanset_onfor:
                // If the cache is missing, the 12 ten-minute options are rebuilt. The picker then
                // starts at the entry matching the current label; indexOf gives -1 when the label
                // is not in the list.
                List<String> onList = durationList;
                String curOnValue = TextHelper.getTextValue(mTvFansetOnfor);
                if (onList == null || onList.size() == 0) {
                    onList = buildDurationList();
                }
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < onList.size(); i++) {
                    list.add(onList.get(i));
                }
                int index = list.indexOf(curOnValue);
                String[] optionsItems1 = list.toArray(new String[0]);
                onTimePopup.setValuesList(list, index);
                onTimePopup.showAnchored(mTvFansetOnfor);
                // The callback is attached after the popup is shown and replaced on every tap, so
                // it holds this tap's options and target label.
                onTimePopup.callback = new FanSpeedSelectListener(this, optionsItems1, mTvFansetOnfor);
                break;
            case R.id.tv_fanset_offfor:
                // Works like the on-duration picker, but uses the off popup and a callback that
                // writes to the off-duration label.
                List<String> duration = durationList;
                String curDuration = TextHelper.getTextValue(mTvFansetOfffor);
                if (duration == null || duration.size() == 0) {
                    duration = buildDurationList();
                }
                list = new ArrayList<>();
                for (int i = 0; i < duration.size(); i++) {
                    list.add(duration.get(i));
                }
                int off = list.indexOf(curDuration);

                optionsItems1 = list.toArray(new String[0]);

                offTimePopup.setValuesList(list, off);
                offTimePopup.showAnchored(mTvFansetOnfor);
                offTimePopup.callback = new FanModeSelectListener(this, optionsItems1, mTvFansetOfffor);
                break;
            case R.id.cb_fanset_run:
            case R.id.tv_fanset_run:
                // Choosing run-always disables the time fields and saves at once with flag "1".
                // The between option below re-enables them and saves with "0".
                mCbFansetRun.setChecked(true);
                mCbFansetBetween.setChecked(false);
                mTvFansetStartTime.setEnabled(false);
                mTvFansetEndTime.setEnabled(false);
                saveSettings();
                break;
            case R.id.cb_fanset_between:
                mCbFansetBetween.setChecked(true);
                mCbFansetRun.setChecked(false);
                mTvFansetStartTime.setEnabled(true);
                mTvFansetEndTime.setEnabled(true);
                saveSettings();
                break;
            case R.id.tv_fanset_start_time:
                mCbFansetBetween.setChecked(true);
                mCbFansetRun.setChecked(false);
                mTvFansetStartTime.setEnabled(true);
                mTvFansetEndTime.setEnabled(true);

                // Tapping a time field also selects between-times, but unlike the checkbox it does
                // not call saveSettings here.
                ArrayList<String> startTimeList = hourList;
                String startTime = TextHelper.getTextValue(mTvFansetStartTime);
                if (startTimeList == null || startTimeList.size() == 0) {
                    startTimeList = buildHourList();
                }
                // Both indexes are looked up here only while they still hold -100.
                if (endTimeIndex == -100) {//endtime初始坐标
                    endTimeIndex = TextHelper.indexOfText(mTvFansetEndTime, startTimeList);
                }
                if (startTimeIndex == -100) {//startime初始坐标
                    startTimeIndex = TextHelper.indexOfText(mTvFansetStartTime, startTimeList);
                }
                list = new ArrayList<>();
                String curEndTime = TextHelper.getTextValue(mTvFansetEndTime);
                // Start choices are the slots strictly before the current end. An end at index 20
                // (600 minutes) gives indexes 0 to 19, which are 0 to 570 minutes. If the end text
                // is not in the list, endIndex is -1 and the list is empty.
                int endIndex = startTimeList.indexOf(curEndTime);
                for (int i = 0; i < endIndex; i++) {
                    list.add(startTimeList.get(i));
                }

                // j is -1 when the current start is not among these choices.
                int j = list.indexOf(startTime);

                startTimePopup.setValuesList(list, j);
                startTimePopup.showAnchored(mTvFansetOnfor);
                startTimePopup.callback = new FanTimeRangeSelectListener(this, list, "START", mTvFansetStartTime);
                break;
            case R.id.tv_fanset_end_time:
                // Unlike the start field, this tap does not re-enable the time fields.
                mCbFansetBetween.setChecked(true);
                mCbFansetRun.setChecked(false);

                ArrayList<String> endTimeList = hourList;
                String endTime = TextHelper.getTextValue(mTvFansetEndTime);
                if (endTimeList == null || endTimeList.size() == 0) {
                    endTimeList = buildHourList();
                }
                if (endTimeIndex == -100) {//endtime初始坐标
                    endTimeIndex = TextHelper.indexOfText(mTvFansetEndTime, endTimeList);
                }
                if (startTimeIndex == -100) {//startime初始坐标
                    startTimeIndex = TextHelper.indexOfText(mTvFansetStartTime, endTimeList);
                }
                ArrayList<String> endTList = new ArrayList<>();
                // End choices are the slots strictly after the current start. A start at index 16
                // (480 minutes) gives indexes 17 to 47, which are 510 to 1410 minutes, 31 choices
                // in all.
                int startIndex = TextHelper.indexOfText(mTvFansetStartTime, endTimeList);
                for (int i = startIndex + 1; i < endTimeList.size(); i++) {
                    endTList.add(endTimeList.get(i));
                }
                int end = endTList.indexOf(endTime);
                endTimePopup.setValuesList(endTList, end);
                endTimePopup.showAnchored(mTvFansetOnfor);
                endTimePopup.callback = new FanStartEndSelectListener(this, endTList, "END", mTvFansetEndTime);
                break;
        }
    }

    /**
     * Rebuilds durationList as 12 labels, 10 to 120 minutes in steps of 10, each suffixed with
     * durationUnit, and returns it.
     */
    public final ArrayList<String> buildDurationList() {
        durationList = new ArrayList<>();
        for (int i = 10; i <= 120; i += 10) {
            durationList.add(i + durationUnit);
        }
        return durationList;
    }

    /**
     * Rebuilds hourList as 48 labels for the slots 0 to 1410 minutes, so a label's index times 30
     * is its minute of the day. The format follows is24Hour at the time of the call.
     */
    public final ArrayList<String> buildHourList() {
        hourList = new ArrayList<>();
        for (int i = 0; i < 24 * 60; i += 30) {
            hourList.add(TimeFormatUtils.formatTimeToHour(i, is24Hour));
        }
        return hourList;
    }

    //初始设置
    public void applyFanMode(int mode, int duration) {
        // Nothing is applied while the entry's mode is empty, even for a valid fan value, and
        // values other than 0 to 2 change nothing. Unlike onClick, this only updates the controls
        // and never calls saveSettings.
        if (deviceEntry.getMode().equals("")) {
            return;
        }
        switch (mode) {
            case 0:
                selectedMode = 0;
                mIvFansetAuto.setImageResource(R.drawable.copy_cb_check);
                mIvFansetOn.setImageResource(R.drawable.copy_cb_discheck);
                mIvFansetCir.setImageResource(R.drawable.copy_cb_discheck);
                animateShowPanel(duration);
                mLlFansetBottom.setGravity(Gravity.CENTER);
                mLlFansetBottom.setVisibility(View.GONE);
                break;
            case 1:
                selectedMode = 1;
                mIvFansetAuto.setImageResource(R.drawable.copy_cb_discheck);
                mIvFansetOn.setImageResource(R.drawable.copy_cb_check);
                mIvFansetCir.setImageResource(R.drawable.copy_cb_discheck);
                animateShowPanel(duration);
                mLlFansetBottom.setGravity(Gravity.CENTER);
                mLlFansetBottom.setVisibility(View.GONE);
                break;
            case 2:
                selectedMode = 2;
                mIvFansetAuto.setImageResource(R.drawable.copy_cb_discheck);
                mIvFansetOn.setImageResource(R.drawable.copy_cb_discheck);
                mIvFansetCir.setImageResource(R.drawable.copy_cb_check);
                animateShowPanel(duration);
                mLlFansetBottom.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Disables the controls, slides the top panel from its current translationY back to 0, then
     * fades the bottom panel in from transparent. AnimatorSet.setDuration gives each step the full
     * duration, and the end listener re-enables the controls.
     */
    public void animateShowPanel(int duration) {
        setControlsEnabled(false, false);
        LogUtil.i("LppFanModeFragment", "duration:visi:" + duration);

        mLlFansetTop.measure(0, 0);
        mLlFansetBottom.measure(0, 0);

        // The start value is the panel's current offset, so a panel already at 0 stays put during
        // the first step while the fade waits for it to finish.
        float topHeight = mLlFansetTop.getTranslationY();

        ObjectAnimator animTrans = ObjectAnimator.ofFloat(mLlFansetTop, "translationY",
                topHeight, 0);

        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(mLlFansetBottom, "alpha", 0, 1);

        animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.playSequentially(animTrans, animAlpha);
        animatorSet.start();

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setControlsEnabled(true, false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Sends the displayed settings rather than the cached int fields. The start and end labels are
     * converted back to minutes and the durations lose their durationUnit suffix. The flag is "1"
     * when run-always is checked and "0" for between-times. With neither checked, or with no
     * cached entry, no request is made.
     */
    public void saveSettings() {
        Utils.showWaitMess(context);
        String startMin = String.valueOf(TimeFormatUtils.formatTimeToMinute(mTvFansetStartTime.getText().toString(), is24Hour));
        String endMin = String.valueOf(TimeFormatUtils.formatTimeToMinute(mTvFansetEndTime.getText().toString(), is24Hour));
        String onTime = mTvFansetOnfor.getText().toString().replace(durationUnit, "").trim();
        String offTime = mTvFansetOfffor.getText().toString().replace(durationUnit, "").trim();

        if (mCbFansetRun.isChecked()) {//转起来
            if (deviceEntry != null) {
                NetRequest.getInstance(context).setFanSchedule(SystemBean.getInstance()
                        .getDevice_id(), fanMode, startMin, endMin, onTime, offTime, "1",
                        getContext(), new FanSettingCallback(context));
            }
        } else if (mCbFansetBetween.isChecked()) {//定时
            if (deviceEntry != null) {

                NetRequest.getInstance(context).setFanSchedule(SystemBean.getInstance()
                        .getDevice_id(), fanMode, startMin, endMin, onTime, offTime, "0",
                        getContext(), new FanSettingCallback(context));
            }

        }
    }

    /**
     * Handles the reply to setFanSchedule. On success it stores the reply and updates the
     * checkboxes from it. On an error code or network error it redraws the controls from what is
     * stored, putting back the last saved values on screen.
     */
    public class FanSettingCallback extends ResultHandler {

        public FanSettingCallback(Context context) {
            super(context);
        }

        @Override
        public void handleData(JSONObject result) {
            TextHelper.showJsonError("result:", result, "LppFanModeFragment");
            try {
                // Every stored row for this device id is deleted before the reply is saved as its
                // new entry.
                List<DeviceEntry> deviceEntries = DataSupport.where("device_id=?",
                        SystemBean.getInstance().getDevice_id()).find(DeviceEntry.class);
                if (!deviceEntries.isEmpty()) {
                    for (int i = 0; i < deviceEntries.size(); i++) {
                        DeviceEntry deviceEntry = deviceEntries.get(i);
                        deviceEntry.delete();
                    }
                }
                DeviceEntry deviceEntryTest = Utils.saveJson(result, "BCC50");
                Utils.save(SystemBean.getInstance().getDevice_id(), deviceEntryTest,
                        "BCC50");

                // Only fanMode and the checkboxes are updated from the reply. The mode images,
                // selectedMode and time texts keep what the user set.
                deviceEntry = Utils.getDatabaseEntry();
                String fan_cir = deviceEntryTest.getFan_cir();
                fanMode = deviceEntryTest.getFan();
                if ("0".equals(fan_cir)) {
                    mCbFansetBetween.setChecked(true);
                    mCbFansetRun.setChecked(false);
                } else if ("1".equals(fan_cir)) {
                    mCbFansetBetween.setChecked(false);
                    mCbFansetRun.setChecked(true);
                }
                successDialog.setText(Utils.getString(R.string.Operation_successfully));
                successDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showErrorCode(int errorCode, String errorStr) {
            // The base handler runs first, then refreshView puts the stored values back on screen.
            super.showErrorCode(errorCode, errorStr);
            refreshView(LppFanModeFragment.this);
        }

        @Override
        public void showNetError(String errorStr) {
            super.showNetError(errorStr);
            refreshView(LppFanModeFragment.this);
        }
    }

    /**
     * Reads the same F_c_start, F_c_end, F_on_time and F_off_time fields as onCreateView. A null
     * start time is taken as 0, the first half-hour slot, and a null end time as 1410, the last
     * (an end of 0 would put the start at -30 minutes, which cannot be shown).
     */
    public final void loadSettings() {
        deviceEntry = Utils.getDatabaseEntry();
        // Unlike onCreateView, this does not call applyFanMode, so the mode images and
        // selectedMode stay as they were.
        fanMode = deviceEntry.getFan();

        String fan_cir = deviceEntry.getFan_cir();
        LogUtil.i("LppFanModeFragment", "errorCode:::" + fanMode);

        // Other fan_cir values leave the checkboxes as they are.
        if ("0".equals(fan_cir)) {
            mCbFansetBetween.setChecked(true);
            mCbFansetRun.setChecked(false);
        } else if ("1".equals(fan_cir)) {
            mCbFansetBetween.setChecked(false);
            mCbFansetRun.setChecked(true);
        }
        int startTime =
                Integer.parseInt(deviceEntry.getF_c_start() != null ? deviceEntry.getF_c_start() : "0");
        int endTime =
                Integer.parseInt(deviceEntry.getF_c_end() != null ? deviceEntry.getF_c_end() : "1410");

        setTimeRange(startTime, endTime);
        // The durations have no null fallback, so a missing value makes parseInt throw out of this
        // method.
        setOnOffDurations(Integer.parseInt(deviceEntry.getF_on_time()),
                Integer.parseInt(deviceEntry.getF_off_time()));
    }
}
