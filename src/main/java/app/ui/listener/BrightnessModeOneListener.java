/*
 * Click handler that moves BrightnessActivity's s_time to 1 and calls submitSettings only when the
 * value actually changes, so tapping the already selected option sends nothing.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.BrightnessActivity;

/**
 * Sets s_time to 1.
 */
public class BrightnessModeOneListener implements View.OnClickListener{
    public final BrightnessActivity activity;

    public BrightnessModeOneListener(BrightnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.s_time != 1){
            activity.s_time = 1;
            activity.submitSettings();
        }
    }
}
