/*
 * On click, sets the activity's screen value to 1 and submits the settings, skipping both when the
 * value is already 1.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.BrightnessActivity;

public class BrightnessLowClickListener implements View.OnClickListener {
    public final BrightnessActivity activity;

    public BrightnessLowClickListener(BrightnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The guard keeps repeated taps from resending an unchanged value.
        if (activity.screen != 1) {
            activity.screen = 1;
            activity.submitSettings();
        }
    }
}
