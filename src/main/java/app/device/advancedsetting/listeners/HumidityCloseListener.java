/*
 * Click handler that closes the humidity calibration activity by calling finish on it, so any view
 * given this listener works as that screen's close button.
 */
package app.device.advancedsetting.listeners;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.HumidityCalibrationActivity;

public class HumidityCloseListener implements View.OnClickListener {

    public final HumidityCalibrationActivity activity;

    public HumidityCloseListener(HumidityCalibrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
