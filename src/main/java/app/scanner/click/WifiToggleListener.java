/*
 * Flash toggle for WifiActivity: each click flips the light button's selected state and the
 * fragment's flash together.
 */
package app.scanner.click;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.zxing.WifiActivity;

public class WifiToggleListener implements View.OnClickListener {

    public final WifiActivity activity;

    public WifiToggleListener(WifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // WifiActivity.isScanning is static and holds the flash state: false turns the flash on,
        // true turns it off.
        if (!WifiActivity.isScanning) {
            activity.lightView.setSelected(true);
            activity.scannerFragment.setFlash(true);
            WifiActivity.isScanning = true;
        } else {
            activity.lightView.setSelected(false);
            activity.scannerFragment.setFlash(false);
            WifiActivity.isScanning = false;
        }
    }

}
