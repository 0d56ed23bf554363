/*
 * Lets the user type a short letter code into one field and, on Enter, either opens the matching
 * settings screen or sends a device query for the codes IT and RF. init builds the on-screen
 * legend of codes, creates the dialogs and wires the key listener and a text watcher. onKey
 * dispatches on the typed code. sendSetupRequest issues the network call and records in itSelected
 * which code was sent. The inner AccessResponseHandler later reads that flag to decide whether to
 * show a result dialog.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.weather.WeatherActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedInitActivity;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.Max8Dialog;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.Utils;

import api.NetRequest;
import api.callback.ResultHandler;

import app.device.advancedsetting.listeners.AccessTextWatcher;
import app.util.TextHelper;

import org.json.JSONObject;

/**
 * Implements OnKeyListener itself so the Enter key of the code field is handled in onKey.
 */
public class AccessFragment extends BaseFragment implements View.OnKeyListener {
    @BindView(R.id.et_set_lock_code)
    public EditText etSetLockCode;
    @BindView(R.id.tv_access01)
    public TextView mTvAccess01;
    @BindView(R.id.tv_access02)
    public TextView mTvAccess02;
    @BindView(R.id.tv_access03)
    public TextView mTvAccess03;
    @BindView(R.id.tv_access04)
    public TextView mTvAccess04;
    @BindView(R.id.tv_access05)
    public TextView mTvAccess05;
    @BindView(R.id.tv_access06)
    public TextView mTvAccess06;
    @BindView(R.id.tv_access07)
    public TextView mTvAccess07;
    @BindView(R.id.tv_access08)
    public TextView mTvAccess08;
    @BindView(R.id.tv_access09)
    public TextView mTvAccess09;
    @BindView(R.id.tv_access10)
    public TextView mTvAccess10;
    @BindView(R.id.tv_access11)
    public TextView mTvAccess11;
    @BindView(R.id.tv_access12)
    public TextView mTvAccess12;
    /**
     * Loaded in init; the UC branch of onKey reads its device id, so init must have run before any
     * key is handled.
     */
    public DeviceEntry deviceEntry;
    /**
     * Used as the extra key in the UC intent, with the same text as its value.
     */
    public String advanceTag = "ADVANCETAG";
    public Max8Dialog maxDialog;
    public CopySuccessDialog copySuccessDialog;
    /**
     * Set by sendSetupRequest before the request goes out and read by AccessResponseHandler when
     * the answer arrives; true means the last request was IT, which suppresses the result dialogs.
     * A second request sent before the first answer returns overwrites it.
     */
    public boolean itSelected = false;

    @Override
    public void init() {
        super.init();
        // Both dialogs are created once here and reused by onKey and the response handler, so both
        // need init to have run first.
        maxDialog = new Max8Dialog(getActivity());
        copySuccessDialog = new CopySuccessDialog(getActivity());
        // Each legend line bolds its code with Html.fromHtml; the lines for HC, SC, IP, IT and RF
        // are hidden, but onKey still accepts those codes.
        mTvAccess09.setText(Html.fromHtml("<b>DB</b> for Deadband "));
        mTvAccess01.setText(Html.fromHtml("<b>HC</b> for Humidity Calibration"));
        mTvAccess01.setVisibility(View.GONE);
        mTvAccess02.setText(Html.fromHtml("<b>HSD</b> for Relative Humidity Hysteresis"));
        mTvAccess04.setText(Html.fromHtml("<b>SC</b> for Sensor Calibration"));
        mTvAccess04.setVisibility(View.GONE);
        mTvAccess05.setText(Html.fromHtml("<b>SS</b> for Sensitivity Level"));
        mTvAccess06.setText(Html.fromHtml("<b>ST</b> for Staging"));
        mTvAccess07.setText(Html.fromHtml("<b>UC</b> for Unit Configuration"));
        mTvAccess08.setText(Html.fromHtml("<b>WE</b> for Weather"));
        mTvAccess10.setText(Html.fromHtml("<b>IP</b> for IP Address"));
        mTvAccess10.setVisibility(View.GONE);
        mTvAccess11.setText(Html.fromHtml("<b>IT</b> for Initial Setup"));
        mTvAccess11.setVisibility(View.GONE);
        mTvAccess12.setText(Html.fromHtml("<b>RF</b> for System Backup"));
        mTvAccess12.setVisibility(View.GONE);
        etSetLockCode.clearFocus();
        deviceEntry = Utils.getDatabaseEntry();
        etSetLockCode.setOnKeyListener(this);
        etSetLockCode.addTextChangedListener(new AccessTextWatcher(this));
    }

