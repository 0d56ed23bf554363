/*
 * Click handler that ends the hysteresis activity by calling finish on it, so any view wired to
 * this listener acts as that screen's close button.
 */
package app.device.advancedsetting.listeners;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.HysteresisActivity;

public class HysteresisCloseListener implements View.OnClickListener {

    public final HysteresisActivity activity;

    public HysteresisCloseListener(HysteresisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
