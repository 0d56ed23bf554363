/*
 * Shows and edits a thermostat's temperature settings: display unit, auto control, the limit
 * switch and a low/high warning range. Values are loaded from the stored DeviceEntry into the
 * views and into fields (unit, on, onOff). Each change is applied to the screen first and then
 * sent through NetRequest. Unit changes go through requestUnitChange and UnitChangeCallback, which
 * converts and clamps the stored limits and rebuilds the picker options. All other changes go
 * through submitSettings and SettingsSaveCallback, which saves the reply, or reloads the stored
 * entry on error so the screen matches storage again.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.util.CFUtils;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.popup.NumberPickerPopup;
import app.util.TextHelper;
import api.NetRequest;
import api.callback.ResultHandler;

import org.json.JSONObject;

/**
 * The activity is the click listener for every interactive view registered at the end of onCreate,
 * and dispatches on view id in onClick.
 */
public class Temperature_SetActivity extends BaseActivity implements View.OnClickListener {

    protected final String TAG = "Temperature_SetActivity";

    public AutoResizeTextView mTvHeadDesc;
    public Button btn_head_right;
    // 温度设定上下限,温度单位，自动温度控制，温度设定开关
    public TextView et_low, et_hight;
    public ImageView iv_auto_on;
    // 华氏摄氏温度切换
    public View v_unit_f, v_unit_c;
    public ImageView iv_head_left, iv_sel_temp_unit, iv_temp_onoff;
    /**
     * Unit shown on screen. setUnit writes it before a unit request is answered, so until a
     * callback resyncs it can differ from the unit held in deviceEntry, which the suffix choices
     * read.
     */
    public String unit;

    // 自动温度控制开关
    public boolean on;
    // 温度限制开关
    public boolean onOff;
    /**
     * Static, so it is shared by every instance of this activity. It is re-read from the database
     * after each successful save, unit change or failed settings request.
     */
    public static DeviceEntry deviceEntry;

    /**
     * mNpView1 edits the high limit from options2 and mNpView2 edits the low limit from options1.
     * Each buildOptions call creates both again.
     */
    public NumberPickerPopup mNpView1;
    public NumberPickerPopup mNpView2;

    /**
     * Selected indexes into options1 and options2. When no option matches the current value they
     * keep their previous index.
     */
    public int choose1 = 0;
    public int choose2 = 0;

    /**
     * options1 holds the low-limit choices, from the mode's minimum up to the midpoint. options2
     * holds the high-limit choices, from one above the midpoint up to the mode's maximum. Both are
     * consecutive integers as strings.
     */
    public String[] options1;
    public String[] options2;

    public CopySuccessDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new CopySuccessDialog(this);
        setContentView(R.layout.activity_temperature_set);

        v_unit_f = findViewById(R.id.v_unit_f);
        v_unit_c = findViewById(R.id.v_unit_c);
        iv_sel_temp_unit = (ImageView) findViewById(R.id.iv_sel_temp_unit);
        iv_auto_on = (ImageView) findViewById(R.id.iv_auto_on);

        iv_head_left = (ImageView) findViewById(R.id.iv_head_left);
        iv_head_left.setVisibility(View.VISIBLE);

        mTvHeadDesc = (AutoResizeTextView) findViewById(R.id.tv_head_desc);
        mTvHeadDesc.setText(Utils.getString(R.string.Temperature));

        btn_head_right = (Button) findViewById(R.id.btn_head_right);
        btn_head_right.setVisibility(View.INVISIBLE);

        et_hight = (TextView) findViewById(R.id.et_hight);
        et_low = (TextView) findViewById(R.id.et_low);
        iv_temp_onoff = (ImageView) findViewById(R.id.iv_temp_onoff);

