/*
 * Shows and edits the ss level in the current device's configuration. onCreate starts a
 * configuration request through NetRequest. ConfigLoadCallback parses the reply into config and
 * calls refreshView, which writes the header and the level as a bare number. Tapping the value row
 * opens a number picker with levels 1 to 9; its listeners are handed this activity. submitSettings
 * posts config back, and SetResultCallback confirms with a dialog and redraws the screen. config
 * is null until the first load completes, and the row's click handler returns early in that state.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.content.Context;
import android.os.Bundle;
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
import app.device.advancedsetting.listeners.SensitivityCloseListener;
import app.device.advancedsetting.listeners.SensitivityDismissListener;
import app.device.advancedsetting.listeners.SensitivityValueListener;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.Utils;
import com.google.gson.Gson;
import com.lb.auto_fit_textview.AutoResizeTextView;

import org.json.JSONObject;

public class SensitivityLevelActivity extends BaseActivity {
    @BindView(R.id.rl_head_content)
    public RelativeLayout		rlHeadContent;
    @BindView(R.id.ll_set_code)
    public LinearLayout		llSetCode;
    @BindView(R.id.et_set_lock_code)
    public TextView			etSetLockCode;
    @BindView(R.id.iv_head_left)
    public ImageView			mIvHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView	mTvHeadDesc;
    
    public DeviceEntry			deviceEntry;
    public NumberPickerPopup	popup;
    public CopySuccessDialog	copySuccessDialog;
    /**
     * Configuration parsed from the last load reply, null before it; ss is the level edited here.
     */
    public ConfigerBean		config;
    /**
     * Picker entries as text, filled in onCreate.
     */
    public String[]			options;
    
    /**
     * Needs config loaded; shows config.ss with no suffix, so 7 becomes "7". Each call replaces
     * the back arrow's listener with a new SensitivityCloseListener.
     */
    public static void refreshView(SensitivityLevelActivity that) {
        that.mTvHeadDesc.setText(Utils.getString(R.string.Sensitivity_Level));
        that.mIvHeadLeft.setVisibility(View.VISIBLE);

        that.mIvHeadLeft.setOnClickListener(new SensitivityCloseListener(that));
        String ss = that.config.ss + "";
        that.etSetLockCode.setText(ss);
    }
    
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensitivity_level);
        ButterKnife.bind(this);
        copySuccessDialog = new CopySuccessDialog(this);
        deviceEntry = Utils.getDatabaseEntry();
        Utils.showWaitMess(this);
        // Asynchronous request; config is set only when ConfigLoadCallback.handleData runs.
        NetRequest.getInstance(SensitivityLevelActivity.this).queryAlarm(deviceEntry.getDevice_id(),SensitivityLevelActivity.this,new ConfigLoadCallback(this));
        popup = new NumberPickerPopup(this, -1, -2);
        popup.setOnDismissListener(new SensitivityDismissListener(this));
        popup.callback = new SensitivityValueListener(this);
        // Nine entries, "1" through "9" (i + 1 for i = 0..8).
        options = new String[9];
        for (int i = 0; i < options.length; i++) {
            options[i] = (i + 1) + "";
        }
    }
    
    @OnClick(R.id.ll_set_code) public void onViewClicked() {
        // Ignores taps before the configuration has loaded, because the picker's starting position
        // comes from config.ss.
        if (config == null) {
            return;
        }
        popup.showAnchored(etSetLockCode);
        // Finds config.ss's text among options; for example, ss 3 corresponds to "3" at position
        // 2.
        int index = Utils.getStringItem(options, String.valueOf(config.ss));
        // Uses setValues rather than setValuesWithSuffix, so the entries show no unit.
        popup.setValues(options, index);
    }
    /**
     * Posts config as it stands, so the chosen level must already be in config.ss before this
     * call.
     */
    public final void submitSettings() {
        Utils.showWaitMess(SensitivityLevelActivity.this);
        NetRequest.getInstance(SensitivityLevelActivity.this).setConfig(deviceEntry.getDevice_id(),config,this,new SensitivityLevelActivity.SetResultCallback(this));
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
            // Runs only after config is assigned, which satisfies refreshView's requirement.
            refreshView(SensitivityLevelActivity.this);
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
            // Closes the progress dialog started for the submit, confirms success and then redraws
            // from the local config.
            NetProgressBar.cancelProgressDialog();
            copySuccessDialog.setText(getString(R.string.Operation_successfully));
            copySuccessDialog.show();
            LogUtil.i("HysteresisActivity","StagingLatchFragment"+data);
            refreshView(SensitivityLevelActivity.this);
        }

        @Override
        public void showErrorCode(int code, String msg) {
            super.showErrorCode(code, msg);

        }
    }

}
