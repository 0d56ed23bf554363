/*
 * Applies a value picked in the deadband number picker: it maps the index to a value, writes it
 * into the activity's config, redraws the views and saves the config.
 */
package app.device.advancedsetting.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.DeadbandActivity;

import app.popup.NumberPickerPopup;

public class DeadbandValueListener implements NumberPickerPopup.ValueChangeCallback {

    public final DeadbandActivity activity;

    public DeadbandValueListener(DeadbandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int index) {
        // The index must lie within pickerValues. The stored value is the array entry and not the
        // index, and it is set before updateViews and saveConfig so that both see it.
        activity.config.autoOffSet = activity.pickerValues[index];
        DeadbandActivity.updateViews(activity);
        activity.saveConfig();
    }
}
