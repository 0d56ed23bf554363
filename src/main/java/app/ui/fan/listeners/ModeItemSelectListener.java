/*
 * Value callback for the humidity level popup. It shows the picked text and stores it, without the
 * percent sign, as humidityValue. It then applies humidityValue, humidityType and autoState to the
 * fragment and sends the settings.
 */
package app.ui.fan.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.mode.LPPHumDehumModeFragment;

import app.popup.NumberPickerPopup;

/**
 * Shows the level picked in LPPHumDehumModeFragment's popup, stores it
 * as the humidity value and sends the settings.
 */
public class ModeItemSelectListener implements NumberPickerPopup.ValueChangeCallback {
    public final LPPHumDehumModeFragment fragment;
    public final String[] items;
    public final android.widget.TextView view;

    public ModeItemSelectListener(LPPHumDehumModeFragment fragment, String[] items, android.widget.TextView view) {
        this.fragment = fragment;
        this.items = items;
        this.view = view;
    }

    @Override
    public void onValueChanged(int index) {
        String selected;
        if (items != null) {
            selected = fragment.levelPopup.getSelectedValue();
            view.setText(selected);
            // Example: "45%" becomes "45"; trim also drops any spaces around the number.
            fragment.humidityValue = selected.replace("%", "").trim();
        }
        // Runs even when items is null, in which case the previous humidityValue is applied and
        // sent again.
        fragment.applySettings(fragment.humidityValue, fragment.humidityType, fragment.autoState);
        fragment.sendSettings();
    }
}
