/*
 * Click handler that moves BrightnessActivity's s_time to 2 and calls submitSettings only when the
 * value actually changes, so tapping the already selected option sends nothing.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.BrightnessActivity;

/**
 * Sets s_time to 2.
 */
public class BrightnessModeTwoListener implements View.OnClickListener{
    public final BrightnessActivity activity;

    public BrightnessModeTwoListener(BrightnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.s_time != 2){
            activity.s_time = 2;
            activity.submitSettings();
        }
    }
}
