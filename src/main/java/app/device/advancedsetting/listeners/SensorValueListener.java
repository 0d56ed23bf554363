/*
 * Applies a value picked in the sensor screen: it parses the chosen entry of tempOptions into
 * configBean.sc, refreshes the views and saves the config.
 */
package app.device.advancedsetting.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.SensorActivity;

import app.popup.NumberPickerPopup;

public class SensorValueListener implements NumberPickerPopup.ValueChangeCallback {

    public final SensorActivity activity;

    public SensorValueListener(SensorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int index) {
        // The index must fit tempOptions and name integer text. The field is set before
        // refreshViews and saveConfig so both reflect the new value.
        activity.configBean.sc = Integer.valueOf(activity.tempOptions[index]);
        SensorActivity.refreshViews(activity);
        activity.saveConfig();
    }
}
