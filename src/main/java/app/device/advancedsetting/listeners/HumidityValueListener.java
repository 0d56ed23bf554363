/*
 * Applies a value picked for humidity calibration: it parses the chosen option into config.hc,
 * refreshes the activity's view and then submits the settings.
 */
package app.device.advancedsetting.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.HumidityCalibrationActivity;

import app.popup.NumberPickerPopup;

public class HumidityValueListener implements NumberPickerPopup.ValueChangeCallback {

    public final HumidityCalibrationActivity activity;

    public HumidityValueListener(HumidityCalibrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int index) {
        // The index must fit the options array, and the entry must be integer text. The config is
        // updated first so that refreshView and submitSettings both use the new value.
        activity.config.hc = Integer.valueOf(activity.options[index]);
        HumidityCalibrationActivity.refreshView(activity);
        activity.submitSettings();
    }
}
