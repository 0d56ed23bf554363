/*
 * Shows and edits a thermostat fan setting: one of three modes (Auto 0, On 1, Cir 2), plus a
 * circulation schedule made of on-for and off-for durations and either "run always" or "between a
 * start and end time". onCreateView binds the views, creates four number-picker popups, reads the
 * stored DeviceEntry and fills the screen from its string fields. Clicks switch the mode, which
 * animates a lower panel in or out, or open a picker whose options are rebuilt on every tap. Every
 * change goes through saveFanSettings, which sends the displayed values to the server.
 * SaveFanSettingCallback writes the server's answer into the local store, or on error reloads the
 * screen from that store. The static entry and the two static indices are shared by every instance
 * of the fragment.
 */
package com.bosch.tt.us.bcc100.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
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
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.util.TextHelper;
import app.popup.NumberPickerPopup;
import app.ui.modepicker.listeners.FanModeEndTimeSelect;
import app.ui.modepicker.listeners.FanModeFirstOptionSelect;
import app.ui.modepicker.listeners.FanModeFirstPopupDismiss;
import app.ui.modepicker.listeners.FanModeFourthPopupDismiss;
import app.ui.modepicker.listeners.FanModeSecondOptionSelect;
import app.ui.modepicker.listeners.FanModeSecondPopupDismiss;
import app.ui.modepicker.listeners.FanModeStartTimeSelect;
import app.ui.modepicker.listeners.FanModeThirdPopupDismiss;
import api.NetRequest;
import api.callback.ResultHandler;

import java.util.ArrayList;

import org.json.JSONObject;

public class FanModeFragment extends Fragment {

    /**
     * Each mode row has a check image that onClick and applyMode swap between the checked and
     * unchecked drawables, so exactly one of the three images shows as checked.
     */
    @BindView(R.id.iv_fanset_on)
    public ImageView mIvFansetOn;
    @BindView(R.id.ll_fanset_on)
    public LinearLayout mLlFansetOn;
    @BindView(R.id.iv_fanset_cir)
    public ImageView mIvFansetCir;
    @BindView(R.id.ll_fanset_cir)
    public LinearLayout mLlFansetCir;
    @BindView(R.id.iv_fanset_auto)
    public ImageView mIvFansetAuto;
    @BindView(R.id.ll_fanset_auto)
    public LinearLayout mLlFansetAuto;
    @BindView(R.id.tv_fanset_onfor)
    public TextView mTvFansetOnfor;
    @BindView(R.id.tv_fanset_offfor)
    public TextView mTvFansetOfffor;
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
    @BindView(R.id.tv_fanset_on)
    public TextView mTvFansetOn;
    @BindView(R.id.tv_fanset_cir)
    public TextView mTvFansetCir;
    @BindView(R.id.tv_fanset_auto)
    public TextView mTvFansetAuto;
    /**
     * The top block is the one moved by translationY, and the bottom block is the one faded by
     * alpha, in animateExpand and animateCollapse.
     */
    @BindView(R.id.ll_fanset_top)
    public LinearLayout mLlFansetTop;
    @BindView(R.id.ll_fanset_bottom)
    public LinearLayout mLlFansetBottom;

    /**
     * Static and reassigned by onCreateView, loadDatabaseEntry and the save callback;
     * saveFanSettings sends nothing while it is null.
     */
    public static DeviceEntry databaseEntry;
    /**
     * -100 marks "not yet computed"; both indices are filled from the displayed texts the first
     * time a start or end picker opens while they still hold -100.
     */
    public static int startTimeIndex = -100;
    public static int endTimeIndex = -100;
    /**
     * Minutes parsed from the store in onCreateView; loadDatabaseEntry uses locals of the same
     * names, so it leaves these fields unchanged.
     */
    public int onDuration = 0;
    public int offDuration = 0;
    public int startMinute = 0;
    public int endMinute = 0;
    /**
     * The fan value as sent to the server ("0", "1" or "2"), kept next to mode so saveFanSettings
     * can send it directly.
     */
    public String fanMode;
    /**
     * -1 until applyMode or a mode click sets it, so that no "already in this mode" guard in
     * onClick matches and the first click never collapses a panel.
     */
    public int mode = -1;
    /**
     * Appended to every duration text and stripped again before sending, so the picker entries and
     * the displayed texts compare equal.
     */
    public String unitSuffix = " min";

