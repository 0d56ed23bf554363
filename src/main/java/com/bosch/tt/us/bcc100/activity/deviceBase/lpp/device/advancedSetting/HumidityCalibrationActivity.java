/*
 * Shows and edits a humidity calibration offset for the current device. onCreate reads the device
 * entry, shows a wait message and asks NetRequest for the device configuration. ConfigLoadCallback
 * then parses the reply into config, reads the stored humidity and calls refreshView, which shows
 * the raw reading, the signed offset and their sum. Tapping the offset row opens a number picker
 * with offsets from -5 to 5; its listeners are handed this activity. submitSettings sends config
 * back, and SetResultCallback redraws the screen and shows a success dialog.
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
import api.callback.ResultHandler;
import api.NetRequest;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.ConfigerBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import app.popup.NumberPickerPopup;
import app.device.advancedsetting.listeners.HumidityCloseListener;
import app.device.advancedsetting.listeners.HumidityDismissListener;
import app.device.advancedsetting.listeners.HumidityValueListener;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.Utils;
import com.google.gson.Gson;
import com.lb.auto_fit_textview.AutoResizeTextView;

import org.json.JSONObject;

public class HumidityCalibrationActivity extends BaseActivity {
    @BindView(R.id.rl_head_content)
    public RelativeLayout		rlHeadContent;
    @BindView(R.id.tv_current_temp)
    public TextView			tvCurrentTemp;
    @BindView(R.id.et_set_lock_code)
    public TextView			etSetLockCode;
    @BindView(R.id.ll_set_code)
    public LinearLayout		llSetCode;
    @BindView(R.id.tv_adjust_temp)
    public TextView			tvAdjustTemp;
    @BindView(R.id.tv_msg)
    public TextView			tvMsg;
    @BindView(R.id.iv_head_left)
    public ImageView			mIvHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView	mTvHeadDesc;
    
    public DeviceEntry			deviceEntry;
    public NumberPickerPopup	popup;
    public CopySuccessDialog	copySuccessDialog;
    /**
     * Suffix appended to all three figures in refreshView and passed to the picker, so an entry
     * reads like "3%".
     */
    public String				unit	= "%";
    /**
     * Configuration parsed from the last load reply, null until ConfigLoadCallback runs; hc is the
     * offset shown and picked here.
     */
    public ConfigerBean		config;
    /**
     * Picker entries as text, filled in onCreate.
     */
    public String[]			options;
    /**
     * Raw humidity parsed from the device entry when the configuration arrives; the adjusted
     * figure shown is humidity + config.hc.
     */
    public int					humidity;
    
    /**
     * Fills the screen from that.humidity and that.config, so config must already be non-null. It
     * also replaces the back arrow's click listener bound in onCreate with a
     * HumidityCloseListener. Example: humidity 45 and hc -3 show 45%, -3% and 42%; hc 2 shows 45%,
     * +2% and 47%.
     */
    public static void refreshView(HumidityCalibrationActivity that) {
        that.mTvHeadDesc.setText(Utils.getString(R.string.Humidity_Calibration));
        that.tvMsg.setText(Utils.getString(R.string.Stagin_hc));
        that.mIvHeadLeft.setVisibility(View.VISIBLE);

        that.mIvHeadLeft.setOnClickListener(new HumidityCloseListener(that));

        that.tvCurrentTemp.setText(that.humidity + that.unit);
        String ss;
        // Non-negative offsets get an explicit plus sign, so zero shows as "+0%"; negative numbers
        // already carry their minus sign.
        if (that.config.hc >= 0) {
            ss = "+" + that.config.hc + that.unit;
            that.tvAdjustTemp.setText((that.humidity + that.config.hc) + that.unit);

        } else {
            ss = that.config.hc + that.unit;
            that.tvAdjustTemp.setText((that.humidity + that.config.hc) + that.unit);
        }
        that.etSetLockCode.setText(ss);
    }
    
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor);
        ButterKnife.bind(this);
        copySuccessDialog = new CopySuccessDialog(this);
        deviceEntry = Utils.getDatabaseEntry();
        Utils.showWaitMess(this);
        // The reply arrives asynchronously, so config stays null until
        // ConfigLoadCallback.handleData runs.
        NetRequest.getInstance(HumidityCalibrationActivity.this).queryAlarm(deviceEntry.getDevice_id(),HumidityCalibrationActivity.this,new ConfigLoadCallback(this));

        popup = new NumberPickerPopup(this, -1, -2);
        popup.setOnDismissListener(new HumidityDismissListener(this));
        popup.callback = new HumidityValueListener(this);
        // Eleven entries, "-5" through "5" (i - 5 for i = 0..10), so the centre entry is "0".
        options = new String[11];
        for (int i = 0; i < options.length; i++) {
            options[i] = (i - 5) + "";
        }
    }
    
    @OnClick({R.id.iv_head_left, R.id.ll_set_code}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.ll_set_code:
                // Ignores taps before the configuration has loaded, because the picker's starting
                // position comes from config.hc.
                if (config == null) {
                    break;
                }
                popup.showAnchored(etSetLockCode);
                // Finds config.hc's text among options to preselect the picker; for example, hc -2
                // corresponds to "-2" at position 3.
                int index = Utils.getStringItem(options, String.valueOf(config.hc));
                popup.setValuesWithSuffix(options, index,unit);
                break;
        }
    }
    /**
     * Sends config as it stands, so a new offset must already be stored in config.hc before this
     * call. On success, SetResultCallback calls NetProgressBar.cancelProgressDialog.
     */
    public final void submitSettings() {
        Utils.showWaitMess(HumidityCalibrationActivity.this);
        NetRequest.getInstance(HumidityCalibrationActivity.this).setConfig(deviceEntry.getDevice_id(),config,this,new HumidityCalibrationActivity.SetResultCallback(this));

    }
    //get current Config
    public  class ConfigLoadCallback extends ResultHandler {
        public ConfigLoadCallback(Context context) {
            super(context);

        }

        @Override
        public void handleData(JSONObject data) {
            NetProgressBar.cancelProgressDialog();
            LogUtil.i("HysteresisActivity","AdvancedSettingActivity"+data);
            if(mGson==null){
                mGson=new Gson();
            }
            //get current Config
            config=mGson.fromJson(data.toString(),ConfigerBean.class);
            // If the device entry has no auto offset (null or empty text), config.autoOffSet is
            // set to "3" when the temperature unit is "C" and to "5" for any other unit. A later
            // submitSettings sends that value along with the rest of config.
            if(TextUtils.isEmpty(deviceEntry.getAutoOffSet())){
                if(deviceEntry.getTemp_unit().equals("C")){
                    config.autoOffSet="3";
                }else{
                    config.autoOffSet="5";
                }
            }
            // Integer.parseInt throws NumberFormatException if the stored humidity is null or not
            // a plain integer; refreshView is then not reached.
            humidity=Integer.parseInt(deviceEntry.getHumidity());
            refreshView(HumidityCalibrationActivity.this);
        }

        @Override
        public void showErrorCode(int code, String msg) {
            super.showErrorCode(code, msg);

        }
    }
    //Set result callback
    public  class SetResultCallback extends ResultHandler {
        public SetResultCallback(Context context) {
            super(context);

        }

        @Override
        public void handleData(JSONObject data) {
            NetProgressBar.cancelProgressDialog();
            LogUtil.i("HysteresisActivity","StagingLatchFragment"+data);
            // Redraws from the local config rather than from data, so the screen shows the values
            // that were just sent.
            refreshView(HumidityCalibrationActivity.this);
            copySuccessDialog.setText(getString(R.string.Operation_successfully));
            copySuccessDialog.show();

        }

        @Override
        public void showErrorCode(int code, String msg) {
            super.showErrorCode(code, msg);

        }
    }
}
