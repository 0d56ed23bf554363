/*
 * Fragment for choosing humidifier, dehumidifier or no humidity control, toggling an auto flag and
 * picking a target level from 30 % to 90 %. State lives in three string fields, mode, autoFlag and
 * targetLevel, exchanged as one dash-joined string such as "1-0-45". applyStatus parses that form
 * into the fields and the screen, and sendModeSettings sends it to the server. onCreateView binds
 * views, builds the level list and popup, then loadDeviceState fills the screen from the stored
 * device row. Each click updates the fields and UI at once and then sends; on success the
 * decrypted reply is written to the local device table, and on failure the screen is reloaded from
 * that table.
 */
package com.bosch.tt.us.bcc100.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.bosch.tt.us.bcc100.util.DES;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.Utils;

import app.popup.NumberPickerPopup;
import app.ui.modepicker.listeners.HumDehumOptionSelect;
import app.ui.modepicker.listeners.HumDehumPopupDismiss;
import api.NetRequest;
import api.callback.ResultHandler;
import app.util.TextHelper;


import java.util.ArrayList;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class HumDehumModeFragment extends Fragment {


    @BindView(R.id.iv_humi_auto)
    public ImageView mIvHumiAuto;
    @BindView(R.id.tv_humi_current_level)
    public TextView mTvHumiCurrentLevel;
    @BindView(R.id.tv_humi_set_level)
    public TextView mTvHumiSetLevel;
    @BindView(R.id.img_humidifier)
    public ImageView mImgHumidifier;
    @BindView(R.id.cb_humi_humidifier)
    public CheckBox mCbHumiHumidifier;
    @BindView(R.id.ll_humi_humidifier)
    public RelativeLayout mLlHumiHumidifier;
    @BindView(R.id.img_dehumidifier)
    public ImageView mImgDehumidifier;
    @BindView(R.id.cb_humi_dehumidifier)
    public CheckBox mCbHumiDehumidifier;
    @BindView(R.id.ll_humi_dehumidifier)
    public RelativeLayout mLlHumiDehumidifier;
    @BindView(R.id.img_none)
    public ImageView mImgNone;
    @BindView(R.id.cb_humi_none)
    public CheckBox mCbHumiNone;
    @BindView(R.id.ll_humi_none)
    public RelativeLayout mLlHumiNone;
    @BindView(R.id.prl_humi_none)
    public LinearLayout mPrlHumiNone;
    @BindView(R.id.ll_use_check_1)
    public LinearLayout mLlUseCheck1;
    @BindView(R.id.ll_use_check_2)
    public LinearLayout mLlUseCheck2;
    @BindView(R.id.ll_humi_bottom_content)
    public RelativeLayout mLlHumiBottomContent;
    @BindView(R.id.ll_humi_set_content)
    public RelativeLayout mLlHumiSetContent;
    @BindView(R.id.tv_top)
    public TextView mTvTop;
    @BindView(R.id.prl_select_button)
    public LinearLayout mPrlSelectButton;
    @BindView(R.id.rl_one)
    public RelativeLayout mRlOne;
    @BindView(R.id.imageView)
    public ImageView mImageView;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are usable only between those two calls.
     */
    public Unbinder unbinder;
    public Context context;
    public CopySuccessDialog copySuccessDialog;

    /**
     * Created once per view in onCreateView and reused for every level pick; its list, start index
     * and callback are set again before each showing.
     */
    public NumberPickerPopup levelPickerDialog;
    public ArrayList<String> levelOptions;

    /**
     * All three start at "0" (humidifier mode, auto not "1", level 0) until applyStatus overwrites
     * them from stored or clicked state.
     */
    public String autoFlag = "0";
    public String targetLevel = "0";
    public String mode = "0";
    /**
     * Static, so it holds the last device row read by any instance of this fragment; every
     * loadDeviceState replaces it.
     */
    public static DeviceEntry currentDevice;

    public HumDehumModeFragment() {
        // the instance is not kept
    }

    /**
     * Static entry point the request callback uses to reload the screen from the stored device
     * row.
     */
    public static void refreshState(HumDehumModeFragment f) {
        f.loadDeviceState();
    }

    /**
     * Exactly one of the three check boxes ends up checked; any value other than "0" or "1", "2"
     * included, selects none.
     */
    public final void checkMode(String s) {
        if (s.equals("0")) {//选中加湿器
            mCbHumiHumidifier.setChecked(true);
            mCbHumiDehumidifier.setChecked(false);
            mCbHumiNone.setChecked(false);
        } else if (s.equals("1")) {//选中除湿器
            mCbHumiHumidifier.setChecked(false);
            mCbHumiDehumidifier.setChecked(true);
            mCbHumiNone.setChecked(false);
        } else {//没有选中
            mCbHumiDehumidifier.setChecked(false);
            mCbHumiHumidifier.setChecked(false);
            mCbHumiNone.setChecked(true);
        }
    }

    /**
     * brief:生成湿度选择面板上的湿度选项
     */
    public final void populateLevelOptions() {
        // Appends 61 entries, "30 %" through "90 %", one per integer. It does not clear first, so
        // it is only called when the list is new or empty.
        int i;
        for (i = 30; i < 91; i++) {
            if (i < 30) {
                levelOptions.add("30" + i + " %");
            } else {
                levelOptions.add(i + " %");
            }
        }
    }

    public void sendModeSettings() {
        Utils.showWaitMess(context);
         // Sends the three fields as one string, e.g. mode "1", auto "0" and level "45" give
         // "1-0-45"; handleData dismisses the wait indicator shown above.
         String value = mode + "-" + autoFlag + "-" + targetLevel;
        NetRequest.getInstance(context).setHumidityTarget(SystemBean.getInstance().getDevice_id(), value, getContext(), new SettingRequestCallback());
    }

    public final void loadDeviceState() {
        // Reads the stored device row rather than the server, so the screen shows what the table
        // currently holds, including targets written by handleData.
        currentDevice = Utils.getDatabaseEntry();
        String h = currentDevice.getHumidity();
        String t = currentDevice.getT_humidity();
        // Pads single-digit readings, so "7" shows as "07%"; a non-numeric humidity throws here
        // before anything is updated, and the callers catch it.
        String humidity = Integer.parseInt(h) < 10 ? TextHelper.concatStrings("0", h) : h;
        mTvHumiCurrentLevel.setText(humidity + "%");

        // The stored target uses the same dash-joined form; applyStatus sets mode before the title
        // below reads it.
        applyStatus(t);
        if (mode.equals("1")) {
            mTvTop.setText(R.string.dehumidifier1);
        } else {
            mTvTop.setText(R.string.humidifier1);
        }


    }

    @OnClick({R.id.ll_humi_set_content, R.id.tv_humi_set_level, R.id.ll_humi_humidifier, R.id.cb_humi_humidifier, R.id.ll_humi_none
            , R.id.cb_humi_none, R.id.ll_humi_dehumidifier, R.id.cb_humi_dehumidifier, R.id.iv_humi_auto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_humi_humidifier:
            case R.id.ll_humi_humidifier:
                // The check box and its row share this case, so tapping either selects the mode.
                // The field changes first, then visibility and the full status are redrawn, and
                // only then is the request sent.
                mCbHumiHumidifier.setChecked(true);
                mCbHumiDehumidifier.setChecked(false);
                mCbHumiNone.setChecked(false);
                mode = "0";
                updateModeVisibility(mode);
                // Rebuilding the status string from the current fields redraws the auto icon and
                // level text to match the new mode.
                applyStatus(mode + "-" + autoFlag + "-" + targetLevel);
                sendModeSettings();
                break;
            case R.id.cb_humi_none:
            case R.id.ll_humi_none:
                mCbHumiDehumidifier.setChecked(false);
                mCbHumiHumidifier.setChecked(false);
                mCbHumiNone.setChecked(true);
                // "2" is the no-control mode: updateModeVisibility shows the none panel and hides
                // the second check row and the select buttons.
                mode = "2";
                updateModeVisibility(mode);
                applyStatus(mode + "-" + autoFlag + "-" + targetLevel);
                sendModeSettings();
                break;
            case R.id.cb_humi_dehumidifier:
            case R.id.ll_humi_dehumidifier:
                mCbHumiDehumidifier.setChecked(true);
                mCbHumiHumidifier.setChecked(false);
                mCbHumiNone.setChecked(false);
                mode = "1";
                updateModeVisibility(mode);
                applyStatus(mode + "-" + autoFlag + "-" + targetLevel);
                sendModeSettings();
                break;
            case R.id.ll_humi_set_content:
            case R.id.tv_humi_set_level: {
                String value = TextHelper.getTextValue(mTvHumiSetLevel);
                // Out-of-range text is replaced by the nearest bound before the start index is
                // looked up; "05 %" parses as 5 and becomes "30".
                String level = mTvHumiSetLevel.getText().toString().replace("%", "").trim();
                if (Integer.parseInt(level) < 30) {
                    value = "30";
                } else if (Integer.parseInt(level) > 90) {
                    value = "90";
                }
                ArrayList<String> levelList = levelOptions;
                TextView targetView = mTvHumiSetLevel;

                // An empty list is refilled so the picker opens with its options.
                if (levelList == null || levelList.size() == 0) {
                    populateLevelOptions();
                    levelList = levelOptions;
                }
                int index = levelList.indexOf(value);
                String[] options = levelList.toArray(new String[0]);
                // The popup gets the list and start index, is shown anchored to the level text,
                // and has its callback replaced so this pick is handled with this options array
                // and target view.
                levelPickerDialog.setValuesList(levelList, index);
                levelPickerDialog.showAnchored(mTvHumiSetLevel);
                levelPickerDialog.callback = new HumDehumOptionSelect(this, options, targetView);
            }
            break;
            case R.id.iv_humi_auto:
                // Toggles only between "0" and "1"; any other value is left as it is and resent
                // unchanged.
                if (autoFlag.equals("0")) {
                    autoFlag = "1";
                } else if (autoFlag.equals("1")) {
                    autoFlag = "0";
                }
                applyStatus(mode + "-" + autoFlag + "-" + targetLevel);
                sendModeSettings();
                break;
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through the fragment's own context; because attach is false, container only
        // supplies layout params.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_hum_dehum_mode,
                container, false);
        // Binding must come before any view access below, and the popup and the request code need
        // the context captured next.
        unbinder = ButterKnife.bind(this, rootView);
        context = getContext();
        copySuccessDialog = new CopySuccessDialog(getActivity());

        levelPickerDialog = new NumberPickerPopup(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        levelPickerDialog.setOnDismissListener(new HumDehumPopupDismiss(this));
        // Wrapped so that a bad stored row, such as non-numeric humidity, leaves the screen partly
        // filled instead of failing view creation.
        try {
            levelOptions = new ArrayList<>();
            populateLevelOptions();
            loadDeviceState();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are cleared, so late network callbacks check
        // getView before touching views.
        unbinder.unbind();
    }

    public final void updateModeVisibility(String m) {
        // Null or empty counts as a device mode rather than "2", so the auto and level controls
        // stay visible.
        if (TextUtils.isEmpty(m) || !m.equals("2")) {
            mPrlHumiNone.setVisibility(View.GONE);
            mLlUseCheck2.setVisibility(View.VISIBLE);
            mPrlSelectButton.setVisibility(View.VISIBLE);
        } else {
            mPrlHumiNone.setVisibility(View.VISIBLE);
            mLlUseCheck2.setVisibility(View.GONE);
            mPrlSelectButton.setVisibility(View.GONE);
        }
    }

    /**
     * Parses "mode-auto-level". For example, "1-0-45" sets mode "1", autoFlag "0" and targetLevel
     * "45", checks the dehumidifier box, shows the auto icon as disabled and displays "45 %".
     * Input without a dash changes nothing.
     */
    public final void applyStatus(String s) {
        try {
            if (s.contains("-")) {
                    // Fewer than three parts throws before any field is assigned, and the catch
                    // leaves state untouched. A non-numeric level throws only after the fields and
                    // check boxes are set, so only the level text is skipped.
                    String[] ss = s.split("-");
                    String modeValue = ss[0];
                    String autoValue = ss[1];
                    String levelValue = ss[2];
                    mode = modeValue;
                    targetLevel = levelValue;
                    autoFlag = autoValue;
                    if (!TextUtils.isEmpty(mode) && mode.equals("2")) {

                        updateModeVisibility(mode);
                    }

                    checkMode(modeValue);
                    // Outside the none mode, the auto flag alone decides whether the second check
                    // row is shown, and the none panel is hidden.
                    if (!mode.equals("2")) {
                        if (autoValue.equals("1")) {
                            mIvHumiAuto.setImageResource(R.drawable.sel_enable);
                            mLlUseCheck2.setVisibility(View.VISIBLE);
                            mPrlHumiNone.setVisibility(View.GONE);
                        } else {
                            mIvHumiAuto.setImageResource(R.drawable.sel_disable);
                            mLlUseCheck2.setVisibility(View.GONE);
                            mPrlHumiNone.setVisibility(View.GONE);
                        }
                    }
                    // Single-digit levels are zero-padded, so "5" shows as "05 %".
                    String levelToSet = Integer.parseInt(levelValue) < 10 ? "0" + levelValue : levelValue;
                        mTvHumiSetLevel.setText(levelToSet + " %");

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the reply to sendModeSettings; as an inner class it reaches the fragment's dialog,
     * context and view.
     */
    public class SettingRequestCallback extends ResultHandler {

        public SettingRequestCallback() {
            super(HumDehumModeFragment.this.context);
        }

        @Override
        public void handleData(JSONObject dataObj) {
            // Dismissed before parsing so the wait indicator closes even when the reply is
            // malformed.
            NetProgressBar.cancelProgressDialog();
            try {
                String t = dataObj.getString("t_humidity");
                ContentValues values = new ContentValues();
                // The reply value is passed through DES.des with the key from Utils.getDes()
                // before storing. Only rows for the current device id are updated, so a later
                // loadDeviceState sees the new target.
                t = DES.des(t, Utils.getDes(), 1);
                values.put("t_humidity", t);
                DataSupport.updateAll(DeviceEntry.class, values, "device_id=?", SystemBean.getInstance().getDevice_id());
                // The screen is not redrawn here because the click already applied the new state
                // before sending.
                copySuccessDialog.setText(getActivity().getString(R.string.Operation_successfully));
                copySuccessDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void showNetError(String errInfo) {
            super.showNetError(errInfo);
            // getView is null once the view is destroyed and the bound fields are gone, so the
            // reload is skipped then.
            if (getView() != null) {
                try {
                    // Reloading from the stored row undoes the change the click applied, since a
                    // failed request never updated the table.
                    refreshState(HumDehumModeFragment.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void showErrorCode(int errCode, String errInfo) {
            super.showErrorCode(errCode, errInfo);
            if (getView() != null) {
                try {
                    // Same rollback as for network errors, used when the reply carries an error
                    // code.
                    refreshState(HumDehumModeFragment.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
