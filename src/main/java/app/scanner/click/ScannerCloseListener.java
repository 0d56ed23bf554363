/*
 * Click listener for the scanner screen's close control: each click calls finish() on the
 * MyScannerActivity it was built with.
 */
package app.scanner.click;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.zxing.MyScannerActivity;

public class ScannerCloseListener implements View.OnClickListener {
    public final MyScannerActivity activity;

    public ScannerCloseListener(MyScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
