/*
 * Full-screen scanner activity that hosts FullScannerFragment from its layout and listens for
 * String events on the event bus while it exists. Any such event, such as the fragment's decoded
 * text, closes the screen. The back and light icons delegate to listener classes built with this
 * activity. finish and the start overrides add slide transitions through UIUtils.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.scanner.click.ScannerCloseListener;
import app.scanner.click.ScannerToggleListener;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.UIUtils;

public class MyScannerActivity extends FragmentActivity {
    public FullScannerFragment scannerFragment;
    public ImageView backView;
    public ImageView lightView;
    public static boolean isScanning = false;

    @Override
    public void finish() {
        super.finish();
        UIUtils.rightTOleft(this);
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void ZXingBus(String message) {
        // Any String event delivered to this subscriber finishes the screen, not only scan
        // results.
        LogUtil.i(this,"MyScannerActivity收到消息二维码："+message);
        finish();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The transition is applied after the super call, when the new activity is already being
        // started.
        UIUtils.leftTOright(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        UIUtils.leftTOright(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_full_screen_scanner_fragment);

        EventBusUtils.register(this);

        backView = (ImageView) findViewById(R.id.iv_zxing_back);
        lightView = (ImageView) findViewById(R.id.iv_zxing_light);

        // The fragment is declared in the layout, so it exists once setContentView has run and can
        // be looked up by id here.
        scannerFragment = (FullScannerFragment) getSupportFragmentManager().findFragmentById(R.id.scanner_fragment);

        backView.setOnClickListener(new ScannerCloseListener(this));
        lightView.setOnClickListener(new ScannerToggleListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate so that the finished activity stops receiving
        // events.
        EventBusUtils.unregister(this);
    }
}
