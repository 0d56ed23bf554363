/*
 * Collects the Wi-Fi password for an LPP device, with the network name shown in a text view and a
 * toggle to show or hide the typed password. onCreate attaches a connectivity receiver and a
 * password watcher, and the submit button starts disabled. Submitting a non-blank password
 * forwards the SSID and password to ShowWifiInfoActivity. Any String posted on the event bus
 * closes the screen.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.smartlink;

import android.content.BroadcastReceiver;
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

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DeviceEvent;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.util.TextHelper;

import wifi.receivers.WifiConnectionReceiver;
import wifi.receivers.WifiPasswordWatcher;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 输入wifi连接密码类
 * LPP Wifi 输入密码操作页面
 */

public class SetWifiActivity extends BaseActivity {


    @BindView(R.id.iv_head_left)
    public ImageView mIvLeft;
    @BindView(R.id.btn_head_right)
    public Button mIvRight;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView tvHeadDesc;
    @BindView(R.id.iv_close_wifi_name)
    public ImageView ivCloseWifiName;
    @BindView(R.id.tv_wifi_name)
    public TextView mTvWifiName;
    @BindView(R.id.et_wifi_pwd)
    public EditText mEtWifiPwd;
    @BindView(R.id.iv_wifi_pwd)
    public ImageView mIvWifiPwd;


    @BindView(R.id.tv_set_wifi)
    public Button mTvSetWifi;

    /**
     * Starts true, so the call in onCreate shows the password as plain text until the eye icon is
     * tapped.
     */
    public boolean passwordVisible = true;


    public BroadcastReceiver connectivityReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wifi);
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        mIvRight.setVisibility(View.GONE);
        mIvRight.setText(Utils.getString(R.string.Skip));
        mIvLeft.setVisibility(View.VISIBLE);
        tvHeadDesc.setText(Utils.getString(R.string.Wi_Fi));
        togglePasswordVisibility();
        connectivityReceiver = new WifiConnectionReceiver(this);
        // Registered here and unregistered in onDestroy; the two must stay paired, because
        // unregistering a receiver that was never registered throws.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        mTvSetWifi.setEnabled(false);
        mEtWifiPwd.addTextChangedListener(new WifiPasswordWatcher(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        unregisterReceiver(connectivityReceiver);
    }

    @OnClick({R.id.iv_close_wifi_name, R.id.iv_head_left, R.id.iv_wifi_pwd, R.id.tv_set_wifi, R.id.btn_head_right})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_head_left:
                finish();
                break;
            case R.id.iv_wifi_pwd:
                // The flag flips first so togglePasswordVisibility applies the new state.
                passwordVisible = !passwordVisible;
                togglePasswordVisibility();
                break;
            case R.id.tv_set_wifi:
                submitWifi();
                break;
            // The Skip button, hidden in onCreate, submits the same way as the set button.
            case R.id.btn_head_right:
                submitWifi();
                break;
        }

    }

    public final void submitWifi() {
        final String ssid = TextHelper.getTextValue(mTvWifiName);
        final String password = TextHelper.getTextValue(mEtWifiPwd);

        // Blankness is judged on the trimmed text, so a password of only spaces is refused with a
        // toast and nothing is started.
        if (mEtWifiPwd.getText().toString().trim().equals("")) {
            Toast.makeText(SetWifiActivity.this, "Please enter password", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, ShowWifiInfoActivity.class);
            // These extra keys match the ones ClineWifiActivity reads for its credentials.
            intent.putExtra("PWDWIFI", password);
            intent.putExtra("SSID", ssid);
            startActivity(intent);
        }
    }

    public void togglePasswordVisibility() {
        mEtWifiPwd.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Places the cursor at the trimmed length: for "abc  " it lands at 3, before the trailing
        // spaces.
        mEtWifiPwd.setSelection(mEtWifiPwd.getText().toString().trim().length());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ZXingBus(String msg) {
        finish();
    }


    /**
     * Sticky subscription with an empty body, so a LinkWifiError posted earlier is delivered on
     * registration and ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLinkWifiError(DeviceEvent.LinkWifiError linkWifiError) {

    }
}
