/*
 * Value callback for the off-time popup. It shows the popup's selected text in the given label,
 * then saves the fragment's settings.
 */
package app.ui.fan.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.mode.LppFanModeFragment;

import app.popup.NumberPickerPopup;

/**
 * Shows the value picked in the off-time popup and saves the settings.
 */
public class FanModeSelectListener implements NumberPickerPopup.ValueChangeCallback {
    public final LppFanModeFragment fragment;
    public final String[] items;
    public final android.widget.TextView view;

    public FanModeSelectListener(LppFanModeFragment fragment, String[] items, android.widget.TextView view) {
        this.fragment = fragment;
        this.items = items;
        this.view = view;
    }

    @Override
    public void onValueChanged(int newvalue) {
        String string = "";
        // items is only checked for null, never indexed. When it is null, the label keeps its old
        // text, but the settings are still saved.
        if (items != null) {
            string = fragment.offTimePopup.getSelectedValue();
            view.setText(string);
        }
        this.fragment.saveSettings();
    }
}
