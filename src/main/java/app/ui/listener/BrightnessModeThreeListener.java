/*
 * Click handler that sets BrightnessActivity's screen field to 3 and calls submitSettings only
 * when it held another value, so a repeated tap sends nothing.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.BrightnessActivity;

public class BrightnessModeThreeListener implements View.OnClickListener{
    public final BrightnessActivity activity;

    public BrightnessModeThreeListener(BrightnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.screen != 3){
            activity.screen = 3;
            activity.submitSettings();
        }
    }
}
