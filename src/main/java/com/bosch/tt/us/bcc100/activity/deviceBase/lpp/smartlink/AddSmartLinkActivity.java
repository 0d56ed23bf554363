/*
 * Shows the first step of adding a smart-link device: a header with the add-device title, a Skip
 * button and a next control. ButterKnife wires the three clickable views to onClick. onClick
 * either closes the screen, skips straight to AddDeviceActivity flagged as an LPP add, or moves on
 * to SetWifiActivity to enter Wi-Fi credentials.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.smartlink;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class AddSmartLinkActivity extends BaseActivity {

    @BindView(R.id.ll_add_device)
    public LinearLayout mLlAddDevice;
    @BindView(R.id.iv_head_left)
    public ImageView mIvLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView tvHeadDesc;
    @BindView(R.id.btn_head_right)
    public Button mIvRight;
    @BindView(R.id.tv_next_add)
    public TextView tvNextAdd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_smart_link);
        // Must follow setContentView, because binding looks the views up in the inflated layout,
        // and the header text set below needs the fields it fills.
        ButterKnife.bind(this);
        tvHeadDesc.setText(com.bosch.tt.us.bcc100.util.Utils.getString(R.string.add_device));
        mIvRight.setText(Utils.getString(R.string.Skip));
    }


    @OnClick({R.id.iv_head_left, R.id.btn_head_right, R.id.tv_next_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.btn_head_right:
                Intent intent = new Intent(this, AddDeviceActivity.class);
                intent.putExtra("ADD_TYPE", "ADD_LPP");
                // Finishing before starting the next screen removes this one from the back stack,
                // so going back from the next screen does not return here.
                finish();
                startActivity(intent);
                break;
            case R.id.tv_next_add:
                Intent intentCline = new Intent(this, SetWifiActivity.class);

                finish();
                startActivity(intentCline);
                break;
        }


    }
}
