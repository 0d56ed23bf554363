/*
 * Shows the SSID the thermostat is configured with, taken from the "getSSID" intent extra, and
 * offers back and next actions. onCreate must set the layout before ButterKnife.bind, because the
 * binding looks views up in the inflated content. Next opens LppWifiEnterPwdActivity with no
 * extras.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.wifi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class LppWifiActivity extends BaseActivity {


    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.btn_head_right)
    public Button mBtnHeadRight;
    @BindView(R.id.tv_brirotec_wifi_name)
    public TextView mTvBrirotecWifiName;
    @BindView(R.id.tv_brirotec_next)
    public TextView mTvBrirotecNext;

    /**
     * onCreate overwrites this with the extra. If the extra is missing, getStringExtra returns
     * null and the label reads "SSID: null" through string concatenation.
     */
    public String ssid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_lpp_wifi);
        ButterKnife.bind(this);
        ssid = getIntent().getStringExtra("getSSID");

        mIvHeadLeft.setVisibility(View.VISIBLE);
        mTvHeadDesc.setText(Utils.getString(R.string.Wi_Fi));
        // The right header button is hidden because this screen has only back and next actions.
        mBtnHeadRight.setVisibility(View.GONE);

        String wifiSsid = "Wi-Fi configured on the Thermostat\nSSID: ";
        mTvBrirotecWifiName.setText(wifiSsid + ssid);
    }


    /**
     * Both bound views send their taps here, and the view id decides between closing the screen
     * and moving to the password screen.
     */
    @OnClick({R.id.iv_head_left, R.id.tv_brirotec_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.tv_brirotec_next:
                startActivity(new Intent(this, LppWifiEnterPwdActivity.class));
                break;
        }
    }
}