        // Any exception during this first load is printed, and the rest of onCreate still runs. A
        // t_limit other than "0" or "1" leaves onOff false and the switch image as the layout set
        // it.
        try{
            deviceEntry= Utils.getDatabaseEntry();
            setUnit(deviceEntry.getTemp_unit());
            if ("0".equals(deviceEntry.getT_limit())) {
                onOff = false;
                iv_temp_onoff.setImageResource(R.drawable.sele_zone_switch_off);
            } else if ("1".equals(deviceEntry.getT_limit())) {
                onOff = true;
                iv_temp_onoff.setImageResource(R.drawable.sele_zone_switch_on);
            }
            // 在这里初始化自动控制
            setAutoState(deviceEntry.getT_auto());
            showWarnRange(deviceEntry.getWarn_low(true),deviceEntry.getWarn_high(true));
        }catch (Exception e){
            e.printStackTrace();
        }


        // The entry is read again for the mode. A null entry gives an empty mode, which selects
        // the default ranges in buildOptions.
        deviceEntry = Utils.getDatabaseEntry();
        String mode = deviceEntry == null ? "" : deviceEntry.getMode();
        buildOptions(mode);

        iv_auto_on.setOnClickListener(this);
        iv_sel_temp_unit.setOnClickListener(this);
        v_unit_f.setOnClickListener(this);
        v_unit_c.setOnClickListener(this);
        et_hight.setOnClickListener(this);
        et_low.setOnClickListener(this);
        iv_head_left.setOnClickListener(this);
        btn_head_right.setOnClickListener(this);
        iv_temp_onoff.setOnClickListener(this);
    }

    /**
     * Fills options1 and options2 for the current unit and the given mode, and finds the stored
     * limits in them. It then recreates the popups. Any exception is printed and leaves the arrays
     * as they were.
     */
    public final void buildOptions(String mode) {
        try {
            int s, m, l = 99;

            // Fahrenheit minimum: 50 for mode "1", otherwise 45. The maximum stays 99 except for
            // mode "2", which uses 95.
            if (TextUtils.isEmpty(mode) || "2".equals(mode))
                s = 45;
            else if ("1".equals(mode))
                s = 50;
            else
                s = 45;
            if (TextUtils.isEmpty(mode))
                l = 99;
            else if ("2".equals(mode))
                l = 95;
            else if ("1".equals(mode)) ;

            // 下限选项从最小值到中间值，上限选项从中间值往上到最大值
            if (!unit.equalsIgnoreCase("C")) {
                m = 70;
                // Example: with s = 45, abs = 70 - 45 + 1 = 26, so options1 runs from 45 to 70
                // inclusive.
                int abs = m - s + 1;
                options1 = new String[abs];
                for (int i = 0; i < abs; i++) {
                    options1[i] = String.valueOf(i + s);
                    // Exact string match against the stored low limit. A stored value such as
                    // "68.0" matches no option, and choose1 keeps its old index.
                    if (deviceEntry.getWarn_low(true).equals(options1[i])) choose1 = i;
                }
                // Example: with l = 99, abs1 = 99 - 70 = 29, so options2 runs from 71 to 99. With
                // l = 95 it runs from 71 to 95.
                int abs1 = l - m;
                options2 = new String[abs1];
                for (int i = 0; i < abs1; i++) {
                    options2[i] = String.valueOf(m + i + 1);
                    if (deviceEntry.getWarn_high(true).equals(options2[i])) choose2 = i;
                }
            } else {
                m = 70;

                // Celsius bounds: minimum 10 for mode "1", otherwise 7. Maximum 35 for mode "2",
                // otherwise 37. The split is at 21.
                if (TextUtils.isEmpty(mode) || "2".equals(mode))
                    s = 7;
                else if ("1".equals(mode))
                    s = 10;
                else
                    s = 7;

                if (TextUtils.isEmpty(mode))
                    l = 37;
                else if ("2".equals(mode))
                    l = 35;
                else if ("2".equals(mode))
                    l = 37;
                else
                    l = 37;

                m = 21;
                // Example: with s = 7, options1 runs from 7 to 21 (15 entries). With l = 37,
                // options2 runs from 22 to 37 (16 entries).
                int abs = m - s + 1;
                options1 = new String[abs];
                for (int i = 0; i < abs; i++) {
                    options1[i] = String.valueOf(i + s);
                    if (deviceEntry.getWarn_low(true).equals(options1[i])) choose1 = i;
                }
                int abs1 = l - m;
                options2 = new String[abs1];
                for (int i = 0; i < abs1; i++) {
                    options2[i] = String.valueOf(m + i + 1);
                    if (deviceEntry.getWarn_high(true).equals(options2[i])) choose2 = i;
                }
            }
            // The popups are built after the arrays are filled, because their callbacks turn a
            // picked index into a temperature using options1[0] and options2[0].
            initPass2WordFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any value other than "0" or "1" leaves the flag and the icon unchanged.
     */
    public final void setAutoState(String on) { // 开关
        switch (on) {
            case "0":
                this.on = false;
                iv_auto_on.setImageResource(R.drawable.sel_off);
                break;
            case "1":
                this.on = true;
                iv_auto_on.setImageResource(R.drawable.sel_on);
                break;
        }
    }

    /**
     * The value is stored even if it is neither F nor C. In that case the icon is left as it was.
     */
    public final void setUnit(String unit) {
        this.unit = unit;
        if ("F".equalsIgnoreCase(unit)) {
            iv_sel_temp_unit.setImageResource(R.drawable.f_icon);
        } else if ("C".equalsIgnoreCase(unit)) {
            iv_sel_temp_unit.setImageResource(R.drawable.c_icon);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 摄氏度
            case R.id.v_unit_c:
                // Selecting the unit already shown sends no request.
                if ("C".equals(unit))
                    return;
                // Disabling the opposite button prevents a second unit request while this one is
                // pending. UnitChangeCallback enables it again on success or on either error.
                v_unit_f.setEnabled(false);
                setUnit("C");
                requestUnitChange(unit);
                break;
            // 华氏度
            case R.id.v_unit_f:
                if ("F".equals(unit))
                    return;
                v_unit_c.setEnabled(false);
                setUnit("F");
                requestUnitChange(unit);
                break;
            // 自动控制的开关
            case R.id.iv_auto_on:
                // Only the flag and the icon change here. submitSettings sends the new state, and
                // on failure SettingsSaveCallback calls loadDeviceEntry, which shows the stored
                // state again.
                if (on) {
                    setAutoState("0");
                } else setAutoState("1");

                // 该更新网络数据了。
                submitSettings();
                break;
            // 主界面返回按钮
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.iv_temp_onoff:
                // Same pattern as auto control: flip onOff and the image, then submit. An error
                // reply restores the stored state.
                if (onOff) {
                    iv_temp_onoff.setImageResource(R.drawable.sele_zone_switch_off);
                    onOff = false;
                    submitSettings();
                } else {
                    iv_temp_onoff.setImageResource(R.drawable.sele_zone_switch_on);
                    onOff = true;
                    submitSettings();
                }
                break;
            // 温度范围的控制设定
            case R.id.et_low:
                // The popup is shown before its values are set. The selected index is taken from
                // the current field text, with the unit symbol stripped, so it follows the last
                // value shown.
                mNpView2.showAnchored(et_low);
                // The suffix is chosen by the stored unit in deviceEntry, not by the unit field,
                // which may already be ahead of it during a unit change.
                if (deviceEntry.getTemp_unit().equalsIgnoreCase("C")) {
                    for (int i = 0; i < options1.length; i++) {
                        if (options1[i].equals(et_low.getText().toString().replace("℃", ""))) {
                            choose1 = i;
                        }
                    }
                    mNpView2.setValuesWithSuffix(options1, choose1, "℃");
                } else {
                    for (int i = 0; i < options1.length; i++) {
                        if (options1[i].equals(et_low.getText().toString().replace("℉", ""))) {
                            choose1 = i;
                        }
                    }

                    mNpView2.setValuesWithSuffix(options1, choose1, "℉");

                }

                break;
            // 温度范围的控制设定
            case R.id.et_hight:
                // Mirror of the low-limit case, using mNpView1, options2 and choose2 for the high
                // limit.
                mNpView1.showAnchored(et_hight);
                if (deviceEntry.getTemp_unit().equalsIgnoreCase("C")) {
                    for (int i = 0; i < options2.length; i++) {
                        if (options2[i].equals(et_hight.getText().toString().replace("℃", ""))) {
                            choose2 = i;
                        }
                    }
                    mNpView1.setValuesWithSuffix(options2, choose2, "℃");
                } else {
                    for (int i = 0; i < options2.length; i++) {
                        if (options2[i].equals(et_hight.getText().toString().replace("℉", ""))) {
                            choose2 = i;
                        }
                    }
                    mNpView1.setValuesWithSuffix(options2, choose2, "℉");
                }

                break;
            // 确定事件
            case R.id.btn_head_right:
                // This button is made invisible in onCreate, so this branch only runs if another
                // part of the code shows the button again.
                submitSettings();
                break;

            default:
                break;
        }
    }

    /**
     * 提交设置：温度范围，温度限制开关，温度单位，自动温度控制
     */
    public final void submitSettings() {
        // Sends all four settings together even when only one changed. The range comes from the
        // two text fields, not from deviceEntry.
        Utils.showWaitMess(Temperature_SetActivity.this);
        String sUnit = unit;
        String sEnable = onOff ? "1" : "0";
        String sEnableA =on ? "1" : "0";
        // The field text includes the ℃ or ℉ suffix, which stripUnitSymbol removes before sending.
        String sLowerRange = et_low.getText().toString();
        String sHightRange = et_hight.getText().toString();
        sLowerRange = stripUnitSymbol(sLowerRange);
        sHightRange = stripUnitSymbol(sHightRange);
        // The reply is handled by SettingsSaveCallback, which saves the result or reloads the
        // stored entry.
        NetRequest.getInstance(Temperature_SetActivity.this).setTemperatureLimit(SystemBean.getInstance().getDevice_id(),sUnit,sEnable,sLowerRange,sHightRange,sEnableA,Temperature_SetActivity.this,new  SettingsSaveCallback(Temperature_SetActivity.this));
    }

    /**
     * 去除单位符号
     *
     * @param src 操作字符串
     * @return 已去除单位符号的字符串
     */
    public final String stripUnitSymbol(String src) {
        // Example: "68℉" becomes "68". Text without either symbol, including an empty field,
        // yields "00".
        if (src.contains("℃")) {
            return src.replace("℃", "");
        } else if (src.contains("℉")) {
            return src.replace("℉", "");
        }
        return "00";
    }

    /**
     * Handles the reply to submitSettings. On success it saves the reply into the database. On
     * either error it shows the stored entry again.
     */
    public class SettingsSaveCallback extends ResultHandler {

        public SettingsSaveCallback(Context context) {
            super(context);
        }

        @Override
        public void handleData(JSONObject jsonObject) {
            // The progress dialog is closed before parsing, so it is dismissed even if a key is
            // missing and the catch below runs.
            NetProgressBar.cancelProgressDialog();
            Log.e(TAG, "result:==" + jsonObject);
            try {
                // Unit, t_auto, low and high are taken from the reply; t_limit comes from the switch.
                DeviceEntry dbEntry = Utils.getDatabaseEntry();
                dbEntry.setTemp_unit(jsonObject.getString("unit"));
                dbEntry.setT_limit(onOff ? "1" : "0");
                dbEntry.setT_auto(jsonObject.getString("t_auto"));
                dbEntry.setWarn_low(jsonObject.getString("low"));
                dbEntry.setWarn_high(jsonObject.getString("high"));
                dbEntry.save();
                // The static entry is refreshed so that later suffix choices and picker index
                // matches use the saved values.
                deviceEntry = Utils.getDatabaseEntry();
                dialog.setText(Utils.getString(R.string.Operation_successfully));
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showNetError(String message) {
            super.showNetError(message);
            // Reloading from storage undoes the switch flips and picker text that were applied
            // before the request failed.
            loadDeviceEntry();
        }

        @Override
        public void showErrorCode(int code, String msg) {
            super.showErrorCode(code, msg);
            loadDeviceEntry();
        }

    }

    /**
     * Creates both number pickers. Each picked value is written to its field and submitted
     * immediately.
     */
    public final void initPass2WordFragment() {
        mNpView1 = new NumberPickerPopup(Temperature_SetActivity.this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mNpView1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On dismiss the popup's confirm is called. This is assumed to be how a pick
                // reaches the callback below.
                mNpView1.confirm();
            }
        });
        mNpView2 = new NumberPickerPopup(Temperature_SetActivity.this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mNpView2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mNpView2.confirm();
            }
        });
        mNpView2.callback = new NumberPickerPopup.ValueChangeCallback() {
            @Override
            public void onValueChanged(int value) {
                // The picker reports an offset, not a temperature. Because options1 holds
                // consecutive integers, the first option plus the offset gives the temperature.
                // Example: Fahrenheit with options1[0] = "45" and offset 23 gives 68, shown as
                // "68℉".
                value = Integer.parseInt(options1[0]) + value;
                if (deviceEntry.getTemp_unit().equalsIgnoreCase("C")) {
                    et_low.setText(value + "℃");
                } else {
                    et_low.setText(value + "℉");
                }
                // Every pick sends the full settings at once, with no separate confirm step.
                submitSettings();
            }
        };
        mNpView1.callback = new NumberPickerPopup.ValueChangeCallback() {
            @Override
            public void onValueChanged(int value) {
                // Same offset rule for the high limit. Example: options2[0] = "71" with offset 5
                // gives 76.
                value = Integer.parseInt(options2[0]) + value;
                if (deviceEntry.getTemp_unit().equalsIgnoreCase("C")) {
                    et_hight.setText(value + "℃");
                } else {
                    et_hight.setText(value + "℉");
                }
                submitSettings();
            }
        };
    }

    /**
     * 设置华摄氏度这个UI
     */
    public final void showWarnRange(String warnLow, String warnHigh) {
        // The suffix follows the stored unit. If the entry or its unit is null, the exception is
        // printed and both fields keep their old text.
        try {
            String low = warnLow;
            String high = warnHigh;
            if (deviceEntry.getTemp_unit().equalsIgnoreCase("C")) {
                low += "℃";
                high += "℃";
            } else {
                low += "℉";
                high += "℉";
            }
            et_hight.setText(high);
            et_low.setText(low);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads the stored entry and applies unit, limit switch, auto control and range to the
     * views. Unlike the matching code in onCreate it has no try block, so exceptions reach the
     * caller.
     */
    public final void loadDeviceEntry() {
        deviceEntry = Utils.getDatabaseEntry();
        setUnit(deviceEntry.getTemp_unit());
        if ("0".equals(deviceEntry.getT_limit())) {
            onOff = false;
            iv_temp_onoff.setImageResource(R.drawable.sele_zone_switch_off);
        } else if ("1".equals(deviceEntry.getT_limit())) {
            onOff = true;
            iv_temp_onoff.setImageResource(R.drawable.sele_zone_switch_on);
        }
        setAutoState(deviceEntry.getT_auto());
        showWarnRange(deviceEntry.getWarn_low(true),deviceEntry.getWarn_high(true));
    }

    /**
     * Shows the wait message and asks for a unit change only. The limits are converted locally in
     * UnitChangeCallback once the reply arrives.
     */
    public final void requestUnitChange(String sUnit) {
        Utils.showWaitMess(Temperature_SetActivity.this);
        NetRequest.getInstance(Temperature_SetActivity.this).setUnit(SystemBean.getInstance().getDevice_id(), sUnit, Temperature_SetActivity.this, new UnitChangeCallback(Temperature_SetActivity.this));
    }

    /**
     * 成功之后把当前温度范围换算好
     */
    public class UnitChangeCallback extends ResultHandler {
        public UnitChangeCallback(Context context) {
            super(context);
        }

        /**
         * On success it saves the reply's unit, converts the stored limits into that unit, clamps
         * them to the midpoint split, saves them, and rebuilds the range text and pickers.
         */
        @Override
        public void handleData(JSONObject jsonObject) {
            TextHelper.showJsonError("result:", jsonObject, TAG);
            double warnLow;
            double warnHigh;
            try {
                //保存单位
                DeviceEntry temp_unitDevice =  Utils.getDatabaseEntry();
                // The unit is saved first. If a later step throws, the catch leaves the new unit
                // stored while the limits are still in the old unit.
                temp_unitDevice.setTemp_unit(jsonObject.getString("unit"));
                temp_unitDevice.save();

                if ("F".equals(jsonObject.getString("unit"))) {
                    // The limits come from the static deviceEntry, which was loaded before this
                    // change, so they are still in the old unit. The literal 6 is passed through
                    // to CFUtils unchanged.
                    warnLow = CFUtils.centigrade2Fahrenheit2(Double.parseDouble(deviceEntry.getWarn_low(false)), 6);
                    warnHigh = CFUtils.centigrade2Fahrenheit2(Double.parseDouble(deviceEntry.getWarn_high(false)), 6);
                    LogUtil.i(TAG, "摄氏度转华氏度1：" + deviceEntry.getWarn_low(false) + "==" + warnLow);
                    LogUtil.i(TAG, "摄氏度转华氏度2：" + deviceEntry.getWarn_high(false) + "==" + warnHigh);
                    // 下限不大于中间值，上限不小于中间值
                    if (warnLow >= 70) {
                        warnLow = 70;
                    }
                    if (warnHigh <= 70) {
                        warnHigh = 70;
                    }
                    // Saved with String.valueOf(double), so a clamped limit is stored as text like
                    // "70.0".
                    DeviceEntry deviceEntry2 = Utils.getDatabaseEntry();
                    deviceEntry2.setWarn_low(String.valueOf(warnLow));
                    deviceEntry2.setWarn_high(String.valueOf(warnHigh));
                    deviceEntry2.save();
                    // The Celsius button was disabled when the Fahrenheit request started. It is
                    // re-enabled here once the change has succeeded, or by the error callbacks.
                    v_unit_c.setEnabled(true);
                } else if ("C".equals(jsonObject.getString("unit"))) {

                    warnLow = CFUtils.fahrenheit2Centigrade2(Double.parseDouble(deviceEntry.getWarn_low(false)), 6);
                    warnHigh = CFUtils.fahrenheit2Centigrade2(Double.parseDouble(deviceEntry.getWarn_high(false)), 6);
                    LogUtil.i(TAG, "华氏转摄氏度1：" + deviceEntry.getWarn_low(false) + "==" + warnLow);
                    LogUtil.i(TAG, "华氏转摄氏度2：" + deviceEntry.getWarn_high(false) + "==" + warnHigh);
                    // 下限不大于中间值，上限不小于中间值
                    if (warnLow >= 21) {
                        warnLow = 21;
                    }
                    if (warnHigh <= 21) {
                        warnHigh = 21;
                    }
                    DeviceEntry deviceEntry3 = Utils.getDatabaseEntry();
                    deviceEntry3.setWarn_low(String.valueOf(warnLow));
                    deviceEntry3.setWarn_high(String.valueOf(warnHigh));
                    deviceEntry3.save();
                    v_unit_f.setEnabled(true);
                }
                // Reloading brings in the new unit and limits. showWarnRange then picks the new
                // suffix, and buildOptions rebuilds the arrays and both popups for that unit.
                deviceEntry = Utils.getDatabaseEntry();
                showWarnRange(deviceEntry.getWarn_low(true),deviceEntry.getWarn_high(true));
                buildOptions(deviceEntry.getMode());

                dialog.setText(Utils.getString(R.string.Operation_successfully));
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showNetError(String message) {
            super.showNetError(message);
            // On failure, show the unit that is still stored, which undoes the early setUnit from
            // onClick, and enable both unit buttons again.
            setUnit(Utils.getSelectDatabaseEntry("temp_unit").getTemp_unit());
            v_unit_c.setEnabled(true);
            v_unit_f.setEnabled(true);
        }

        @Override
        public void showErrorCode(int code, String msg) {
            super.showErrorCode(code, msg);
            // Same recovery as showNetError: show the stored unit again and enable both unit
            // buttons.
            setUnit(Utils.getSelectDatabaseEntry("temp_unit").getTemp_unit());
            v_unit_c.setEnabled(true);
            v_unit_f.setEnabled(true);
        }
    }

}
