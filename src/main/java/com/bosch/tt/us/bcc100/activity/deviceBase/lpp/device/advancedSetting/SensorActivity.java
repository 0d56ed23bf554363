/*
 * Shows and edits the sensor calibration offset of a device. onCreate picks the unit symbol from
 * the stored device entry, requests the device configuration, and builds the picker's option list.
 * ConfigLoadCallback then fills configBean, removes the offset from the stored reading and draws
 * the screen through refreshViews. Tapping the set-code row opens the number picker with the
 * current offset preselected. saveConfig writes configBean back, and SaveConfigCallback redraws
 * the screen on success. configBean is null until the first load succeeds, and both refreshViews
 * and the picker depend on it.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.ConfigerBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.Utils;
import com.google.gson.Gson;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.popup.NumberPickerPopup;
import app.device.advancedsetting.listeners.SensorCloseListener;
import app.device.advancedsetting.listeners.SensorDismissListener;
import app.device.advancedsetting.listeners.SensorValueListener;
import app.util.TextHelper;
import api.NetRequest;
import api.callback.ResultHandler;

import org.json.JSONObject;

public class SensorActivity extends BaseActivity {

    @BindView(R.id.rl_head_content)
    public RelativeLayout rlHeadContent;
    @BindView(R.id.tv_current_temp)
    public TextView tvCurrentTemp;
    @BindView(R.id.et_set_lock_code)
    public TextView etSetLockCode;
    @BindView(R.id.ll_set_code)
    public LinearLayout llSetCode;
    @BindView(R.id.tv_adjust_temp)
    public TextView tvAdjustTemp;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    public CopySuccessDialog successDialog;
    /**
     * Device configuration parsed from the load response, with its sc field holding the
     * calibration offset; it is null until ConfigLoadCallback has run.
     */
    public ConfigerBean configBean;
    public DeviceEntry deviceEntry;
    /**
     * Stored reading with the offset taken out; refreshViews adds sc back to show the adjusted
     * value.
     */
    public double currentTemp;
    public NumberPickerPopup popupPicker;
    public String[] tempOptions;
    public String tempUnitSymbol = "";

    /**
     * Redraws the header, the current and adjusted temperatures and the offset label from
     * configBean and currentTemp, so configBean must already be set. Because the method is static
     * it takes the activity explicitly, and both callbacks pass SensorActivity.this.
     */
    public static void refreshViews(SensorActivity activity) {
        activity.mTvHeadDesc.setText(Utils.getString(R.string.Sensor_Calibration));
        activity.tvMsg.setText(Utils.getString(R.string.Stagin_sc));
        activity.mIvHeadLeft.setVisibility(View.VISIBLE);
        activity.mIvHeadLeft.setOnClickListener(new SensorCloseListener(activity));

        String adjustTemp;
        TextHelper.appendToView(new StringBuilder().append(activity.currentTemp), activity.tempUnitSymbol, activity.tvCurrentTemp);
        // A non-negative offset gets an explicit plus sign, so 2 reads +2 followed by the unit
        // symbol and zero reads +0. A negative offset keeps its own minus sign, as in -2. The
        // adjusted temperature is computed the same way in both branches.
        if (activity.configBean.sc >= 0) {
            adjustTemp = TextHelper.newBuilder("+").append(activity.configBean.sc).append(activity.tempUnitSymbol).toString();
            TextHelper.appendToView(new StringBuilder().append(activity.currentTemp + activity.configBean.sc), activity.tempUnitSymbol, activity.tvAdjustTemp);
        } else {
            adjustTemp = activity.configBean.sc + activity.tempUnitSymbol;
            TextHelper.appendToView(new StringBuilder().append(activity.currentTemp + activity.configBean.sc), activity.tempUnitSymbol, activity.tvAdjustTemp);
        }
        activity.etSetLockCode.setText(adjustTemp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor);
        ButterKnife.bind(this);
        successDialog = new CopySuccessDialog(this);
        deviceEntry = Utils.getDatabaseEntry();

        // The letter C in either case selects the Celsius sign, and any other stored unit selects
        // the Fahrenheit sign.
        if (deviceEntry.getTemp_unit().equalsIgnoreCase("C")) {
            tempUnitSymbol = "\u2103";
        } else {
            tempUnitSymbol = "\u2109";
        }

        Utils.showWaitMess(this);
        NetRequest.getInstance(this).queryAlarm(deviceEntry.getDevice_id(), this, new ConfigLoadCallback(this));

        popupPicker = new NumberPickerPopup(this, -1, -2);
        popupPicker.setOnDismissListener(new SensorDismissListener(this));
        popupPicker.callback = new SensorValueListener(this);
        // Calibration offsets: -5..5 in Celsius, -10..10 in Fahrenheit
        if (deviceEntry.getTemp_unit().equalsIgnoreCase("C")) {
            // countSteps(5, -5, 1) is 11, so index i holds i - 5: index 0 is -5 and index 10 is 5.
            // The Fahrenheit branch has 21 entries and holds i - 10 in the same way.
            tempOptions = new String[countSteps(5, -5, 1)];
            for (int i = 0; i < tempOptions.length; i++) {
                tempOptions[i] = "" + (i - 5);
            }
        } else {
            tempOptions = new String[countSteps(10, -10, 1)];
            for (int i = 0; i < tempOptions.length; i++) {
                tempOptions[i] = "" + (i - 10);
            }
        }
    }

    @OnClick({R.id.iv_head_left, R.id.ll_set_code})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_head_left) {
            finish();
        } else if (id == R.id.ll_set_code) {
            // Taps before the configuration has loaded are ignored, since the preselected value
            // comes from configBean.sc.
            if (configBean == null) {
                return;
            }
            // 展现popup
            popupPicker.showAnchored(etSetLockCode);
            // The current offset is matched as text against the options. For example, an offset of
            // 2 in Celsius is the string "2", which sits at index 7.
            int defaultIndex = Utils.getStringItem(tempOptions, String.valueOf(configBean.sc));
            popupPicker.setValuesWithSuffix(tempOptions, defaultIndex, tempUnitSymbol);
        }
    }

    /**
     * Counts the values from min to max inclusive at the given step: (5 - -5) / 1 + 1 = 11. The
     * int cast drops any fraction.
     */
    public final int countSteps(double max, double min, double step) {
        return (int) ((max - min) / step + 1);
    }

    /**
     * Writes the whole configBean to the device, so it must have been loaded first.
     */
    public final void saveConfig() {
        Utils.showWaitMess(this);
        NetRequest.getInstance(this).setConfig(deviceEntry.getDevice_id(), configBean, this, new SaveConfigCallback(this));
    }

    public class SaveConfigCallback extends ResultHandler {
        public SaveConfigCallback(Context context) {
            super(context);
        }

        @Override
        public void handleData(JSONObject json) {
            // On success the wait dialog closes, a confirmation appears and the screen is redrawn
            // from the configBean that was just saved.
            NetProgressBar.cancelProgressDialog();
            successDialog.setText(getString(R.string.Operation_successfully));
            successDialog.show();
            refreshViews(SensorActivity.this);
        }

        @Override
        public void showErrorCode(int errorCode, String msg) {
            super.showErrorCode(errorCode, msg);
        }
    }

    public class ConfigLoadCallback extends ResultHandler {
        public ConfigLoadCallback(Context context) {
            super(context);
        }

        @Override
        public void handleData(JSONObject netObj) {
            TextHelper.showJsonError("AdvancedSettingActivity", netObj, "HysteresisActivity");
            if (mGson == null) {
                mGson = new Gson();
            }
            configBean = mGson.fromJson(netObj.toString(), ConfigerBean.class);
            // When the stored device entry has no auto offset, the parsed configuration gets a
            // default of 3 for unit C and 5 for any other unit.
            if (TextUtils.isEmpty(deviceEntry.getAutoOffSet())) {
                if (deviceEntry.getTemp_unit().equals("C")) {
                    configBean.autoOffSet = "3";
                } else {
                    configBean.autoOffSet = "5";
                }
            }
            // The reduced reading is parsed with Integer.parseInt, which throws
            // NumberFormatException if the text is not a whole number.
            String splitCurrentTemp = Utils.splitTempInte(deviceEntry.getTemp());
            // Both branches subtract sc. With a reading of 72, sc=2 gives currentTemp 70 and sc=-2
            // gives 74, and the adjusted value then shows 72 in both cases.
            if (configBean.sc >= 0) {
                currentTemp = Integer.parseInt(splitCurrentTemp) - configBean.sc;
            } else {
                currentTemp = Integer.parseInt(splitCurrentTemp) - configBean.sc;
            }
            refreshViews(SensorActivity.this);
        }

        @Override
        public void showErrorCode(int errorCode, String msg) {
            super.showErrorCode(errorCode, msg);
        }
    }
}
