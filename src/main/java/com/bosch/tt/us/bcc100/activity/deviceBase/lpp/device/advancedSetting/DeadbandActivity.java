/*
 * Shows and edits a device's deadband, held in the config's autoOffSet, as a temperature step in
 * the device's unit. onCreate binds the views and starts an asynchronous load;
 * DeadbandLoadCallback parses the reply into config and calls updateViews. onCreate also builds
 * the picker choices, and tapping the row opens a NumberPickerPopup preset to the current value.
 * saveConfig posts the whole config back, and DeadbandSaveCallback shows a success dialog and
 * redraws. config is the shared state: it is null until the load callback fills it, and
 * updateViews, onViewClicked and saveConfig all read it.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import com.google.gson.Gson;
import app.device.advancedsetting.listeners.DeadbandCloseListener;
import app.device.advancedsetting.listeners.DeadbandDismissListener;
import app.device.advancedsetting.listeners.DeadbandValueListener;
import api.callback.ResultHandler;
import api.NetRequest;
import app.popup.NumberPickerPopup;
import app.util.TextHelper;

import org.json.JSONObject;

public class DeadbandActivity extends BaseActivity {

    /**
     * Read from Utils.getDatabaseEntry in onCreate; its temp unit, compared with "C", picks the
     * symbol, the defaults and the picker values throughout.
     */
    public DeviceEntry deviceEntry;
    @BindView(R.id.et_set_lock_code)
    public TextView etSetLockCode;
    @BindView(R.id.ll_set_code)
    public LinearLayout llSetCode;
    @BindView(R.id.rl_head_content)
    public RelativeLayout rlHeadContent;
    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;

    public ConfigerBean config;
    public String[] pickerValues;
    public NumberPickerPopup picker;
    public CopySuccessDialog successDialog;

    /**
     * Static and given the activity, so the callbacks can call it with DeadbandActivity.this; it
     * reads config without a check, so it must only run once config is loaded.
     */
    public static void updateViews(DeadbandActivity activity) {

        activity.mTvHeadDesc.setText(Utils.getString(R.string.dead_band));
        activity.mIvHeadLeft.setVisibility(View.VISIBLE);
        activity.mIvHeadLeft.setOnClickListener(new DeadbandCloseListener(activity));

        // With no autoOffSet a default is shown: 3 in Celsius, 5 otherwise. A stored value is
        // shown as is with the symbol appended, so "2.5" becomes "2.5℃".
        if (activity.config.autoOffSet == null) {
            if (activity.deviceEntry.getTemp_unit().equals("C")) {
                activity.etSetLockCode.setText("3" + "℃");
            } else {
                activity.etSetLockCode.setText("5" + "℉");
            }
        } else {
            if (activity.deviceEntry.getTemp_unit().equals("C")) {
                activity.etSetLockCode.setText(activity.config.autoOffSet + "℃");
            } else {
                activity.etSetLockCode.setText(activity.config.autoOffSet + "℉");
            }
        }

    }

    /**
     * Sends the config object as it stands, so a new autoOffSet must already be written into
     * config; the wait message shown here is closed by DeadbandSaveCallback on success.
     */
    public final void saveConfig() {

        Utils.showWaitMess(this);

        NetRequest.getInstance(this).setConfig(deviceEntry.getDevice_id(), config,
                this, new DeadbandSaveCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deadband);

        ButterKnife.bind(this);

        successDialog = new CopySuccessDialog(this);
        deviceEntry = Utils.getDatabaseEntry();

        // config stays null until DeadbandLoadCallback runs. updateViews reads it, so it relies on
        // this load having finished, and onViewClicked does nothing until then.
        Utils.showWaitMess(this);
        NetRequest.getInstance(this).queryAlarm(deviceEntry.getDevice_id(),
                this, new DeadbandLoadCallback(this));


        // One popup serves the whole activity and is reused on each tap; its dismiss and value
        // listeners get the activity so they can reach its fields.
        picker = new NumberPickerPopup(this, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        picker.setOnDismissListener(new DeadbandDismissListener(this));
        picker.callback = new DeadbandValueListener(this);

        // Celsius choices run in half-degree steps: countSteps(5.0, 1.0, 0.5) gives 9 slots,
        // filled "1.0" through "5.0".
        if (deviceEntry.getTemp_unit().equals("C")) {
            pickerValues = new String[countSteps(5.0, 1.0, 0.5)];
            pickerValues[0] = "1.0";
            pickerValues[1] = "1.5";
            pickerValues[2] = "2.0";
            pickerValues[3] = "2.5";
            pickerValues[4] = "3.0";
            pickerValues[5] = "3.5";
            pickerValues[6] = "4.0";
            pickerValues[7] = "4.5";
            pickerValues[8] = "5.0";
        } else {
            // Other units use whole degrees: countSteps(9.0, 2.0, 1.0) gives 8 slots, and index i
            // holds i + 2, so "2" through "9".
            pickerValues = new String[countSteps(9.0, 2.0, 1.0)];
            for (int i = 0; i < pickerValues.length; i++) {
                if (i == 0) {
                    pickerValues[i] = "2";
                } else {
                    pickerValues[i] = TextHelper.newBuilder("")
                            .append(i+2).toString();
                }
            }
        }
    }

    @OnClick(R.id.ll_set_code)
    public void onViewClicked() {
        if (config == null) {
            return;
        }

        // Opens under the value row, then preselects the entry whose string Utils.getStringItem
        // matches against pickerValues: autoOffSet, or 3 or 5 when none is set.
        picker.showAnchored(etSetLockCode);

        int startIndex;
        String lockCode = config.autoOffSet;
        if (lockCode == null) {
            if (deviceEntry.getTemp_unit().equals("C")) {
                startIndex = Utils.getStringItem(pickerValues, String.valueOf(3));
            } else {
                startIndex = Utils.getStringItem(pickerValues, String.valueOf(5));
            }
        } else {
            startIndex = Utils.getStringItem(pickerValues, String.valueOf(lockCode));
        }
        picker.setValuesWithSuffix(pickerValues, startIndex, "");
    }

    // Number of values from minVal to maxVal inclusive, spaced by step.
    public final int countSteps(double maxVal, double minVal, double step) {
        // The cast truncates: countSteps(5.0, 1.0, 0.5) is 4 / 0.5 + 1 = 9, while countSteps(10,
        // 0, 3) is 4.33 and so 4.
        return (int) ((maxVal - minVal) / step + 1);
    }

    /**
     * Reply handler for saveConfig: it closes the progress dialog, shows the success dialog, logs
     * the reply and redraws from config, which the reply does not change.
     */
    public class DeadbandSaveCallback extends ResultHandler {

        public DeadbandSaveCallback(Context context) {
            super(context);
        }

        @Override
        public void showErrorCode(int code, String msg) {
            super.showErrorCode(code, msg);
        }

        @Override
        public void handleData(JSONObject data) {

            NetProgressBar.cancelProgressDialog();
            successDialog.setText(getString(R.string.Operation_successfully));
            successDialog.show();
            LogUtil.i("HysteresisActivity", "StagingLatchFragment" + data);

            updateViews(DeadbandActivity.this);
        }
    }

    /**
     * Reply handler for the load started in onCreate: Gson parses the whole JSON object into a new
     * ConfigerBean. That bean replaces config, which lets taps through, and then the views are
     * redrawn.
     */
    public class DeadbandLoadCallback extends ResultHandler {

        public DeadbandLoadCallback(Context context) {
            super(context);
        }

        @Override
        public void showErrorCode(int code, String msg) {
            super.showErrorCode(code, msg);
        }

        @Override
        public void handleData(JSONObject data) {

            TextHelper.showJsonError("AdvancedSettingActivity", data, "HysteresisActivity");

            if (mGson == null)
                mGson = new Gson();

            config = mGson.fromJson(data.toString(), ConfigerBean.class);

            updateViews(DeadbandActivity.this);
        }
    }
}
