/*
 * Applies a value picked for sensitivity level: it parses the chosen option into config.ss,
 * refreshes the activity's view and then submits the settings.
 */
package app.device.advancedsetting.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.SensitivityLevelActivity;

import app.popup.NumberPickerPopup;

public class SensitivityValueListener implements NumberPickerPopup.ValueChangeCallback {

    public final SensitivityLevelActivity activity;

    public SensitivityValueListener(SensitivityLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int index) {
        // The index must fit options, and the entry must be integer text. The field is written
        // before refreshView and submitSettings so both use the chosen value.
        activity.config.ss = Integer.valueOf(activity.options[index]);
        SensitivityLevelActivity.refreshView(activity);
        activity.submitSettings();
    }
}
