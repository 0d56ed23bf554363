/*
 * Shows and edits the thermostat's temperature unit, warning switch, automatic mode and warning
 * range, kept in a local DeviceEntry. init finds the views and loads the entry. It mirrors that
 * entry into the fields tempUnit, tempSwitchOn and autoOn and into the two range texts, then
 * builds the picker values and pickers. Each user change updates those fields or texts first and
 * then sends them with setTemperatureLimit or setUnit. The result handlers write the reply into
 * the database entry, reload it and redraw, while error handlers restore the stored values on
 * screen.
 */
package app.systemsetting.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.util.CFUtils;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.Utils;

import api.NetRequest;
import api.callback.ResultHandler;

import app.popup.NumberPickerPopup;
import app.util.TextHelper;

import org.json.JSONObject;

/**
 * Allows changing temperature settings such as temperature unit, warning range and automatic mode.
 */
public class TemperatureFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Range texts hold a limit plus a unit sign, such as "72℉"; submitWarnRange reads the limits
     * back from these texts, so they are the source of the values sent.
     */
    public TextView lowTempView;
    public ImageView iv_sel_temp_unit;
    public TextView highTempView;
    public ImageView iv_temp_onoff;
    public View v_unit_c, v_unit_f;
    public CopySuccessDialog saveDialog;
    public ImageView iv_auto_on;

    /**
     * Pickers are created by createPickers from buildRangeValues; onClick on a range text needs
     * them to exist.
     */
    public NumberPickerPopup highPicker;
    /**
     * The values are consecutive, so a picker index plus the first value gives the temperature.
     */
    public String[] highValues;
    public NumberPickerPopup lowPicker;
    public String[] lowValues;

    public DeviceEntry deviceEntry;
    /**
     * Mirror of the on-screen warning switch and automatic mode, set only through setSwitchState
     * and setAutoState and read by submitWarnRange.
     */
    public boolean tempSwitchOn;
    public boolean autoOn;
    /**
     * "C" or "F" as last shown by showTempUnit; it is sent as the unit in both requests and picks
     * the range bounds.
     */
    public String tempUnit;
    /**
     * Positions the pickers open at; they match the stored limits, or keep their last value when
     * no entry matches.
     */
    public int lowIndex = 0;
    public int highIndex = 0;

    @Override
    public int getViewId() {
        return R.layout.fragment_temp;
    }

    /**
     * Reloads the entry from the database and redraws every control, discarding any unsent
     * on-screen change; the error handlers use it to undo a failed update.
     */
    public static void refreshDisplay(TemperatureFragment model) {
        model.loadEntry();
    }

    /**
     * Shows the wait message, then sends the new unit for this device; TemperatureUnitCallback
     * handles the reply.
     */
    public final void submitTempUnit(final String tempUnitOriginal) {
        Utils.showWaitMess(mContext);
        NetRequest.getInstance(mContext).setUnit(SystemBean.getInstance().getDevice_id(), tempUnitOriginal,
                this, new TemperatureUnitCallback(mContext));
    }

    /**
     * Builds list of values used in temperature picker. Values range between
     * 45°F and 99°F or 7°C and 37°C, respectively.
     */
    public final void buildRangeValues() {
        // Fahrenheit is the default; only a unit of "C", in any case, switches to the Celsius
        // bounds.
        int minTemperature = 45;
        int maxTemperature = 99;
        int thresholdTemperature = 70;
        try {
            if (tempUnit.equalsIgnoreCase("C")) {
                minTemperature = 7;
                maxTemperature = 37;
                thresholdTemperature = 21;
            }

            // The threshold belongs to the low list only: in °F, low runs 45 to 70 (26 values) and
            // high 71 to 99 (29 values); in °C, low runs 7 to 21 (15) and high 22 to 37 (16).
            int temperatureRange = thresholdTemperature - minTemperature + 1;
            lowValues = new String[temperatureRange];
            for (int i = 0; i < lowValues.length; i++) {
                lowValues[i] = String.valueOf(i + minTemperature);
                // Exact string match against the stored low limit; with no match, lowIndex keeps
                // its earlier value.
                if (deviceEntry.getWarn_low(true).equals(lowValues[i])) {
                    lowIndex = i;
                }
            }

            temperatureRange = maxTemperature - thresholdTemperature;
            highValues = new String[temperatureRange];
            for (int i = 0; i < highValues.length; i++) {
                highValues[i] = String.valueOf(thresholdTemperature + i + 1);
                if (deviceEntry.getWarn_high(true).equals(highValues[i])) {
                    highIndex = i;
                }
            }

            createPickers();
        } catch (Exception e) {
            // Any exception here, such as from a null tempUnit or deviceEntry, is printed and the
            // picker rebuild is skipped.
            e.printStackTrace();
        }
    }

    /**
     * Creates number pickers to select maximum and minimum temperatures.
     */
    public final void createPickers() {
        highPicker = new NumberPickerPopup(mContext, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        highPicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                highPicker.confirm();
            }
        });
        lowPicker = new NumberPickerPopup(mContext, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        lowPicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lowPicker.confirm();
            }
        });
        highPicker.callback = new NumberPickerPopup.ValueChangeCallback() {
            @Override
            public void onValueChanged(int value) {
                // value is the picked index: in °F, index 3 gives 71 + 3 = 74, shown as "74℉".
                int highTemp = Integer.parseInt(highValues[0]) + value;
                if (deviceEntry.getTemp_unit().equalsIgnoreCase("C")) {
                    highTempView.setText(highTemp + "℃");
                } else {
                    highTempView.setText(highTemp + "℉");
                }
                // Submitting reads both limits back from the texts, so the other limit is sent
                // unchanged.
                submitWarnRange();
            }
        };
        lowPicker.callback = new NumberPickerPopup.ValueChangeCallback() {
            @Override
            public void onValueChanged(int value) {
                int lowTemp = Integer.parseInt(lowValues[0]) + value;
                if (deviceEntry.getTemp_unit().equalsIgnoreCase("C")) {
                    lowTempView.setText(lowTemp + "℃");
                } else {
                    lowTempView.setText(lowTemp + "℉");
                }
                submitWarnRange();
            }
        };
    }

    public final void loadEntry() {
        deviceEntry = Utils.getDatabaseEntry();
        refreshViews();
    }

    /**
     * Transmits the temperature warning settings of the thermostat via API.
     */
    public final void submitWarnRange() {
        Utils.showWaitMess(mContext);
        String pos = tempUnit; //C / F
        String enable = tempSwitchOn ? "1" : "0";
        // The limits come from the texts, not from the pickers, and stripUnit turns a text without
        // a unit sign into "00".
        String warnLow = stripUnit(lowTempView.getText().toString());
        String warnHigh = stripUnit(highTempView.getText().toString());
        String enableAuto = autoOn ? "1" : "0";
        NetRequest.getInstance(mContext).setTemperatureLimit(SystemBean.getInstance()
                .getDevice_id(), pos, enable, warnLow, warnHigh, enableAuto,
                this, new TemperatureSettingsCallback(mContext));
    }

    /**
     * Configures elements in user interface according to values in device entry.
     */
    public final void refreshViews() {
        // showTempUnit runs first so tempUnit is set before anything reads it; showRange takes its
        // unit sign from the entry itself.
        showTempUnit(deviceEntry.getTemp_unit());
        setSwitchState(deviceEntry.getDis_warn());
        setAutoState(deviceEntry.getT_auto());
        showRange(deviceEntry.getWarn_low(true), deviceEntry.getWarn_high(true));
    }

    /**
     * Views must be found before refreshViews and buildRangeValues use them; a failure loading or
     * showing the entry is printed, and buildRangeValues still runs.
     */
    @Override
    public void init() {
        super.init();
        saveDialog = new CopySuccessDialog(getActivity());
        iv_sel_temp_unit = (ImageView) mInflate.findViewById(R.id.iv_sel_temp_unit);
        iv_temp_onoff = (ImageView) mInflate.findViewById(R.id.iv_temp_onoff);
        iv_auto_on = (ImageView) mInflate.findViewById(R.id.iv_auto_on);

        highTempView = (TextView) mInflate.findViewById(R.id.et_hight);
        lowTempView = (TextView) mInflate.findViewById(R.id.et_low);

        v_unit_f = mInflate.findViewById(R.id.v_unit_f);
        v_unit_c = mInflate.findViewById(R.id.v_unit_c);

        try {
            deviceEntry = Utils.getDatabaseEntry();
            refreshViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        buildRangeValues();

        iv_sel_temp_unit.setOnClickListener(this);
        iv_temp_onoff.setOnClickListener(this);
        iv_auto_on.setOnClickListener(this);
        highTempView.setOnClickListener(this);
        lowTempView.setOnClickListener(this);
        v_unit_f.setOnClickListener(this);
        v_unit_c.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_hight:
                // The picker opens at highIndex, with the unit sign taken from the stored entry
                // rather than from tempUnit.
                highPicker.showAnchored(highTempView);

                if (deviceEntry.getTemp_unit().equalsIgnoreCase("C")) {
                    highPicker.setValuesWithSuffix(highValues, highIndex, "℃");
                } else {
                    highPicker.setValuesWithSuffix(highValues, highIndex, "℉");
                }
                break;
            case R.id.et_low:
                lowPicker.showAnchored(lowTempView);

                if (deviceEntry.getTemp_unit().equalsIgnoreCase("C")) {
                    lowPicker.setValuesWithSuffix(lowValues, lowIndex, "℃");
                } else {
                    lowPicker.setValuesWithSuffix(lowValues, lowIndex, "℉");
                }
                break;
            case R.id.iv_auto_on:
                deviceEntry.getT_auto();
                // Each toggle flips its field through the setter before submitWarnRange, so the
                // request carries the new state.
                if (autoOn) {
                    setAutoState("0");
                } else {
                    setAutoState("1");
                }
                submitWarnRange();
                break;
            case R.id.iv_temp_onoff:
                if (tempSwitchOn) {
                    setSwitchState("0");
                    submitWarnRange();
                } else {
                    setSwitchState("1");
                    submitWarnRange();
                }
                break;
            case R.id.v_unit_f:
                if ("F".equals(tempUnit)) {
                    return;
                }
                // The Celsius view stays disabled until a successful unit reply re-enables it;
                // tapping the unit already shown returns before any request.
                v_unit_c.setEnabled(false);
                showTempUnit("F");
                // showTempUnit has just set tempUnit to "F", so that is the value sent.
                submitTempUnit(tempUnit);
                break;
            case R.id.v_unit_c:
                if ("C".equals(tempUnit)) {
                    return;
                }
                v_unit_f.setEnabled(false);
                showTempUnit("C");
                submitTempUnit(tempUnit);
                break;
        }
    }

    /**
     * Receives callbacks after requesting new values for temperature warn range
     */
    public class TemperatureSettingsCallback extends ResultHandler {
        public TemperatureSettingsCallback(Context context) {
            super(context);
        }

        /**
         * Writes unit, limits and automatic mode from the reply into the entry and saves it; the
         * warning switch is not taken from the reply.
         */
        @Override
        public void handleData(JSONObject result) {
            TextHelper.showJsonError("result:", result, "TempFragment");
            try {
                DeviceEntry entry = Utils.getDatabaseEntry();
                entry.setTemp_unit(result.getString("temp_unit"));
                entry.setWarn_low(result.getString("warn_low"));
                entry.setWarn_high(result.getString("warn_high"));
                entry.setT_auto(result.getString("t_auto"));
                entry.save();
                deviceEntry = Utils.getDatabaseEntry();

                saveDialog.setText(Utils.getString(R.string.Operation_successfully));
                saveDialog.show();

                // The reloaded limits are shown and the picker lists and pickers rebuilt, so the
                // pickers open at the new limits.
                deviceEntry = Utils.getDatabaseEntry();
                showRange(deviceEntry.getWarn_low(true), deviceEntry.getWarn_high(true));
                buildRangeValues();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showNetError(String e) {
            super.showNetError(e);
            // On a network or server error the screen reverts to the stored settings.
            refreshDisplay(TemperatureFragment.this);
        }

        @Override
        public void showErrorCode(int code, String msg) {
            super.showErrorCode(code, msg);
            refreshDisplay(TemperatureFragment.this);
        }
    }

    /**
     * Receives callbacks when thermostat changed between Fahrenheit and Celsius
     */
    public class TemperatureUnitCallback extends ResultHandler {
        public TemperatureUnitCallback(Context context) {
            super(context);
        }

        /**
         * Stores the new unit, converts both stored limits to it, clamps them around the unit's
         * threshold and saves. It then re-enables the other unit's view, redraws and rebuilds the
         * pickers.
         */
        @Override
        public void handleData(JSONObject result) {
            TextHelper.showJsonError("result:", result, "TempFragment");
            try {
                DeviceEntry entry = Utils.getDatabaseEntry();
                entry.setTemp_unit(result.getString("temp_unit"));
                entry.save();

                // The limits are read from deviceEntry, which was loaded before this reply.
                if ("F".equals(result.getString("temp_unit"))) {
                    //修改数据库
                    double low2 = CFUtils.centigrade2Fahrenheit2(Double.parseDouble(deviceEntry
                            .getWarn_low(false)), 6);
                    double high2 = CFUtils.centigrade2Fahrenheit2(Double.parseDouble(
                            deviceEntry.getWarn_high(false)), 6);
                    LogUtil.i("TempFragment", "摄氏度转华氏度1：" + deviceEntry.getWarn_low(false)
                            + "==" + low2);
                    LogUtil.i("TempFragment", "摄氏度转华氏度2：" + deviceEntry.getWarn_high(false)
                            + "==" + high2);

                    // Clamping keeps the low limit at or below 70 and the high limit at or above
                    // 70; for example, a converted low of 77 is stored as 70.
                    if (low2 >= 70) {
                        low2 = 70;
                    }
                    if (high2 <= 70) {
                        high2 = 70;
                    }

                    DeviceEntry entry2 = Utils.getDatabaseEntry();
                    entry2.setWarn_low(String.valueOf(low2));
                    entry2.setWarn_high(String.valueOf(high2));
                    entry2.save();

                    v_unit_c.setEnabled(true);
                } else if ("C".equals(result.getString("temp_unit"))) {
                    //修改数据库
                    double low2 = CFUtils.fahrenheit2Centigrade2(Double.parseDouble(deviceEntry
                            .getWarn_low(false)), 6);
                    double high2 = CFUtils.fahrenheit2Centigrade2(Double.parseDouble(
                            deviceEntry.getWarn_high(false)), 6);
                    LogUtil.i("TempFragment", "华氏转摄氏度1：" + deviceEntry.getWarn_low(false) + "=="
                            + low2);
                    LogUtil.i("TempFragment", "华氏转摄氏度2：" + deviceEntry.getWarn_high(false) + "=="
                            + high2);

                    // The same clamp at the Celsius threshold of 21, so a converted high of 18
                    // becomes 21.
                    if (low2 >= 21) {
                        low2 = 21;
                    }
                    if (high2 <= 21) {
                        high2 = 21;
                    }

                    DeviceEntry entry2 = Utils.getDatabaseEntry();
                    entry2.setWarn_low(String.valueOf(low2));
                    entry2.setWarn_high(String.valueOf(high2));
                    entry2.save();

                    v_unit_f.setEnabled(true);
                }

                // Reloaded after the saves so showRange and buildRangeValues see the converted
                // limits.
                deviceEntry = Utils.getDatabaseEntry();
                showRange(deviceEntry.getWarn_low(true), deviceEntry.getWarn_high(true));
                buildRangeValues();

                saveDialog.setText(Utils.getString(R.string.Operation_successfully));
                saveDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showNetError(String e) {
            super.showNetError(e);
            // On failure only the unit display and tempUnit are reset to the stored unit; the
            // limits are not redrawn.
            setTempUnitLocal(TemperatureFragment.this,
                    Utils.getSelectDatabaseEntry("temp_unit").getTemp_unit());
        }

        @Override
        public void showErrorCode(int code, String msg) {
            super.showErrorCode(code, msg);
            setTempUnitLocal(TemperatureFragment.this,
                    Utils.getSelectDatabaseEntry("temp_unit").getTemp_unit());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static void setTempUnitLocal(TemperatureFragment model, String unit) {
        model.showTempUnit(unit);
    }

    /**
     * Removes the temperature unit sign from a value text
     *
     * @param temp value to strip
     * @return value without its unit sign, or "00" if it has none
     */
    public final String stripUnit(String temp) {
        // For example, "72℃" gives "72", while a text with neither sign gives "00".
        if (temp.contains("℃")) {
            temp = temp.replace("℃", "");
        } else if (temp.contains("℉")) {
            temp = temp.replace("℉", "");
        } else {
            temp = "00";
        }
        return temp;
    }

    /**
     * Shows thermostat units name in widget
     *
     * @param tempUnit name of units to display
     */
    public final void showTempUnit(String tempUnit) {
        // tempUnit is stored even when it is neither F nor C; the icon then keeps its previous
        // image.
        this.tempUnit = tempUnit;
        if ("F".equalsIgnoreCase(tempUnit)) {
            iv_sel_temp_unit.setImageResource(R.drawable.f_icon);
        } else if ("C".equalsIgnoreCase(tempUnit)) {
            iv_sel_temp_unit.setImageResource(R.drawable.c_icon);
        }
    }

    /**
     * Set lowest and highest temperature limits on UI.
     *
     * @param lowText  lowest temperature to be shown
     * @param highText highest temperature
     */
    public final void showRange(String lowText, String highText) {
        try {
            // Any exception, for example from a null deviceEntry or unit, is printed and the texts
            // are left as they were.
            if (deviceEntry.getTemp_unit().equalsIgnoreCase("C")) {
                lowText += "℃";
                highText += "℃";
            } else {
                lowText += "℉";
                highText += "℉";
            }
            highTempView.setText(highText);
            lowTempView.setText(lowText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the state of the automatic mode
     *
     * @param autoState "1" if automatic mode is enabled, "0" if not
     */
    public final void setAutoState(String autoState) {
        // Only "0" and "1" change anything; other values leave autoOn and the icon as they were,
        // and a null value throws from the string switch.
        switch (autoState) {
            case "0":
                autoOn = false;
                iv_auto_on.setImageResource(R.drawable.sel_off);
                break;
            case "1":
                autoOn = true;
                iv_auto_on.setImageResource(R.drawable.sel_on);
                break;
        }
    }

    /**
     * Shows the state of the temperature warning switch
     */
    public final void setSwitchState(String tempOnoff) {
        // Unlike setAutoState, a null value here just leaves the state unchanged, as do values
        // other than "0" and "1".
        if ("0".equals(tempOnoff)) {
            tempSwitchOn = false;
            iv_temp_onoff.setImageResource(R.drawable.sele_zone_switch_off);
        } else if ("1".equals(tempOnoff)) {
            tempSwitchOn = true;
            iv_temp_onoff.setImageResource(R.drawable.sele_zone_switch_on);
        }
    }
}
