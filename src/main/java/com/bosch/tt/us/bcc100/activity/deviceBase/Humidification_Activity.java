/*
 * Shows the device's current humidity and lets the user change its humidity target, which travels
 * as one string "workMode-autoState-setLevel", e.g. "0-1-45". onCreate fills the 00–99 % level
 * list and calls updateDisplay. updateDisplay reads the stored DeviceEntry and passes its target
 * string through applySettingString, which sets the checkboxes, auto buttons and level text. Each
 * mode or auto tap updates the screen and fields first, then postSettings sends the fields. On
 * success SettingsCallback stores and reapplies the returned string; on a network failure or error
 * code it rebuilds the screen from the stored entry, undoing the unconfirmed change.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import app.ui.listener.HumidificationDismissListener;
import app.ui.listener.HumidificationLevelListener;
import app.util.TextHelper;
import api.NetRequest;
import api.callback.ResultHandler;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Humidification settings page
 */
public class Humidification_Activity extends BaseActivity {

    private static final String TAG = "Humidification_Activity";
    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.btn_head_right)
    public Button mBtHeadRight;
    @BindView(R.id.iv_humi_auto)
    public ImageView mIvHumiAuto;
    @BindView(R.id.btn_humi_auto_yes)
    public Button mBtnHumiAutoYes;
    @BindView(R.id.btn_humi_auto_no)
    public Button mBtnHumiAutoNo;
    @BindView(R.id.tv_humi_set_level)
    public TextView mTvHumiSetLevel;
    @BindView(R.id.ll_humi_set_content)
    public LinearLayout mLlHumiSetContent;
    @BindView(R.id.ll_humi_bottom_content)
    public LinearLayout mLlHumiBottomContent;
    @BindView(R.id.cb_humi_humidifier)
    public CheckBox mCbHumiHumidifier;
    @BindView(R.id.ll_humi_humidifier)
    public RelativeLayout mLlHumiHumidifier;
    @BindView(R.id.cb_humi_dehumidifier)
    public CheckBox mCbHumiDehumidifier;
    @BindView(R.id.ll_humi_dehumidifier)
    public RelativeLayout mLlHumiDehumidifier;
    @BindView(R.id.tv_humi_current_level)
    public TextView mTvHumiCurrentLevel;
    @BindView(R.id.cb_humi_none)
    public CheckBox mCbHumiNone;
    @BindView(R.id.ll_none_bottom_content)
    public LinearLayout mLlNoneBottomContent;
    @BindView(R.id.ll_humi_none)
    public RelativeLayout llHumiNone;
    @BindView(R.id.prl_humi_humidifier)
    public LinearLayout prlHumiHumidifier;
    @BindView(R.id.prl_humi_none)
    public LinearLayout prlHumiNone;
    @BindView(R.id.ll_none_set_content)
    public RelativeLayout llNoneSetContent;
    @BindView(R.id.prl_select_infor)
    public LinearLayout mPrlSelectInfor;
    @BindView(R.id.prl_select_button)
    public LinearLayout mPrlSelectButton;

    public String autoState = "0";// 0 auto off 1 auto on
    /**
     * Values written into autoState by the auto yes and no buttons and by the two auto-state
     * setters.
     */
    public String autoYesValue = "1";
    public String autoNoValue = "0";
    /**
     * applySettingString stores the level unpadded; the leading zero is added only to the
     * displayed text, e.g. "5" is shown as "05 %".
     */
    public String setLevel = "0";
    /**
     * 0 is humidifier, 1 dehumidifier, 2 none, matching the checkbox each onClick branch ticks.
     */
    public String workMode = "0";
    /**
     * Static, so it is shared across instances; updateDisplay refreshes it from the database, and
     * so does each successful post.
     */
    public static DeviceEntry currentEntry;

    /**
     * Display strings "00 %" to "99 %", where index i is i percent; the level dialog finds the
     * current level by matching the shown text against these.
     */
    public ArrayList<String> levelOptions;

    /**
     * Send data
     */
    public static void sendSettings(Humidification_Activity context) {
        // Static forwarder to postSettings on the given instance.
        context.postSettings();
    }

    /**
     * Update data
     */
    public static void reloadDisplay(Humidification_Activity context) {
        // SettingsCallback uses this after a failed post to redraw from the stored entry.
        context.updateDisplay();
    }


    /**
     * Select mode
     */
    public final void selectMode(String workMode) {

        // Ticks exactly one of the three mode boxes; any value other than "0" or "1", including
        // "2", ticks None.
        if (workMode.equals("0")) {
            mCbHumiHumidifier.setChecked(true);
            mCbHumiDehumidifier.setChecked(false);
            mCbHumiNone.setChecked(false);
        } else if (workMode.equals("1")) {
            mCbHumiHumidifier.setChecked(false);
            mCbHumiDehumidifier.setChecked(true);
            mCbHumiNone.setChecked(false);
        } else {
            mCbHumiDehumidifier.setChecked(false);
            mCbHumiHumidifier.setChecked(false);
            mCbHumiNone.setChecked(true);
        }
    }

    /**
     * Update setting
     */
    public final void applySettingString(String tHumiString) {
        // A string without '-' is ignored. Fewer than three parts throws before any field changes.
        // A non-numeric level throws later, after the mode boxes, auto state and this.setLevel are
        // updated, so the level text stays as it was; both cases end in the catch below.
        try {
            if (tHumiString.contains("-")) {
                String[] parts = tHumiString.split("-");
                String workMode = parts[0];
                String autoState = parts[1];
                String setLevel = parts[2];

                this.workMode = workMode;
                this.setLevel = setLevel;

                // Only mode 2 switches the layout here. It runs before setAutoStateForMode, so
                // both agree on hiding the bottom panel.
                if (!TextUtils.isEmpty(this.workMode) && workMode.equals("2")) {
                    setWorkModeVisibility(this.workMode); // do not show the auto humi settings when the workMode is
                    // none
                }

                selectMode(workMode);
                // Sets this.autoState; the local autoState above shadows the field and is not
                // stored directly.
                setAutoStateForMode(autoState, workMode);

                // Pads single digits so the text matches a levelOptions entry, e.g. "5" becomes
                // "05 %", which the picker dialog then finds at index 5.
                if (Integer.parseInt(setLevel) < 10) {
                    setLevel = "0" + setLevel;
                }
                mTvHumiSetLevel.setText(setLevel + " %");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends rather than replaces, so it is called only on an empty list; the zero pad keeps
     * every entry two digits wide.
     */
    public final void fillLevelOptions() {
        for (int i = 0; i < 100; i++) {
            if (i < 10) {
                levelOptions.add("0" + i + " %");
            } else {
                levelOptions.add(i + " %");
            }
        }
    }

    public final void postSettings() {
        Utils.showWaitMess(this);
        // Joins the fields in the order applySettingString splits them, e.g. dehumidifier, auto
        // on, level 40 gives "1-1-40".
        String str = workMode + "-" + autoState + "-" + setLevel;
        LogUtil.i(TAG, "update:" + str);
        NetRequest.getInstance(this).setHumidityTarget(SystemBean.getInstance().getDevice_id(), str,
                Humidification_Activity.this, new SettingsCallback());
    }

    @OnClick({R.id.cb_humi_humidifier, R.id.ll_humi_set_content,
              R.id.ll_humi_humidifier, R.id.ll_humi_dehumidifier, R.id.iv_head_left, R.id.tv_humi_set_level, R.id
              .btn_head_right, R.id.btn_humi_auto_yes, R.id.btn_humi_auto_no, R.id.cb_humi_dehumidifier, R.id
              .cb_humi_none, R.id.ll_humi_none})
    public void onClick(View v) {

        // Every mode and auto branch changes the screen and fields before posting, relying on
        // SettingsCallback to reload the stored state if the post fails.
        switch (v.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.ll_humi_set_content:
            case R.id.tv_humi_set_level:
                String set_level = TextHelper.getTextValue(mTvHumiSetLevel);
                if (levelOptions == null || levelOptions.size() == 0) {
                    fillLevelOptions();
                }
                String[] levelstr = levelOptions.toArray(new String[0]);
                MaterialDialog.Builder confirmDialogBuilder =
                        UIUtils.createCustomDialog(this, Utils.getString(R.string.humidity_level), Utils
                                .getString(R.string.OK), Utils.getString(R.string.cancel));
                confirmDialogBuilder.customView(R.layout.dialog_humidification, false);
                MaterialDialog confirmDialog = confirmDialogBuilder.build();
                NumberPickerView picker = confirmDialog.getCustomView().findViewById(R.id.picker_humi);
                picker.refreshByNewDisplayedValues(levelstr);
                // A shown text that matches no option, e.g. empty when no level is stored, starts at 00 %.
                picker.setValue(Math.max(levelOptions.indexOf(set_level), 0));
                // Handling of the chosen level is left to these listeners; this branch posts
                // nothing itself.
                confirmDialogBuilder.onPositive(new HumidificationLevelListener(this, picker));
                confirmDialogBuilder.onNegative(new HumidificationDismissListener(this));
                confirmDialog.show();
                break;
            case R.id.btn_head_right:
                // Resends the current fields unchanged.
                postSettings();
                break;
            case R.id.btn_humi_auto_yes:
                // setAutoState shows the bottom panel whenever auto is turned on, unlike
                // setAutoStateForMode, which keeps it hidden in mode 2.
                setAutoState(autoYesValue);
                postSettings();
                break;
            case R.id.btn_humi_auto_no:
                setAutoState(autoNoValue);
                postSettings();
                break;
            case R.id.ll_humi_none:
            case R.id.cb_humi_none:
                mCbHumiDehumidifier.setChecked(false);
                mCbHumiHumidifier.setChecked(false);
                mCbHumiNone.setChecked(true);

                workMode = "2";
                setWorkModeVisibility(workMode);
                postSettings();

                break;
            case R.id.ll_humi_humidifier:
            case R.id.cb_humi_humidifier:
                mCbHumiHumidifier.setChecked(true);
                mCbHumiDehumidifier.setChecked(false);
                mCbHumiNone.setChecked(false);

                workMode = "0";
                setWorkModeVisibility(workMode);
                postSettings();

                break;
            case R.id.ll_humi_dehumidifier:
            case R.id.cb_humi_dehumidifier:
                mCbHumiDehumidifier.setChecked(true);
                mCbHumiHumidifier.setChecked(false);
                mCbHumiNone.setChecked(false);

                workMode = "1";
                setWorkModeVisibility(workMode);
                postSettings();

                break;

        }
    }

    /**
     * Set initial data
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_humidification);
        // Must follow setContentView so every required view can be found; the bound fields are
        // null before this.
        ButterKnife.bind(this);
        mTvHeadDesc.setText(Utils.getString(R.string.humidification));
        mBtHeadRight.setVisibility(View.VISIBLE);
        // A failure while loading, such as a non-numeric stored humidity, is printed and leaves
        // the views as inflated.
        try {
            levelOptions = new ArrayList<>();
            fillLevelOptions();
            updateDisplay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Update page display
     */
    public final void updateDisplay() {
        // Reads the stored entry rather than asking the device, so the screen shows the last saved
        // state.
        currentEntry = Utils.getDatabaseEntry();

        String humidity = currentEntry.getHumidity();
        String t_humidity = currentEntry.getT_humidity();


        // parseInt throws on a non-numeric humidity before the target is applied; values below 10
        // are padded, e.g. "7" shows as "07%".
        if (Integer.parseInt(humidity) < 10) {
            humidity = TextHelper.concatStrings("0", humidity);
        }
        mTvHumiCurrentLevel.setText(humidity + "%");

        applySettingString(t_humidity);
    }

    /**
     * The button for the current state is disabled, so only the other choice can be pressed.
     */
    public final void setAutoState(String value) {
        if (value.equals("1")) {
            mIvHumiAuto.setImageResource(R.drawable.humi_yes);
            mLlHumiBottomContent.setVisibility(View.VISIBLE);
            autoState = autoYesValue;
            mBtnHumiAutoYes.setEnabled(false);
            mBtnHumiAutoNo.setEnabled(true);
        } else {
            mIvHumiAuto.setImageResource(R.drawable.humi_no);
            mLlHumiBottomContent.setVisibility(View.INVISIBLE);
            autoState = autoNoValue;
            mBtnHumiAutoYes.setEnabled(true);
            mBtnHumiAutoNo.setEnabled(false);
        }

    }

    public final void setWorkModeVisibility(String mode) {

        // A null or empty mode takes the else branch, because TextUtils.isEmpty treats null as
        // empty.
        if (!TextUtils.isEmpty(mode) && mode.equals("2")) {
            mLlNoneBottomContent.setVisibility(View.VISIBLE);
            prlHumiNone.setVisibility(View.VISIBLE);
            mPrlSelectInfor.setVisibility(View.GONE);
            mPrlSelectButton.setVisibility(View.GONE);
            mLlHumiBottomContent.setVisibility(View.GONE);
        } else {
            mLlNoneBottomContent.setVisibility(View.GONE);
            prlHumiNone.setVisibility(View.GONE);
            mPrlSelectInfor.setVisibility(View.VISIBLE);
            mPrlSelectButton.setVisibility(View.VISIBLE);
            mLlHumiBottomContent.setVisibility(View.VISIBLE);
        }
    }

    public final void setAutoStateForMode(String autoState, String workMode) {

        // Same as setAutoState except that auto on in mode 2 hides the bottom panel, matching the
        // layout setWorkModeVisibility gives that mode.
        if (autoState.equals("1")) {
            mIvHumiAuto.setImageResource(R.drawable.humi_yes);

            if (!TextUtils.isEmpty(workMode) && workMode.equals("2")) {
                mLlHumiBottomContent.setVisibility(View.GONE);
            } else {
                mLlHumiBottomContent.setVisibility(View.VISIBLE);
            }

            this.autoState = autoYesValue;
            mBtnHumiAutoYes.setEnabled(false);
            mBtnHumiAutoNo.setEnabled(true);
        } else {
            mIvHumiAuto.setImageResource(R.drawable.humi_no);
            mLlHumiBottomContent.setVisibility(View.INVISIBLE);
            this.autoState = autoNoValue;
            mBtnHumiAutoYes.setEnabled(true);
            mBtnHumiAutoNo.setEnabled(false);
        }

    }

    /**
     * Inner class so it can update this activity's views and fields.
     */
    public class SettingsCallback extends ResultHandler {
        public SettingsCallback() {
            super(Humidification_Activity.this);
        }

        @Override
        public void handleData(JSONObject result) {
            // Closed first, so the progress dialog goes away even if reading the reply fails
            // below.
            NetProgressBar.cancelProgressDialog();
            LogUtil.i(TAG, "HumidityResult:" + result.toString());
            try {
                DeviceEntry deviceEntry = Utils.getDatabaseEntry();
                // If the reply lacks t_humidity, getString throws before setT_humidity runs, so
                // the stored entry is unchanged and no toast shows.
                deviceEntry.setT_humidity(result.getString("t_humidity"));
                deviceEntry.save();
                // Re-read after saving so the static copy matches the database; the reply's
                // string, not the one sent, then drives the screen.
                currentEntry = Utils.getDatabaseEntry();
                applySettingString(result.getString("t_humidity"));
                UIUtils.showToast(Humidification_Activity.this, Humidification_Activity.this.getApplicationContext()
                        .getString(R.string.Operation_successfully));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void showNetError(String failData) {
            // After the base class reports the failure, the screen is rebuilt from the stored
            // entry, undoing the change onClick made that the device did not confirm.
            super.showNetError(failData);
            reloadDisplay(Humidification_Activity.this);
        }

        @Override
        public void showErrorCode(int errorCode, String msg) {
            super.showErrorCode(errorCode, msg);
            // Same rollback for an error code.
            reloadDisplay(Humidification_Activity.this);
        }
    }
}
