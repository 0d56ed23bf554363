/*
 * Picker callback for fan-mode hours: it turns the hour list into an array, reads the selected
 * index from the fragment's endTimePicker, and stores it in FanModeFragment's static
 * startTimeIndex or endTimeIndex depending on whether key is "START" or "END". It then shows that
 * hour in the view and saves the fan settings.
 */
package app.ui.modepicker.listeners;

import android.widget.TextView;

import com.bosch.tt.us.bcc100.fragment.FanModeFragment;

import app.popup.NumberPickerPopup;

import java.util.ArrayList;

public class FanModeEndTimeSelect implements NumberPickerPopup.ValueChangeCallback {
    public final FanModeFragment fragment;
    public final ArrayList list;
    public final String key;
    public final TextView view;

    public FanModeEndTimeSelect(FanModeFragment fragment, ArrayList list, String key, TextView view) {
        this.fragment = fragment;
        this.list = list;
        this.key = key;
        this.view = view;
    }

    @Override
    public void onValueChanged(int value) {
        String[] hourOptions = (String[]) list.toArray(new String[0]);
        if (hourOptions != null && key.equals("START")) {
            // The index is static, so it is shared by every FanModeFragment, and it must be below
            // the list size or the array read throws.
            FanModeFragment.startTimeIndex = fragment.endTimePicker.getSelectedIndex();
            String value1 = hourOptions[FanModeFragment.startTimeIndex];
            view.setText(value1);
        } else if (hourOptions != null && key.equals("END")) {
            FanModeFragment.endTimeIndex = fragment.endTimePicker.getSelectedIndex();
            String value2 = hourOptions[FanModeFragment.endTimeIndex];
            view.setText(value2);
        }
        // Settings are saved even when key matches neither "START" nor "END".
        fragment.saveFanSettings();
    }
}
