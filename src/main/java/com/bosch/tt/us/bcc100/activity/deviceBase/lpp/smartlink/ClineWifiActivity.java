/*
 * Runs the waiting screen while a smart-link controller pushes the entered Wi-Fi SSID and password
 * to a device, with an animated percentage ring. onCreate reads the credentials and picks the V3
 * or V2 controller, then startLink resets the ring and starts the controller with this activity as
 * its callback. Controller callbacks are posted to the main-thread handler, and success opens
 * AddDeviceActivity for an LPP add. A timeout, a start failure or a LinkWifiError bus event go
 * through showLinkError, which stops the controller and swaps the ring for the retry panel; there
 * the next control calls startLink again.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.smartlink;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DeviceEvent;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.bosch.tt.us.bcc100.view.HoloCircularProgressBar;
import com.lb.auto_fit_textview.AutoResizeTextView;

import lib.wifi.smartlink.SmartLinkCallback;
import lib.wifi.smartlink.SmartLinkController;
import lib.wifi.smartlink.SmartLinkDriver;
import lib.wifi.smartlink.SmartLinkResult;
import lib.wifi.smartlink.v2.SmartLinkV2Controller;
import lib.wifi.smartlink.v3.SmartLinkV3Controller;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 连接wifi Activity
 * Wifi配置类连接时候等待页面
 */
public class ClineWifiActivity extends BaseActivity implements SmartLinkCallback {
    public SmartLinkDriver linker;
    public String password;
    public String ssid;
    public boolean inProgress;
    public float progress;
    @BindView(R.id.rl_head_content)
    public RelativeLayout rlHeadContent;
    @BindView(R.id.iv_head_left)
    public ImageView ivHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView tvHeadDesc;
    @BindView(R.id.iv_head_right)
    public ImageView ivHeadRight;

    @BindView(R.id.ll_devices_nomel)
    public LinearLayout mLlDevicesNomel;
    @BindView(R.id.hp_cline_wifi)
    public HoloCircularProgressBar mHpClineWifi;
    @BindView(R.id.tv_progress)
    public TextView mTvProgress;
    @BindView(R.id.rl_lin_prosses)
    public RelativeLayout mRlProgress;
    @BindView(R.id.tv_next_add)
    public TextView tvNextAdd;
    /**
     * Set once start() returns without throwing, so startLink() skips start() while it stays true.
     * onTimeout, a failed start and showLinkError clear it.
     */
    public boolean connected = false;

    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cline_wifi);
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        ivHeadRight.setVisibility(View.GONE);
        tvHeadDesc.setText(Utils.getString(R.string.cline));
        mRlProgress.setVisibility(View.VISIBLE);
        mLlDevicesNomel.setVisibility(View.GONE);
        password = getIntent().getStringExtra("PWDWIFI");
        ssid = getIntent().getStringExtra("SSID");
        String deviceNmae = getIntent().getStringExtra("DEVICENAME");
        // A missing EXTRA_SMARTLINK_VERSION extra defaults to 7, which selects the V3 controller
        // with deviceType 2; any other value selects V2.
        int smartLinkVersion = getIntent().getIntExtra("EXTRA_SMARTLINK_VERSION", 7);

        if (smartLinkVersion == 7) {
            linker = SmartLinkV3Controller.Holder.INSTANCE;
            ((SmartLinkV3Controller) linker).deviceType = 2;
        } else {
            linker = SmartLinkV2Controller.Holder.INSTANCE;
        }
        startLink();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Dropping every pending runnable stops the progress ticker and any queued callback from
        // touching views after destruction.
        handler.removeCallbacksAndMessages(null);
        if (linker != null) {
            ((SmartLinkController) linker).listener = null;
            ((SmartLinkController) linker).stop();
        }
    }


    @OnClick({R.id.iv_head_left, R.id.tv_next_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.tv_next_add:
                startLink();
                break;
        }
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onLinked(SmartLinkResult smartLinkResult) {
        // Controller callbacks are posted to the handler, which was created on the main thread
        // with the activity, so the UI changes below run there.
        handler.post(new Runnable() {
            @Override
            public void run() {
                connected = true;
                inProgress = false;
                UIUtils.showToast(ClineWifiActivity.this, "OPEN SUCCESS");
                // Setting 0.9 makes the next tick reach about 0.901, which is not below 0.9, so
                // the ticker stops with the text at 90%.
                updateProgress(0.9f);
                Intent intentCline = new Intent(ClineWifiActivity.this, AddDeviceActivity.class);
                intentCline.putExtra("ADD_TYPE", "ADD_LPP");
                finish();
                startActivity(intentCline);
            }
        });
    }

    @Override
    public void onTimeout() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                connected = false;
                showLinkError();
                UIUtils.showToast(ClineWifiActivity.this, "连接超时");
            }
        });
    }

    @Override
    public void onCompleted() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                UIUtils.showToast(ClineWifiActivity.this, "SmartLink completed");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLinkWifiError(DeviceEvent.LinkWifiError linkWifiError) {
        showLinkError();
    }

    public void showLinkError() {
        inProgress = false;
        connected = false;
        UIUtils.showToast(this, "OPEN ERROR");
        // Clearing the listener and stopping the controller means no later onLinked or onTimeout
        // reaches this screen until startLink attaches it again.
        final SmartLinkController controller = (SmartLinkController) linker;
        controller.listener = null;
        controller.stop();
        // Removing the queued ticker freezes the ring at its current value.
        handler.removeCallbacks(progressTicker);
        mRlProgress.setVisibility(View.GONE);
        mLlDevicesNomel.setVisibility(View.VISIBLE);
    }

    // Advances the progress ring by 0.1% per tick and keeps rescheduling itself below 90%
    public Runnable progressTicker = new Runnable() {
        public void run() {
            if (inProgress && progress == 0.888) {
                updateProgress(0.888f);
                return;
            }
            // Example: starting from 0.0, one tick runs every 10 ms, so about 900 ticks, at least
            // nine seconds, bring the ring to 0.9. The text shows the truncated percent, for
            // instance 0.457 gives 45%...
            progress += 0.001;
            mHpClineWifi.setProgress(progress);
            if (progress < 0.9) {
                updateProgress(progress);
            }
            mTvProgress.setText((int) (progress * 100) + "%...");
        }
    };

    /**
     * Sets the ring and the text to pro and schedules one ticker run after 10 ms. The ticker calls
     * back here while progress is below 0.9, which forms the chain that animates the ring.
     */
    public final void updateProgress(float pro) {
        this.progress = pro;
        mHpClineWifi.setProgress(progress);
        mTvProgress.setText((int) (progress * 100) + "%...");
        handler.postDelayed(progressTicker, 10);
    }

    public void startLink() {
        // Each call restarts the ring from 0 and shows the progress panel, even when connected
        // means the controller is not started again.
        updateProgress(0.0f);
        mRlProgress.setVisibility(View.VISIBLE);
        mLlDevicesNomel.setVisibility(View.GONE);
        if (!connected) {
            try {
                UIUtils.showToast(this, "OPEN···");
                final SmartLinkController controller = (SmartLinkController) linker;
                controller.listener = this;
                controller.extraData = "";
                ((SmartLinkController) linker).start(getApplicationContext(), password, new String[]{ssid});
                connected = true;
                inProgress = true;
            } catch (Exception e) {
                connected = false;
                inProgress = false;
                showLinkError();
                e.printStackTrace();
            }
        }
    }
}
