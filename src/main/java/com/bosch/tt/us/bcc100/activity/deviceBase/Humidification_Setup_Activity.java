/*
 * A settings screen that loads its layout, binds the header and humidifier controls through
 * ButterKnife, and titles the header with the humidification setup text. Every click on a
 * registered view lands in onClick, but the switch there has cases for only three ids. The yes and
 * no buttons swap the picture on the operation indicator, and the left header icon closes the
 * screen.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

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

public class Humidification_Setup_Activity extends BaseActivity {


    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.btn_head_right)
    public Button mBtHeadRight;
    @BindView(R.id.iv_humisetup_opera)
    public ImageView mIvHumisetupOpera;
    @BindView(R.id.btn_humisetup_opera_yes)
    public Button mBtnHumisetupOperaYes;
    @BindView(R.id.btn_humisetup_opera_no)
    public Button mBtnHumisetupOperaNo;
    @BindView(R.id.iv_humisetup_setpoint_back)
    public ImageView mIvHumisetupSetpointBack;
    @BindView(R.id.tv_humisetup_setpoint)
    public TextView mTvHumisetupSetpoint;
    @BindView(R.id.iv_humisetup_padtimer_back)
    public ImageView mIvHumisetupPadtimerBack;
    @BindView(R.id.tv_humisetup_padtimer)
    public AutoResizeTextView mTvHumisetupPadtimer;
    @BindView(R.id.tv_humisetup_runtime)
    public TextView mTvHumisetupRuntime;
    @BindView(R.id.btn_humisetup_reset)
    public Button mBtnHumisetupReset;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_humidification_setup);
        // Binding has to come after setContentView, because the generated binding looks up each id
        // in the layout that was just inflated and fails when it is absent.
        ButterKnife.bind(this);
        // mTvHeadDesc stays null until bind runs, so this line has to stay below the bind call.
        mTvHeadDesc.setText(Utils.getString(R.string.humidification_setup));
    }

    /**
     * The binding class reads these ids and puts a debouncing listener on each view, and every
     * listener forwards the clicked view here.
     */
    @OnClick({R.id.btn_humisetup_opera_no, R.id.btn_humisetup_opera_yes, R.id.iv_head_left, R.id.tv_humisetup_padtimer,
            R.id.iv_humisetup_padtimer_back, R.id.iv_humisetup_setpoint_back, R.id.btn_humisetup_reset,R.id.tv_humisetup_setpoint,
            R.id.btn_head_right})
    public void onClick(View v) {
        // The switch only changes the indicator image or closes the screen. No choice is stored
        // anywhere, so the last button tapped decides the picture shown.
        switch (v.getId()) {
            case R.id.btn_humisetup_opera_no:
                mIvHumisetupOpera.setImageResource(R.drawable.humi_no);
                break;
            case R.id.btn_humisetup_opera_yes:
                mIvHumisetupOpera.setImageResource(R.drawable.humi_yes);
                break;
            case R.id.iv_head_left:
                finish();
                break;
        }
    }
}
