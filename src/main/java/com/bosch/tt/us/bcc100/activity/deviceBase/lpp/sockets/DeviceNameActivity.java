/*
 * Asks the user for a device name and passes it to InitActivity. It also forwards the Wi-Fi state,
 * code, MAC and SSID taken from the launching intent. The confirm button sends these values two
 * ways, as sticky EventBus events and as intent extras.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.InitActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DeviceNameBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.NewFromDeviceName;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class DeviceNameActivity extends BaseActivity {


    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.btn_head_right)
    public Button mBtnHeadRight;
    @BindView(R.id.et_name)
    public EditText mEtName;
    @BindView(R.id.add_device_sure)
    public Button mAddDeviceSure;
    /**
     * Read once in onCreate from the launching intent. wifiConnected defaults to false when
     * WIFICLINE is absent, while the three strings stay null if their extras are missing.
     */
    public Boolean wifiConnected;
    public String code;
    public String mac;
    public String ssid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_name);
        ButterKnife.bind(this);
        wifiConnected = getIntent().getBooleanExtra("WIFICLINE", false);
        code = getIntent().getStringExtra("CODE");
        mac = getIntent().getStringExtra("MAC");
        ssid = getIntent().getStringExtra("SSID");
        mTvHeadDesc.setText(Utils.getString(R.string.Device_Name));
        mIvHeadLeft.setVisibility(View.VISIBLE);
        mBtnHeadRight.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_head_left)
    public void onImageViewClicked() {
        finish();
    }

    @OnClick(R.id.add_device_sure)
    public void onViewClicked() {
        // Sticky posts remain on the bus, so a subscriber that registers after this call still
        // receives them. An empty name field is sent as an empty string.
        EventBusUtils.postSticky(new DeviceNameBean(mEtName.getText().toString()));
        EventBusUtils.postSticky(new NewFromDeviceName(wifiConnected, code,ssid));
        // The typed name travels under the HOME key, alongside the values first received in
        // onCreate.
        startActivity(new Intent(this, InitActivity.class)
                .putExtra("WIFICLINE", wifiConnected)
                .putExtra("CODE", code)
                .putExtra("CODE", code)
                .putExtra("MAC", mac)
                .putExtra("HOME", mEtName.getText().toString())
                .putExtra("SSID", ssid));
    }


}
