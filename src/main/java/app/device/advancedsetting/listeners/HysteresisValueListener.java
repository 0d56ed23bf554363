/*
 * Applies a value picked for hysteresis: it parses the chosen option into config.hsd, refreshes
 * the activity's view and then submits the settings.
 */
package app.device.advancedsetting.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.HysteresisActivity;

import app.popup.NumberPickerPopup;

public class HysteresisValueListener implements NumberPickerPopup.ValueChangeCallback {

    public final HysteresisActivity activity;

    public HysteresisValueListener(HysteresisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int index) {
        // The index must lie within options, and its entry must parse as an integer. The field is
        // set before the refresh and the submit so both reflect the choice.
        activity.config.hsd = Integer.valueOf(activity.options[index]);
        HysteresisActivity.refreshView(activity);
        activity.submitSettings();
    }
}
