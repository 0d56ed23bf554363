/*
 * Click handler that logs the current s_time under the tag BrightnessActivity on every tap. Only
 * if s_time is not already 3 does it set it and call submitSettings.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.BrightnessActivity;
import com.bosch.tt.us.bcc100.util.LogUtil;
import app.util.TextHelper;

/**
 * Sets s_time to 3, logging the value it had before.
 */
public class BrightnessModeThreeLogListener implements View.OnClickListener{
    public final BrightnessActivity activity;

    public BrightnessModeThreeLogListener(BrightnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The log runs before the guard, so even a tap that changes nothing leaves a log line
        // showing the old value.
        LogUtil.i("BrightnessActivity", TextHelper.newBuilder("mCurrentTime:").append(activity.s_time).toString());

        if(activity.s_time != 3){
            activity.s_time = 3;
            activity.submitSettings();
        }
    }
}
