/*
 * Collects the Wi-Fi password and sends a setWifi request built from the device id in SystemBean,
 * the name field, the password and "1". On success it opens BriroTecDeviceActivity, and on error
 * it finishes. onCreate registers the activity with EventBus and a connectivity receiver, and
 * onDestroy unregisters both without any check, so the two methods must stay paired. The eye icon
 * flips pwdVisible and then reapplies the transformation to the password field.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import app.wifi.receiver.WifiStateReceiver;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;
import api.callback.ResultHandler;
import api.NetRequest;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DeviceEvent;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LppWifiEnterPwdActivity extends BaseActivity {


    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.btn_head_right)
    public Button mBtnHeadRight;
    @BindView(R.id.tv_wifi_name)
    public EditText mTvWifiName;
    @BindView(R.id.et_wifi_pwd)
    public EditText mEtWifiPwd;
    @BindView(R.id.iv_wifi_pwd)
    public ImageView mIvWifiPwd;
    @BindView(R.id.tv_brirotec_next)
    public TextView mTvBrirotecNext;

    /**
     * Created and registered in onCreate and unregistered in onDestroy; WifiStateReceiver is given
     * this activity.
     */
    public BroadcastReceiver connectivityReceiver;

    /**
     * True means togglePasswordVisibility shows plain text. A tap flips the flag before the call,
     * so the first tap sets it to false and masks the field.
     */
    public boolean pwdVisible = true;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_lpp_wifi_enter_pwd);
        ButterKnife.bind(this);
        EventBusUtils.register(this);

        mIvHeadLeft.setVisibility(View.VISIBLE);
        mTvHeadDesc.setText(Utils.getString(R.string.Wi_Fi));
        mBtnHeadRight.setVisibility(View.GONE);

        // The name field cannot take focus, but its text is still read when the request is built.
        mTvWifiName.setFocusable(false);
        connectivityReceiver = new WifiStateReceiver(this);
        // Delivers network connectivity change broadcasts to the receiver.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);

        // Next starts disabled, so a tap cannot reach setWifi until something enables it.
        mTvBrirotecNext.setEnabled(false);

        mEtWifiPwd.addTextChangedListener(new PasswordTextWatcher(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // unregisterReceiver throws if the receiver is not registered; the unconditional
        // registration in onCreate is what makes this call valid.
        unregisterReceiver(connectivityReceiver);
    }

    @OnClick({R.id.iv_head_left, R.id.iv_wifi_pwd, R.id.tv_brirotec_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.iv_wifi_pwd:
                pwdVisible = !pwdVisible;
                togglePasswordVisibility();
                break;
            case R.id.tv_brirotec_next:

                // The check trims the text, so "   " is rejected. A non-blank password is sent
                // untrimmed, so " abc " keeps its spaces.
                if (mEtWifiPwd.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "Please enter password", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog opens before the request; handleData closes it on success.
                    NetProgressBar.showProgressDialog(this);
                    NetRequest.getInstance(LppWifiEnterPwdActivity.this).setWifi(SystemBean.getInstance().getDevice_id(),
                            mTvWifiName.getText().toString(), mEtWifiPwd.getText().toString(), "1",
                            this, new LinkCallback(this));
                }
                break;
        }
    }

    /**
     * An inner class rather than a static one, so it can call the activity's startActivity and
     * finish.
     */
    public class LinkCallback extends ResultHandler {
        public LinkCallback(Context context) {
            super(context);
        }

        @Override
        public void handleData(JSONObject response) {
            // The dialog is closed before the next screen starts, so it is not left over the new
            // screen.
            NetProgressBar.cancelProgressDialog();
            Intent intent = new Intent(LppWifiEnterPwdActivity.this, BriroTecDeviceActivity.class);
            startActivity(intent);
        }

        @Override
        public void showErrorCode(int errorNumber, String errorMsg) {
            super.showErrorCode(errorNumber, errorMsg);
            // After the base handler reports the error, this screen closes and the user returns to
            // the one that opened it.
            finish();
        }
    }

    /**
     * A sticky subscription also receives the last LinkWifiError posted before registration, at
     * the moment onCreate registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLinkWifiError(DeviceEvent.LinkWifiError linkWifiError){
    }

    public void togglePasswordVisibility() {
        if (pwdVisible) {
            mEtWifiPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtWifiPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The cursor moves to the trimmed length. For "abc " that length is 3, which puts the
        // cursor before the trailing space, and the value never exceeds the text length.
        mEtWifiPwd.setSelection(mEtWifiPwd.getText().toString().trim().length());
    }
}
