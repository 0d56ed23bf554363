/*
 * Click listener that switches the scanner flash on or off with each click, keeping the light
 * button's selected state and the fragment's flash in step.
 */
package app.scanner.click;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.zxing.MyScannerActivity;

/**
 * 自定义-控制闪光灯
 */

public class ScannerToggleListener implements View.OnClickListener {

    public final MyScannerActivity activity;

    public ScannerToggleListener(MyScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // isScanning is static, so every MyScannerActivity instance shares this on/off state;
        // false turns the flash on, true turns it off.
        if (!MyScannerActivity.isScanning) {
            activity.lightView.setSelected(true);
            activity.scannerFragment.setFlash(true);
            MyScannerActivity.isScanning = true;
        } else {
            activity.lightView.setSelected(false);
            activity.scannerFragment.setFlash(false);
            MyScannerActivity.isScanning = false;
        }
    }

}
