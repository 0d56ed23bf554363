package app.ui.fan.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.mode.LppFanModeFragment;

import app.popup.NumberPickerPopup;

/**
 * Stores the index picked in the end-time popup as the START or END index
 * (by "rangeType"), shows the item and saves the settings. Unlike the other
 * Fan listeners, this one takes an ArrayList for items rather than String[].
 */
public class FanStartEndSelectListener implements NumberPickerPopup.ValueChangeCallback {
    public final LppFanModeFragment fragment;
    public final java.util.ArrayList items;
    public final String rangeType;
    public final android.widget.TextView view;

    public FanStartEndSelectListener(LppFanModeFragment fragment, java.util.ArrayList items, String rangeType, android.widget.TextView view) {
        this.fragment = fragment;
        this.items = items;
        this.rangeType = rangeType;
        this.view = view;
    }

    @Override
    public void onValueChanged(int newvalue) {
        String string = "";
        // Every element of items must be a String, or toArray throws ArrayStoreException.
        String[] strings = (String[]) this.items.toArray(new String[0]);
        if (strings != null) {
            // A rangeType other than "START" or "END" changes no index or text, but settings are
            // still saved.
            if (rangeType.equals("START")) {
                // Both branches read endTimePopup and store into a static field shared by all
                // LppFanModeFragment instances. The index must lie within items or the lookup
                // throws.
                LppFanModeFragment.startTimeIndex = fragment.endTimePopup.getSelectedIndex();
                string = strings[LppFanModeFragment.startTimeIndex];
                view.setText(string);
            } else if (rangeType.equals("END")) {
                LppFanModeFragment.endTimeIndex = fragment.endTimePopup.getSelectedIndex();
                string = strings[LppFanModeFragment.endTimeIndex];
                view.setText(string);
            }
        }
        this.fragment.saveSettings();
    }
}
