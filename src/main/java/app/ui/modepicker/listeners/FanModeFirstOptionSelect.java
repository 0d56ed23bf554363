/*
 * Picker callback that copies the onTimePicker's selected text into the view and then saves the
 * fan settings; options only gates the text update, and its contents are never read.
 */
package app.ui.modepicker.listeners;

import android.widget.TextView;

import com.bosch.tt.us.bcc100.fragment.FanModeFragment;

import app.popup.NumberPickerPopup;

public class FanModeFirstOptionSelect implements NumberPickerPopup.ValueChangeCallback {
    public final FanModeFragment fragment;
    public final String[] options;
    public final TextView view;

    public FanModeFirstOptionSelect(FanModeFragment fragment, String[] options, TextView view) {
        this.fragment = fragment;
        this.options = options;
        this.view = view;
    }

    @Override
    public void onValueChanged(int value) {
        if (options != null) {
            String text = fragment.onTimePicker.getSelectedValue();
            view.setText(text);
        }
        // The save runs even when options is null and the view is left unchanged.
        fragment.saveFanSettings();
    }
}
