/*
 * Shows and edits the hsd percentage in the current device's configuration. onCreate requests that
 * configuration through NetRequest. ConfigLoadCallback parses the reply into config and calls
 * refreshView, which writes the header and the value with a percent sign. Tapping the value row
 * opens a number picker offering 3 to 5; its listeners are handed this activity. submitSettings
 * posts config back, and SetResultCallback shows a success dialog and redraws the screen. config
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
import app.device.advancedsetting.listeners.HysteresisCloseListener;
import app.device.advancedsetting.listeners.HysteresisDismissListener;
import app.device.advancedsetting.listeners.HysteresisValueListener;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.Utils;
import com.google.gson.Gson;
import com.lb.auto_fit_textview.AutoResizeTextView;

import org.json.JSONObject;

public class HysteresisActivity extends BaseActivity {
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
     * Configuration parsed from the last load reply, null before it; hsd is the value edited here.
     */
    public ConfigerBean		config;
    /**
     * Picker entries as text, filled in onCreate.
     */
    public String[]			options;
    
    /**
     * Requires config to be loaded; for example, hsd 4 displays "4%". Each call installs a fresh
     * HysteresisCloseListener on the back arrow, the only click listener this activity's code
     * gives that view.
     */
    public static void refreshView(HysteresisActivity that) {
        that.mTvHeadDesc.setText(Utils.getString(R.string.Relative_Humidity_Hysteresis));
        that.mIvHeadLeft.setVisibility(View.VISIBLE);

        that.mIvHeadLeft.setOnClickListener(new HysteresisCloseListener(that));
        String ss = that.config.hsd + "%";
        that.etSetLockCode.setText(ss);
    }
    
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hysteresis);
        ButterKnife.bind(this);

        copySuccessDialog = new CopySuccessDialog(this);
        deviceEntry = Utils.getDatabaseEntry();
        Utils.showWaitMess(this);
        // The reply arrives asynchronously; until then config is null and refreshView must not
        // run.
        NetRequest.getInstance(HysteresisActivity.this).queryAlarm(deviceEntry.getDevice_id(),HysteresisActivity.this,new ConfigLoadCallback(this));

        popup = new NumberPickerPopup(this, -1, -2);
        popup.setOnDismissListener(new HysteresisDismissListener(this));
        popup.callback = new HysteresisValueListener(this);

        // Three entries, "3", "4" and "5" (i + 3 for i = 0..2).
        options = new String[3];
        for (int i = 0; i < options.length; i++) {
            options[i] = (i + 3) + "";
        }
    }
    
    @OnClick(R.id.ll_set_code) public void onViewClicked() {
        // Ignores taps before the configuration has loaded, because the picker's starting position
        // comes from config.hsd.
        if (config == null) {
            return;
        }
        popup.showAnchored(etSetLockCode);
        // Preselects the entry whose text equals config.hsd; for example, hsd 5 corresponds to
        // position 2.
        int index = Utils.getStringItem(options, String.valueOf(config.hsd));
        popup.setValuesWithSuffix(options, index,"%");
    }
    /**
     * Posts config as it stands, so the chosen hsd must already be written into config before this
     * call.
     */
    public final void submitSettings() {
        Utils.showWaitMess(HysteresisActivity.this);
        NetRequest.getInstance(HysteresisActivity.this).setConfig(deviceEntry.getDevice_id(),config,this,new HysteresisActivity.SetResultCallback(this));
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
            refreshView(HysteresisActivity.this);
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
            // Closes the progress dialog started for the submit, confirms success and redraws from
            // the local config.
            NetProgressBar.cancelProgressDialog();
            copySuccessDialog.setText(getString(R.string.Operation_successfully));
            copySuccessDialog.show();
            LogUtil.i("HysteresisActivity","StagingLatchFragment"+data);
            refreshView(HysteresisActivity.this);
        }

        @Override
        public void showErrorCode(int code, String msg) {
            super.showErrorCode(code, msg);

        }
    }
}