    /**
     * One popup per field, each with its own dismiss listener; its selection callback is replaced
     * each time the popup is opened.
     */
    public NumberPickerPopup onTimePicker;
    public NumberPickerPopup offTimePicker;
    public NumberPickerPopup startTimePicker;
    public NumberPickerPopup endTimePicker;
    /**
     * Read once per view creation; every time formatted for display or parsed back to minutes uses
     * this flag, so both directions agree.
     */
    public boolean is24Hour;
    public Unbinder unbinder;
    public Context context;
    /**
     * Kept as fields only so onDestroyView can stop whichever animation is still running.
     */
    public AnimatorSet hideAnimator;
    public AnimatorSet showAnimator;
    public ArrayList<String> durationOptions;
    /**
     * Slots at minutes 10, 40, 70 … 1420, so 48 entries offset by ten minutes from timeOptions.
     */
    public ArrayList<String> timeSlotOptions;
    public CopySuccessDialog copySuccessDialog;
    /**
     * Minutes 0, 30 … 1410 as display strings; buildTimeOptions fills this field.
     */
    public ArrayList<String> timeOptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_fan_mode, container, false);
        // The unbinder is kept for onDestroyView, which must release the bindings.
        unbinder = ButterKnife.bind(this, view);
        context = getContext();

        copySuccessDialog = new CopySuccessDialog(getActivity());

        // The popups are created before the store is read, so they exist even if the try block
        // below fails.
        onTimePicker = new NumberPickerPopup(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        onTimePicker.setOnDismissListener(new FanModeFirstPopupDismiss(this));

        offTimePicker = new NumberPickerPopup(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        offTimePicker.setOnDismissListener(new FanModeSecondPopupDismiss(this));

        startTimePicker = new NumberPickerPopup(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        startTimePicker.setOnDismissListener(new FanModeThirdPopupDismiss(this));

        endTimePicker = new NumberPickerPopup(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        endTimePicker.setOnDismissListener(new FanModeFourthPopupDismiss(this));

        // Any failure here, such as an unparsable stored number, is printed and the view is still
        // returned with only the steps before the failure applied.
        try {
            databaseEntry = Utils.getDatabaseEntry();
            fanMode = databaseEntry.getFan();
            // Must be read before the option lists are built, because the lists are formatted with
            // it.
            is24Hour = TimeFormatUtils.is24();

            buildDurationOptions();

            // time slots of the day, starting at minute 10, one every 30 minutes
            timeSlotOptions = new ArrayList<String>();
            // Example: i = 10 gives the text for 00:10; the last value taken is 1420, since 1450
            // is not below 1440.
            for (int i = 10; i < 1440; i += 30) {
                String timeText = TimeFormatUtils.formatTimeToHour(i, is24Hour);
                timeSlotOptions.add(timeText);
            }

            buildTimeOptions();
            // A duration of 0 makes the stored mode appear without a visible slide or fade; an
            // empty fan string throws here and skips everything below.
            applyMode(Integer.parseInt(databaseEntry.getFan()), 0);


            // All five strings empty keeps the layout's defaults. If only some are empty, parseInt
            // of "" throws and the remaining fields stay unfilled.
            if (databaseEntry.getStart_t().equals("") && databaseEntry.getEnd_t().equals("") && databaseEntry.getF_on_t().equals("") && databaseEntry.getF_off_t().equals("") && databaseEntry.getF_cir_mode().equals("")) {

            } else {
                startMinute = Integer.parseInt(databaseEntry.getStart_t());
                endMinute = Integer.parseInt(databaseEntry.getEnd_t());
                onDuration = Integer.parseInt(databaseEntry.getF_on_t());
                offDuration = Integer.parseInt(databaseEntry.getF_off_t());
                String f_cir_mode = databaseEntry.getF_cir_mode();
                // "0" means the between-times option and "1" means run always; any other value
                // leaves both checkboxes as the layout set them.
                if ("0".equals(f_cir_mode)) {
                    mCbFansetBetween.setChecked(true);
                    mCbFansetRun.setChecked(false);
                } else if ("1".equals(f_cir_mode)) {
                    mCbFansetBetween.setChecked(false);
                    mCbFansetRun.setChecked(true);

                }
                // setTimeRange may show a start earlier than the stored one, while startMinute
                // keeps the stored value.
                setTimeRange(startMinute, endMinute);
                setDurationTexts(onDuration, offDuration);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }



    /**
     * 设置控件是否可以用
     */
    public void setControlsEnabled(boolean enabled, boolean flag) {
        // With flag false, every control follows enabled. With flag true, the three mode rows are
        // enabled anyway and the four circulation fields are hidden. The animations use (false,
        // false) while running, (true, false) after expanding and (false, true) after collapsing.
        LogUtil.i("LppFanModeFragment", "setEnable:" + enabled);
        mLlFansetOn.setEnabled(enabled);
        mLlFansetCir.setEnabled(enabled);
        mLlFansetAuto.setEnabled(enabled);
        // Visibility is reset first, so an expand after a collapse brings back the fields that the
        // collapse hid.
        mTvFansetOnfor.setVisibility(View.VISIBLE);
        mTvFansetOfffor.setVisibility(View.VISIBLE);
        mTvFansetStartTime.setVisibility(View.VISIBLE);
        mTvFansetEndTime.setVisibility(View.VISIBLE);

        if (flag) {
            mLlFansetOn.setEnabled(flag);
            mLlFansetCir.setEnabled(flag);
            mLlFansetAuto.setEnabled(flag);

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
     * 控制Cir模式的展开动画
     *
     * @param duration 动画时长
     */
    public void animateExpand(int duration) {
        // Disabling everything while the panel moves stops a second tap from starting an
        // overlapping animation or another save.
        setControlsEnabled(false, false);

        LogUtil.i("LppFanModeFragment", "duration:visi:" + duration);
        //先初始化隐藏的view
        mLlFansetTop.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mLlFansetBottom.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // Starting from the current offset lets an expand after a collapse slide back from half
        // the bottom height to 0; when there is no offset the slide does nothing.
        float translationY = mLlFansetTop.getTranslationY();

        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mLlFansetTop, "translationY", translationY, 0f);

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mLlFansetBottom, "alpha", 0f, 1f);

        showAnimator = new AnimatorSet();
        showAnimator.setDuration(duration);
        // The set's duration applies to each child, so with 1000 the slide up takes 1 s and the
        // fade-in takes another 1 s.
        showAnimator.playSequentially(anim1, anim2);
        showAnimator.start();

        showAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Re-enabling is posted through UIUtils so the view changes run on the UI thread.
                UIUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        setControlsEnabled(true, false);
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @OnClick({R.id.ll_fanset_on, R.id.ll_fanset_cir, R.id.ll_fanset_auto, R.id.tv_fanset_onfor, R.id.tv_fanset_offfor, R.id.cb_fanset_run, R.id.tv_fanset_run, R.id.cb_fanset_between, R.id.tv_fanset_start_time, R.id.tv_fanset_end_time})
    public void onClick(View view) {

        // Mode rows update the check images, collapse or expand the panel and save; the duration
        // and time fields open a picker; the two run/between entries pick the circulation option
        // and save.
        switch (view.getId()) {
            case R.id.ll_fanset_on:
                // Re-tapping the current mode does nothing, so no duplicate request is sent.
                if (mode != 1) {//如果已经是On模式，则不执行任何逻辑
                    mIvFansetAuto.setImageResource(R.drawable.copy_cb_discheck);
                    mIvFansetOn.setImageResource(R.drawable.copy_cb_check);
                    mIvFansetCir.setImageResource(R.drawable.copy_cb_discheck);
                    if (mode == 0)//当前模式是Auto模式，则进行第一个参数变为不可见的动画
                    {
                        // Coming from Auto the panel is already collapsed, so a zero-length
                        // collapse only repeats its end state; coming from Cir it is animated.
                        animateCollapse(0);
                    } else if (mode == 2)//当前模式是Cir模式，则进行第二个参数变为不可见的动画
                    {
                        animateCollapse(1000);
                    }

                    // Both values are updated before saving because saveFanSettings reads fanMode.
                    mode = 1;//切换到On模式
                    fanMode ="1";
                    saveFanSettings();
                }
                break;
            case R.id.ll_fanset_cir:
                if (mode != 2) {//如果已经是Cir模式，则不执行任何逻辑
                    mIvFansetAuto.setImageResource(R.drawable.copy_cb_discheck);
                    mIvFansetOn.setImageResource(R.drawable.copy_cb_discheck);
                    mIvFansetCir.setImageResource(R.drawable.copy_cb_check);
                    // The panel is expanded whatever the previous mode was, including -1.
                    animateExpand(1000);
                    mode = 2;//切换到Cir模式
                    fanMode="2";
                    saveFanSettings();
                }
                break;
            case R.id.ll_fanset_auto:
                if (mode != 0) {//如果已经是Auto模式，则不执行任何逻辑
                    mIvFansetAuto.setImageResource(R.drawable.copy_cb_check);
                    mIvFansetOn.setImageResource(R.drawable.copy_cb_discheck);
                    mIvFansetCir.setImageResource(R.drawable.copy_cb_discheck);

                    if (mode == 1)//当前模式是On模式，则进行第一个参数变为不可见的动画
                    {
                        animateCollapse(0);
                    } else if (mode == 2)//当前模式是Cir模式，则进行第二个参数变为不可见的动画
                    {
                        animateCollapse(1000);
                    }
                    mode = 0;//切换到Auto模式

                    fanMode = "0";
                    saveFanSettings();
                }
                break;
            // The braces keep this case's locals separate from those of the other picker cases.
            case R.id.tv_fanset_onfor: {
                ArrayList<String> options = durationOptions;
                String optionName = TextHelper.getTextValue(mTvFansetOnfor);
                TextView target = mTvFansetOnfor;
                // Rebuilds the list if it was never built, for example after the try in
                // onCreateView failed early.
                if (options == null || options.size() == 0) {
                    options = buildDurationOptions();
                }
                int idx = 0;
                // A fresh copy is handed to the picker on each open.
                ArrayList<String> timeOptions = new ArrayList<>();
                for (int i = 0; i < options.size(); i++) {
                    timeOptions.add(options.get(i));
                }
                // -1 when the shown text is not an entry, for example "15 min" from the store or
                // an empty field; it is passed to the picker unchanged.
                idx = timeOptions.indexOf(optionName);
                String[] values = timeOptions.toArray(new String[0]);
                onTimePicker.setValuesList(timeOptions, idx);
                onTimePicker.showAnchored(mTvFansetOnfor);
                // The callback is given the same values array and the field to write the chosen
                // text into.
                onTimePicker.callback = new FanModeFirstOptionSelect(this, values, target);

                break;
            }
            case R.id.tv_fanset_offfor: {
                ArrayList<String> options = durationOptions;
                String optionName = TextHelper.getTextValue(mTvFansetOfffor);
                TextView target = mTvFansetOfffor;
                if (options == null || options.size() == 0) {
                    options = buildDurationOptions();
                }
                int idx = 0;
                ArrayList<String> timeOptions = new ArrayList<>();
                for (int i = 0; i < options.size(); i++) {
                    timeOptions.add(options.get(i));
                }
                idx = timeOptions.indexOf(optionName);
                String[] values = timeOptions.toArray(new String[0]);

                offTimePicker.setValuesList(timeOptions, idx);
                offTimePicker.showAnchored(mTvFansetOnfor);
                offTimePicker.callback = new FanModeSecondOptionSelect(this, values, target);
                break;
            }


            // Run always makes the start and end times irrelevant, so those fields are disabled
            // before saving with circulation mode 1.
            case R.id.cb_fanset_run:
            case R.id.tv_fanset_run:
                mCbFansetRun.setChecked(true);
                mCbFansetBetween.setChecked(false);
                mTvFansetStartTime.setEnabled(false);
                mTvFansetEndTime.setEnabled(false);

                saveFanSettings();
                break;
            // Between times re-enables the time fields and saves with circulation mode 0.
            case R.id.cb_fanset_between:
                mCbFansetBetween.setChecked(true);
                mCbFansetRun.setChecked(false);
                mTvFansetStartTime.setEnabled(true);
                mTvFansetEndTime.setEnabled(true);

                saveFanSettings();
                break;
            case R.id.tv_fanset_start_time:

                // Opening the start picker also selects the between-times option, without saving
                // at this point.
                mCbFansetBetween.setChecked(true);
                mCbFansetRun.setChecked(false);
                mTvFansetStartTime.setEnabled(true);
                mTvFansetEndTime.setEnabled(true);

                ArrayList<String> options1 = timeOptions;

                String optionName1 = TextHelper.getTextValue(mTvFansetStartTime);
                TextView target1 = mTvFansetStartTime;
                if (options1 == null || options1.size() == 0) {
                    options1 = buildTimeOptions();
                }

                // The static indices are only filled while still -100, so later opens keep
                // whatever value they hold.
                if (endTimeIndex == -100) {
                    endTimeIndex = TextHelper.indexOfText(mTvFansetEndTime, options1);
                }

                if (startTimeIndex == -100) {
                    startTimeIndex = TextHelper.indexOfText(mTvFansetStartTime, options1);
                }

                // start times before the current end time
                int idx1 = 0;
                ArrayList<String> timeOptions1 = new ArrayList<>();
                String endText1 = TextHelper.getTextValue(mTvFansetEndTime);
                // Only times strictly before the shown end are offered. Example: an end at minute
                // 480 (index 16) gives 16 entries, minutes 0 to 450; an end text not in the list
                // gives indexOf -1 and an empty list.
                for (int i = 0; i < options1.indexOf(endText1); i++) {
                    timeOptions1.add(options1.get(i));
                }
                idx1 = timeOptions1.indexOf(optionName1);

                startTimePicker.setValuesList(timeOptions1, idx1);
                startTimePicker.showAnchored(mTvFansetOnfor);
                // The "START" tag and the restricted list, not the full one, go to the callback,
                // so the index it receives refers to timeOptions1.
                startTimePicker.callback = new FanModeStartTimeSelect(this, timeOptions1, "START", target1);

                break;

            case R.id.tv_fanset_end_time:

                // Unlike the start case, the enabled state of the time fields is not changed here.
                mCbFansetBetween.setChecked(true);
                mCbFansetRun.setChecked(false);

                ArrayList<String> endOptions = timeOptions;
                String optionName2 = TextHelper.getTextValue(mTvFansetEndTime);
                TextView target2 = mTvFansetEndTime;
                if (endOptions == null || endOptions.size() == 0) {
                    endOptions = buildTimeOptions();
                }


                if (endTimeIndex == -100) {
                    endTimeIndex = TextHelper.indexOfText(mTvFansetEndTime, endOptions);
                }

                if (startTimeIndex == -100) {
                    startTimeIndex = TextHelper.indexOfText(mTvFansetStartTime, endOptions);
                }

                // end times after the current start time
                int idx2 = 0;
                ArrayList<String> timeOptions2 = new ArrayList<>();
                // Only times after the shown start are offered. Example: a start at index 16
                // (minute 480) gives indexes 17 to 47, which is 31 entries covering minutes 510 to
                // 1410.
                for (int i = TextHelper.indexOfText(mTvFansetStartTime, endOptions) + 1; i < endOptions.size(); i++) {
                    timeOptions2.add(endOptions.get(i));
                }

                idx2 = timeOptions2.indexOf(optionName2);

                endTimePicker.setValuesList(timeOptions2, idx2);
                endTimePicker.showAnchored(mTvFansetOnfor);
                // The "END" tag and the shortened list go to the callback, so its index refers to
                // timeOptions2.
                endTimePicker.callback = new FanModeEndTimeSelect(this, timeOptions2, "END", target2);


                break;
            default:
                break;
        }

    }



    /**
     * Fades the bottom block out, then slides the top block down by half the bottom block's
     * height, the reverse order of animateExpand; with 1000 this takes 2 s in total.
     */
    public void animateCollapse(int duration) {
        setControlsEnabled(false, false);

        LogUtil.i("LppFanModeFragment", "duration:gone:" + duration);

        mLlFansetBottom.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The height is measured without constraints, so it is known even while the block is
        // transparent.
        int height = mLlFansetBottom.getMeasuredHeight();

        float translationY = mLlFansetTop.getTranslationY();

        // Integer division: a height of 301 gives an offset of 150.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mLlFansetTop, "translationY", translationY, height / 2);
        ObjectAnimator anim2 = null;

        // When the top block already sits at the collapsed offset, the fade runs from 0 to 0, so a
        // panel that is already hidden does not flash visible before disappearing again.
        if ((translationY > 0 && translationY == (float) (height / 2))) {
            anim2 = ObjectAnimator.ofFloat(mLlFansetBottom, "alpha", 0f, 0f);
        } else {
            anim2 = ObjectAnimator.ofFloat(mLlFansetBottom, "alpha", 1f, 0f);
        }


        hideAnimator = new AnimatorSet();
        hideAnimator.setDuration(duration);
        hideAnimator.playSequentially(anim2, anim1);
        hideAnimator.start();

        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After collapsing, the mode rows stay usable while the circulation fields are
                // disabled and hidden.
                setControlsEnabled(false, true);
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
     * @param mode (0--Auto; 1--On; 2--Cir)
     * @param i animation duration
     */
    public void applyMode(int mode, int i) {
        // Returns without change when the stored mode string is empty; note that this checks
        // getMode, not the fan value passed in. Values other than 0 to 2 change nothing, and
        // unlike onClick this method never saves.
        if (databaseEntry.getMode().equals("")) {
            return;
        }
        switch (mode) {
            case 0://Auto
                this.mode = 0;

                mIvFansetAuto.setImageResource(R.drawable.copy_cb_check);
                mIvFansetOn.setImageResource(R.drawable.copy_cb_discheck);
                mIvFansetCir.setImageResource(R.drawable.copy_cb_discheck);
                // Auto and On both hide the circulation panel; only Cir expands it.
                animateCollapse(i);

                break;
            case 1://On
                this.mode = 1;
                mIvFansetAuto.setImageResource(R.drawable.copy_cb_discheck);
                mIvFansetOn.setImageResource(R.drawable.copy_cb_check);
                mIvFansetCir.setImageResource(R.drawable.copy_cb_discheck);

                animateCollapse(i);

                break;
            case 2:
                this.mode = 2;
                mIvFansetAuto.setImageResource(R.drawable.copy_cb_discheck);
                mIvFansetOn.setImageResource(R.drawable.copy_cb_discheck);
                mIvFansetCir.setImageResource(R.drawable.copy_cb_check);

                animateExpand(i);

                break;
            default:
                break;
        }



    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed before cancel because cancel still delivers the end callback,
        // which would otherwise change views that are about to be unbound.
        if (showAnimator != null) {
            showAnimator.removeAllListeners();
            showAnimator.cancel();
        }
        if (hideAnimator != null) {
            hideAnimator.removeAllListeners();
            hideAnimator.cancel();
        }
        // Unbinding comes last, after no animation can touch the views.
        unbinder.unbind();
    }

    /**
     * Lets the callback's error paths restore the on-screen values from the local store after a
     * failed save, unless the view is already gone.
     */
    public static void reloadSettings(FanModeFragment modeFragment) {
        // After onDestroyView the bound views are released, so a late server error must not write
        // into them.
        if (modeFragment.getView() == null) return;
        try {
            // Only NumberFormatException from an empty or non-numeric stored value is caught;
            // other exceptions reach the caller.
            modeFragment.loadDatabaseEntry();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public final void setDurationTexts(int pOnDuration, int pOffDuration) {
        // The same suffix is stripped again in saveFanSettings, and buildDurationOptions builds
        // its entries the same way, so the picker can find the shown text.
        TextHelper.appendToView(new StringBuilder().append(pOnDuration), unitSuffix, mTvFansetOnfor);
        TextHelper.appendToView(new StringBuilder().append(pOffDuration), unitSuffix, mTvFansetOfffor);

    }

    public final void setTimeRange(int pStartMinute, int pEndMinute) {
        // Keeps the start at least 30 minutes before the end. Example: start 600 and end 615 shows
        // a start of 585. An end below 30 gives a negative start, which is passed to the formatter
        // as it is.
        int startSpan = 30;
        if (pStartMinute > pEndMinute - startSpan) {
            // there must be a safe span between start and end time
            pStartMinute = pEndMinute - startSpan;
        }
        mTvFansetStartTime.setText(TimeFormatUtils.formatTimeToHour(pStartMinute, is24Hour));
        mTvFansetEndTime.setText(TimeFormatUtils.formatTimeToHour(pEndMinute, is24Hour));

    }
    public final ArrayList<String> buildTimeOptions() {
        // Replaces the field with 48 entries, minutes 0 to 1410; values off this 30-minute grid,
        // such as 585, are not found by the pickers' indexOf.
        timeOptions = new ArrayList<>();
        int maxTime = 24 * 60;

        // 30 min a unit
        int timeUnit = 30;

        for (int i = 0; i < maxTime; i += timeUnit) {
            // If 12 hour, we display time as 12 hours, else we display time
            // as 24 hours
            String timeText = TimeFormatUtils.formatTimeToHour(i, is24Hour);
            timeOptions.add(timeText);
        }
        return timeOptions;
    }

    /**
     * Builds the duration options from 10 to 120 minutes, each followed by the unit suffix.
     */
    public final ArrayList<String> buildDurationOptions() {
        // Twelve entries, "10 min" through "120 min", built with the same suffix as the displayed
        // texts so indexOf can match them.
        durationOptions = new ArrayList<>();
        int maxTime = 120;

        // 10 min a unit
        int timeUnit = 10;

        for (int i = 10; i <= maxTime; i += timeUnit) {
            String timeText = i + unitSuffix;

            durationOptions.add(timeText);
        }
        return durationOptions;
    }

    public final void loadDatabaseEntry() {
        // Steps run in order: checkboxes, then times, then durations; an unparsable start or end
        // time throws before the durations are updated.
        databaseEntry = Utils.getDatabaseEntry();
        LogUtil.i("LppFanModeFragment", "errorCode:::" + databaseEntry.getF_cir_mode());

        // Checkbox Depends on mode
        if ("0".equals(databaseEntry.getF_cir_mode())) {
            mCbFansetBetween.setChecked(true);
            mCbFansetRun.setChecked(false);
        } else if ("1".equals(databaseEntry.getF_cir_mode())) {
            mCbFansetBetween.setChecked(false);
            mCbFansetRun.setChecked(true);
        }

        int startMinute = Integer.parseInt(databaseEntry.getStart_t());
        int endMinute = Integer.parseInt(databaseEntry.getEnd_t());
        setTimeRange(startMinute, endMinute);
        int onDuration = Integer.parseInt(databaseEntry.getF_on_t());
        int offDuration = Integer.parseInt(databaseEntry.getF_off_t());
        setDurationTexts(onDuration, offDuration);

    }

    /**
     * An inner class, so its methods reach this fragment's views and dialog; each save creates a
     * new instance.
     */
    public class SaveFanSettingCallback extends ResultHandler {
        public SaveFanSettingCallback(Context context) {
            super(context);
        }

        @Override
        public void handleData(JSONObject result) {
            // Writes the server's answer into the stored entry. A missing key makes getString
            // throw before save(), so the store keeps its previous contents and no success dialog
            // appears.
            TextHelper.showJsonError("result:", result, "LppFanModeFragment");
            try {
                DeviceEntry localDeviceEntry = Utils.getDatabaseEntry();
                localDeviceEntry.setFan(result.getString("fan"));
                localDeviceEntry.setF_cir_mode(result.getString("f_cir_mode"));
                localDeviceEntry.setStart_t(result.getString("start_t"));
                localDeviceEntry.setEnd_t(result.getString("end_t"));
                localDeviceEntry.setF_on_t(result.getString("f_on_t"));
                localDeviceEntry.setF_off_t(result.getString("f_off_t"));
                localDeviceEntry.save();

                // Re-reads the entry so the static field matches what was stored; only the
                // checkboxes are refreshed, and the time and duration texts stay as the user left
                // them.
                databaseEntry = Utils.getDatabaseEntry();
                if ("0".equals(databaseEntry.getF_cir_mode())) {
                    mCbFansetBetween.setChecked(true);
                    mCbFansetRun.setChecked(false);
                } else if ("1".equals(databaseEntry.getF_cir_mode())) {
                    mCbFansetBetween.setChecked(false);
                    mCbFansetRun.setChecked(true);
                }

                copySuccessDialog.setText(Utils.getString(R.string.Operation_successfully));
                copySuccessDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showErrorCode(int code, String errorCode) {
            // The base class handles the error first, then the screen is restored from the
            // unchanged local store.
            super.showErrorCode(code, errorCode);
            reloadSettings(FanModeFragment.this);
        }

        @Override
        public void showNetError(String errorCode) {
            super.showNetError(errorCode);
            reloadSettings(FanModeFragment.this);
        }
    }

    /**
     * Reads the displayed values, turns both times back into minutes and strips the unit from both
     * durations (for example "20 min" becomes "20"), then sends them with fanMode and a
     * circulation flag of 1 for run always or 0 for between times.
     */
    public void saveFanSettings() {
        // With neither box checked nothing is sent, so no wait dialog is shown either.
        if (!mCbFansetRun.isChecked() && !mCbFansetBetween.isChecked()) return;
        // The wait dialog is shown before the request and before the null check on databaseEntry
        // below.
        Utils.showWaitMess(context);
        String fansetStartTime = mTvFansetStartTime.getText().toString();
        // The reverse of formatTimeToHour with the same flag, so a time shown as 8:00 is sent as
        // 480.
        int startTime = TimeFormatUtils.formatTimeToMinute(fansetStartTime, is24Hour);
        String startTimeStr = String.valueOf(startTime);

        String fansetEndTime = mTvFansetEndTime.getText().toString();
        int endTime = TimeFormatUtils.formatTimeToMinute(fansetEndTime, is24Hour);
        String endTimeStr = String.valueOf(endTime);

        String fansetOnforText = mTvFansetOnfor.getText().toString();
        String fansetOnforDeterminer = fansetOnforText.replace(unitSuffix, "").trim();

        String fansetOfforText = mTvFansetOfffor.getText().toString();
        String fansetOfforDeterminer = fansetOfforText.replace(unitSuffix, "").trim();
        // Run always is checked first, so if both boxes were ever checked, flag 1 would be sent.
        if (mCbFansetRun.isChecked()) {
            if (databaseEntry != null) {
                {
                    // The device id comes from the SystemBean singleton; the result arrives in a
                    // new SaveFanSettingCallback bound to this fragment.
                    NetRequest.getInstance(context).setFanSchedule(SystemBean.getInstance().getDevice_id(), fanMode, startTimeStr, endTimeStr, fansetOnforDeterminer, fansetOfforDeterminer, String.valueOf(1), getContext(), new SaveFanSettingCallback(context));
                }
            }
        } else if (mCbFansetBetween.isChecked()) {
            if (databaseEntry != null) {
                {
                    NetRequest.getInstance(context).setFanSchedule(SystemBean.getInstance().getDevice_id(), fanMode, startTimeStr, endTimeStr, fansetOnforDeterminer, fansetOfforDeterminer, String.valueOf(0), getContext(), new SaveFanSettingCallback(context));
                }
            }
        }
    }
}
