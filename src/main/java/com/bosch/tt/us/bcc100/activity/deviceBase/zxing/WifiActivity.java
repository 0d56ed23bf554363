/*
 * Scanner screen for the Wi-Fi step that hosts FullScannerFragment from its own layout. Between
 * onCreate and onDestroy it listens for String events. When one arrives, it finishes and brings
 * back ShowWifiInfoActivity instead of only closing. The back and light icons delegate to
 * Wi-Fi-specific listeners built with this activity. finish and the start overrides add slide
 * transitions through UIUtils.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.UIUtils;

import app.scanner.click.WifiCloseListener;
import app.scanner.click.WifiToggleListener;

public class WifiActivity  extends FragmentActivity {
    public FullScannerFragment scannerFragment;
    public ImageView backView;
    public ImageView lightView;
    public static boolean isScanning = false;

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void ZXingBus(String message) {
        LogUtil.i(this,"MyScannerActivity收到消息二维码："+message);
        // The received text is only logged; nothing from the scan is put into the intent.
        Intent TTIntent = new Intent(WifiActivity.this,ShowWifiInfoActivity.class);
        // Back to the ShowWifiInfoActivity that opened the scanner (it keeps its extras), not a new one.
        TTIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Finishing first removes the scanner from the back stack, and the activity can still
        // start the next screen while it is finishing.
        finish();
        startActivity(TTIntent);
    }

    @Override
    public void finish() {
        super.finish();
        UIUtils.rightTOleft(this);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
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

        setContentView(R.layout.activity_wifi_zx);

        EventBusUtils.register(this);

        backView = (ImageView) findViewById(R.id.iv_zxing_back);
        lightView = (ImageView) findViewById(R.id.iv_zxing_light);

        scannerFragment = (FullScannerFragment) getSupportFragmentManager().findFragmentById(R.id.scanner_fragment);

        // The back icon is made visible explicitly here, unlike in MyScannerActivity.
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new WifiCloseListener(this));
        lightView.setOnClickListener(new WifiToggleListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops later String events from reaching the destroyed activity's
        // subscriber.
        EventBusUtils.unregister(this);
    }
}