    // 0 sends "IT" (initial setup), anything else sends "RF" (system backup)
    public final void sendSetupRequest(int i) {
        String path = "";
        switch (i) {
            case 0:
                // The flag must be set before the request is sent, because the response handler
                // reads it when the reply comes back.
                itSelected = true;
                path = "IT";
                break;

            default:
                itSelected = false;
                path = "RF";
                break;
        }
        // A wait message is shown first; handleData closes the progress dialog when a reply with
        // data arrives.
        Utils.showWaitMess(getActivity());
        // The fragment is passed as the request's owner along with a handler bound to this
        // fragment; the device id comes from SystemBean, not from the deviceEntry loaded in init.
        NetRequest.getInstance(getActivity()).queryCode(SystemBean.getInstance().getDevice_id(), path, this, new AccessResponseHandler(getActivity()));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of Enter is handled, so one press, which sends both a down and an up
        // event, dispatches once.
        if (keyCode == KeyEvent.KEYCODE_ENTER && (event.getAction() == KeyEvent.ACTION_UP)) {

            final String editValue = TextHelper.getEditTextValue(etSetLockCode);
            // An empty field falls through to return false, leaving the event to default handling.
            if (!TextUtils.isEmpty(editValue)) {
                // A String switch compares with equals, so the value must match a code exactly as
                // TextHelper returns it.
                switch (editValue) {
                    case "ST":
                        openActivity(StagingActivity.class);
                        break;
                    case "HSD":
                        openActivity(HysteresisActivity.class);
                        break;
                    case "SC":
                        openActivity(SensorActivity.class);
                        break;
                    case "HC":
                        openActivity(HumidityCalibrationActivity.class);
                        break;
                    case "SS":
                        openActivity(SensitivityLevelActivity.class);
                        break;
                    case "UC":
                        // UC opens the initial setup flow with the device id under MAC and two
                        // marker extras; the other codes open their screen with no extras.
                        Intent intent = new Intent(mContext, AdvancedInitActivity.class);
                        intent.putExtra("MAC", deviceEntry.getDevice_id());
                        intent.putExtra(advanceTag, "ADVANCETAG");
                        intent.putExtra("REQUESTDATA", "REQUESTDATA");
                        startActivity(intent);
                        break;
                    case "WE":
                        openActivity(WeatherActivity.class);
                        break;
                    case "IP":
                        openActivity(SetIpActivity.class);
                        break;
                    case "DB":
                        openActivity(DeadbandActivity.class);
                        break;
                    case "IT":
                        sendSetupRequest(0);
                        break;
                    case "RF":
                        sendSetupRequest(1);
                        break;
                    // Any other non-empty text shows the invalid code dialog.
                    default:
                        maxDialog.setText(getActivity().getString(R.string.Invalid_Code));
                        maxDialog.show();
                        break;
                }
                // The event is consumed for every non-empty entry, valid or not.
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the given screen from the fragment's context, with no extras.
     */
    public final void openActivity(Class activity) {
        startActivity(new Intent(mContext, activity));
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_access;
    }

    /**
     * Non-static inner class, so the callbacks can read itSelected and the fragment's dialogs.
     */
    public class AccessResponseHandler extends ResultHandler {

        public AccessResponseHandler(Context context) {
            super(context);
        }

        @Override
        public void handleData(JSONObject data) {
            // The progress dialog is closed for IT and RF alike; only RF then reports success.
            NetProgressBar.cancelProgressDialog();
            if (!itSelected) {
                copySuccessDialog.setText(getString(R.string.firmware_success));
                copySuccessDialog.show();
            }
        }

        @Override
        public void showNetError(String ex) {
            super.showNetError(ex);

        }

        @Override
        public void showErrorCode(int timestamp, String errorCode) {
            // The base handling runs first; after that, an RF request alone also shows the failure
            // dialog.
            super.showErrorCode(timestamp, errorCode);
            if (!itSelected) {
                maxDialog.setText(getActivity().getString(R.string.firmware));
                maxDialog.show();
            }
        }
    }
}
