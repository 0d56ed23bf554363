/*
 * Shows a confirmation screen in the device Wi-Fi setup flow. onCreate binds the views, reads the
 * WIFICLINE, CODE, MAC and SSID extras, and shows the SSID and the account name stored under
 * "uai_username". The next button passes the same four extras on to DeviceNameActivity. The back
 * arrow closes this screen and opens the system Wi-Fi picker.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.prefs.AppSettings;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class SocketSuccessedActivity extends BaseActivity {

    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.btn_head_right)
    public Button mBtnHeadRight;
    @BindView(R.id.tv_ssid)
    public TextView mTvSsid;
    @BindView(R.id.tv_account)
    public TextView mTvAccount;
    @BindView(R.id.tv_next)
    public Button mTvNext;


    /**
     * Boxed Boolean, but it is set from getBooleanExtra with a default of false, so it is never
     * null after onCreate.
     */
    public Boolean wifiCline;
    public String code,mac,ssid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socket_success);
        // Must run after setContentView so the ids resolve, and before any of the bound fields
        // below are used.
        ButterKnife.bind(this);

        mIvHeadLeft.setVisibility(View.VISIBLE);
        mBtnHeadRight.setVisibility(View.GONE);
        mTvHeadDesc.setText(R.string.Wi_Fi);
        wifiCline = getIntent().getBooleanExtra("WIFICLINE", false);
        // These three may be null if the starting intent lacked them; setText then shows nothing
        // for the SSID.
        code = getIntent().getStringExtra("CODE");
        mac = getIntent().getStringExtra("MAC");
        ssid = getIntent().getStringExtra("SSID");
        mTvSsid.setText(ssid);
        mTvAccount.setText(AppSettings.getString("uai_username"));
    }


    @OnClick(R.id.iv_head_left)
    public void onImageViewClicked() {
        // Finishing first means that going back from the Wi-Fi picker does not return to this
        // screen.
        finish();
        Intent intent = new Intent();
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        startActivity(intent);
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Forwards the values read in onCreate unchanged under the same keys, so
        // DeviceNameActivity reads them the same way.
        Intent intent = new Intent(SocketSuccessedActivity.this,DeviceNameActivity.class);
        intent.putExtra("WIFICLINE", wifiCline);
        intent.putExtra("CODE", code);
        intent.putExtra("MAC", mac);
        intent.putExtra("SSID", ssid);
        startActivity(intent);
    }

}
