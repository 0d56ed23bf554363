/*
 * Shows a device's fan delays, run-time limits and heating and cooling differentials from a
 * ConfigerBean, and lets the user pick each value from a NumberPickerPopup. init reads the device
 * entry, fixes the unit symbol and builds the option lists, and refreshDisplay writes config into
 * the text views. onViewClicked records the tapped setting in pickerMode, opens a fresh popup and
 * preselects the entry matching the current config value. Times are kept in seconds in config, and
 * the minute fields divide by 60. config is not assigned in this class, so the display and the
 * picker stay inactive until it is set.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.ConfigerBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.Utils;

import app.device.advancedsetting.listeners.HeatCoolDismissListener;
import app.device.advancedsetting.listeners.HeatCoolValueListener;
import api.callback.ResultHandler;
import app.popup.NumberPickerPopup;
import app.util.TextHelper;

import org.json.JSONObject;

public class HeatCoolFragment extends BaseFragment{

    @BindView(R.id.et_fan_on)
    public TextView etFanOn;
    @BindView(R.id.et_fan_on_elec)
    public TextView etFanOnElec;
    @BindView(R.id.et_fan_off)
    public TextView etFanOff;
    @BindView(R.id.et_run_time)
    public TextView etRunTime;
    @BindView(R.id.et_short_cycle)
    public TextView etShortCycle;
    @BindView(R.id.et_cycle_time)
    public TextView etCycleTime;
    @BindView(R.id.et_cycle_time_heat)
    public TextView etCycleTimeHeat;
    @BindView(R.id.et_cycle_time_cool)
    public TextView etCycleTimeCool;

    public DeviceEntry deviceEntry;
    public ConfigerBean config;

    public NumberPickerPopup picker;

    public String[] fanOnDelayOptions;
    public String[] fanOnElecDelayOptions;
    public String[] fanOffDelayOptions;
    public String[] runTimeOptions;
    public String[] shortCycleOptions;
    public String[] cycleTimeOptions;
    public String[] heatDiffOptions;
    public String[] coolDiffOptions;
    /**
     * Set in init from the device unit and set again when a differential picker opens;
     * refreshDisplay passes it with both differential fields.
     */
    public String unitSymbol;

    public CopySuccessDialog successDialog;

    /**
     * Which setting the open picker edits, 1 to 8: fan on, fan on elec, fan off, run time, short
     * cycle, cycle time, heat and cool differential. It is a field, so it outlives the click.
     */
    public int pickerMode;

    // Number of values from minVal to maxVal inclusive, spaced by step.
    public final int countSteps(double maxVal, double minVal, double step) {
        // For example countSteps(120, 30, 10) is 90 / 10 + 1 = 10 slots; the cast drops any
        // fraction.
        return (int) ((maxVal - minVal) / step + 1);
    }

    /**
     * Returns early while the views are unbound, but reads config unchecked, so it needs config
     * loaded.
     */
    public void refreshDisplay() {

        if (etFanOn == null) {
            return;
        }

        etFanOn.setText(config.fanOnDelay + Utils.getString(R.string.S));
        etFanOnElec.setText(config.fanOnElecDelay + Utils.getString(R.string.S));
        etFanOff.setText(config.fanCloseDelay + Utils.getString(R.string.S));

        // Integer division drops leftover seconds: a minRuntime of 150 shows as 2 min.
        etRunTime.setText(config.minRuntime / 60 + Utils.getString(R.string.min));
        etShortCycle.setText(config.acsRuntime / 60 + Utils.getString(R.string.min));
        etCycleTime.setText(config.cycleDelay / 60 + Utils.getString(R.string.min));

        // Each differential goes out with the current unitSymbol, so init must have set the symbol
        // before this runs.
        TextHelper.appendToView(new StringBuilder().append(config.heatDB), unitSymbol, etCycleTimeHeat);
        TextHelper.appendToView(new StringBuilder().append(config.coolDB), unitSymbol, etCycleTimeCool);

        etFanOn.clearFocus();
        etFanOnElec.clearFocus();
        etFanOff.clearFocus();
        etRunTime.clearFocus();
        etShortCycle.clearFocus();
        etCycleTime.clearFocus();
        etCycleTimeHeat.clearFocus();
        etCycleTimeCool.clearFocus();
    }

    @Override
    public int getViewId() {
        // Layout resource for BaseFragment; it must hold every view bound here, since the binding
        // requires each one.
        return R.layout.fragment_heat_coole;
    }

    @Override
    public void init() {
        super.init();

        // Read first, because the unit symbol and both differential option lists depend on its
        // temp unit.
        deviceEntry = Utils.getDatabaseEntry();

        // Any unit other than C, in either case, gets the Fahrenheit symbol.
        if (deviceEntry.getTemp_unit()
                .equalsIgnoreCase("C")) {
            unitSymbol = "℃";
        } else {
            unitSymbol = "℉";
        }

        successDialog = new CopySuccessDialog(getActivity());

        // 25 choices, 0 to 120 seconds by 5; a value's picker index is value / 5.
        fanOnDelayOptions = new String[countSteps(120, 0, 5)];
        for (int i = 0; i < fanOnDelayOptions.length; i++) {
            fanOnDelayOptions[i] = 0 + i * 5 + "";
        }

        // 6 choices, 0 to 5 seconds, so the index equals the value.
        fanOnElecDelayOptions = new String[countSteps(5, 0, 1)];
        for (int i = 0; i < fanOnElecDelayOptions.length; i++) {
            fanOnElecDelayOptions[i] = 0 + i  + "";
        }

        // 10 choices, 30 to 120 seconds by 10; the index is (value - 30) / 10.
        fanOffDelayOptions = new String[countSteps(120, 30, 10)];
        for (int i = 0; i < fanOffDelayOptions.length; i++) {
            fanOffDelayOptions[i] = 30 + i * 10 + "";
        }

        // countSteps(300, 0, 60) gives 6 slots, and i * 60 / 60 is just i, so the labels are
        // minutes "0" to "5" while acsRuntime stays in seconds.
        shortCycleOptions = new String[countSteps(300, 0, 60)];
        for (int i = 0; i < shortCycleOptions.length; i++) {
            shortCycleOptions[i] = i * 60 / 60 + "";
        }

        // 5 slots labelled "1" to "5" minutes, for cycleDelay values of 60 to 300 seconds.
        cycleTimeOptions = new String[countSteps(300, 60, 60)];
        for (int i = 0; i < cycleTimeOptions.length; i++) {
            cycleTimeOptions[i] = (60 + i * 60) / 60 + "";
        }

        // Fahrenheit gives 4 half-degree steps; concatenating a double yields "0.5", "1.0", "1.5",
        // "2.0". Any other unit uses the fixed list.
        if (deviceEntry != null && "F".equals(deviceEntry.getTemp_unit())) {
            heatDiffOptions = new String[countSteps(2, 0.5, 0.5)];
            for (int i = 0; i < heatDiffOptions.length; i++) {
                heatDiffOptions[i] = 0.5 + i * 0.5 + "";
            }
        } else {
            heatDiffOptions = new String[]{"0.3", "0.5", "0.8", "1"};
        }

        if (deviceEntry != null && "F".equals(deviceEntry.getTemp_unit())) {
            coolDiffOptions = new String[countSteps(2, 0.5, 0.5)];
            for (int i = 0; i < coolDiffOptions.length; i++) {
                coolDiffOptions[i] = 0.5 + i * 0.5 + "";
            }
        } else {
            coolDiffOptions = new String[]{"0.3", "0.5", "0.8", "1"};
        }

        // The views are filled here only when config already exists.
        if (config != null) {
            refreshDisplay();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Maps the tapped field's id to pickerMode and opens a new popup with fresh listeners. It then
     * loads the matching option list and start index with a seconds, minutes or degree suffix.
     */
    @OnClick({R.id.et_fan_on, R.id.et_run_time, R.id.et_fan_on_elec,
            R.id.et_short_cycle, R.id.et_fan_off, R.id.et_cycle_time,
            R.id.et_cycle_time_heat, R.id.et_cycle_time_cool})
    public void onViewClicked(View view) {
        // Nothing opens until the config has loaded.
        if (config == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.et_fan_on:
                pickerMode = 1;
                break;
            case R.id.et_fan_off:
                pickerMode = 3;
                break;
            case R.id.et_fan_on_elec:
                pickerMode = 2;
                break;
            case R.id.et_run_time:
                pickerMode = 4;
                break;
            case R.id.et_short_cycle:
                pickerMode = 5;
                break;
            case R.id.et_cycle_time:
                pickerMode = 6;
                break;
            case R.id.et_cycle_time_heat:
                pickerMode = 7;
                break;
            case R.id.et_cycle_time_cool:
                pickerMode = 8;
                break;
            default:
                // Other ids keep the previous mode.
                break;
        }
        // A new popup replaces the previous one on every tap, and it is anchored to etFanOn
        // whichever field was tapped.
        picker = new NumberPickerPopup(mContext, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        picker.setOnDismissListener(new HeatCoolDismissListener(this));
        picker.callback = new HeatCoolValueListener(this);
        picker.showAnchored(etFanOn);

        int fanOnDelayIndex;
        int fanOnElecDelayIndex;
        int fanOffDelayIndex;
        int runTimeIndex;
        int shortCycleIndex;
        int cycleTimeIndex;
        int heatCycleTimeIndex;
        int coolCycleTimeIndex;

        switch (pickerMode) {

            case 1:
                // The start index comes from arithmetic and needs the value on a step: a
                // fanOnDelay of 35 gives 35 / 5 = 7, the entry "35".
                fanOnDelayIndex = config.fanOnDelay / 5;
                picker.setValuesWithSuffix(fanOnDelayOptions, fanOnDelayIndex,
                        Utils.getString(R.string.S));
                break;
            case 2:
                fanOnElecDelayIndex = config.fanOnElecDelay / 1;
                picker.setValuesWithSuffix(fanOnElecDelayOptions, fanOnElecDelayIndex,
                        Utils.getString(R.string.S));
                break;
            case 3:
                // A fanCloseDelay of 60 gives (60 - 30) / 10 = 3, the entry "60".
                fanOffDelayIndex = (config.fanCloseDelay - 30) / 10;
                picker.setValuesWithSuffix(fanOffDelayOptions, fanOffDelayIndex,
                        Utils.getString(R.string.S));
                break;
            case 4:
                // A minRuntime of 300 gives (300 - 180) / 60 = 2.
                runTimeIndex = (config.minRuntime - 180) / 60;
                picker.setValuesWithSuffix(runTimeOptions, runTimeIndex,
                        Utils.getString(R.string.min));
                break;
            case 5:
                // An acsRuntime of 120 gives 120 / 60 = 2, the label "2".
                shortCycleIndex = config.acsRuntime / 60;
                picker.setValuesWithSuffix(shortCycleOptions, shortCycleIndex,
                        Utils.getString(R.string.min));
                break;
            case 6:
                // A cycleDelay of 180 gives (180 - 60) / 60 = 2, the label "3".
                cycleTimeIndex = (config.cycleDelay - 60) / 60;
                picker.setValuesWithSuffix(cycleTimeOptions, cycleTimeIndex,
                        Utils.getString(R.string.min));
                break;
            case 7:
                // The Celsius differentials are not evenly spaced, so the index comes from
                // matching the value's string form against the list. unitSymbol is reset to the
                // device's current unit.
                heatCycleTimeIndex = Utils.getStringItem(heatDiffOptions, String.valueOf(config.heatDB));

                if (deviceEntry.getTemp_unit()
                        .equalsIgnoreCase("C")) {
                    unitSymbol = "℃";
                    picker.setValuesWithSuffix(heatDiffOptions, heatCycleTimeIndex, "℃");
                } else {
                    unitSymbol = "℉";
                    picker.setValuesWithSuffix(heatDiffOptions, heatCycleTimeIndex, "℉");
                }

                break;
            case 8:
                coolCycleTimeIndex = Utils.getStringItem(coolDiffOptions, String.valueOf(config.coolDB));

                if (deviceEntry.getTemp_unit()
                        .equalsIgnoreCase("C")) {
                    picker.setValuesWithSuffix(coolDiffOptions, coolCycleTimeIndex, "℃");
                    unitSymbol = "℃";
                } else {
                    picker.setValuesWithSuffix(coolDiffOptions, coolCycleTimeIndex, "℉");
                    unitSymbol = "℉";
                }

                break;
            default:
                break;
        }
    }

    /**
     * Reply handler for a save: it closes the progress dialog, shows the success dialog and logs
     * the reply, but does not call refreshDisplay.
     */
    public class HeatCoolSaveCallback extends ResultHandler {

        public HeatCoolSaveCallback(Context context) {
            super(context);
        }

        @Override
        public void showErrorCode(int code, String msg) {
            super.showErrorCode(code, msg);
        }

        @Override
        public void handleData(JSONObject data) {

            NetProgressBar.cancelProgressDialog();
            successDialog.setText(getActivity().getString(R.string.Operation_successfully));
            successDialog.show();
            LogUtil.i("HeatCoolFragment", "config" + data);
        }
    }
}
