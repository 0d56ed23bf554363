/*
 * Click listener for the Wi-Fi screen's back control: each click calls finish() on the
 * WifiActivity passed to the constructor.
 */
package app.scanner.click;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.zxing.WifiActivity;

/**
 * 自定义控制返回退出
 */

public class WifiCloseListener implements View.OnClickListener {
    public final WifiActivity activity;

    public WifiCloseListener(WifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
