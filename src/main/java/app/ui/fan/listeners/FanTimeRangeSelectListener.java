/*
 * Value callback for startTimePopup. It stores the picked index in one of the fragment's static
 * fields, startTimeIndex or endTimeIndex, chosen by rangeType. It then shows the matching entry of
 * items in the label and saves the settings. Because those fields are static, the stored index is
 * shared by every fragment instance.
 */
package app.ui.fan.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.mode.LppFanModeFragment;

import app.popup.NumberPickerPopup;

/**
 * Stores the index picked in the start-time popup as the START or END index
 * (by "rangeType"), shows the item and saves the settings.
 */
public class FanTimeRangeSelectListener implements NumberPickerPopup.ValueChangeCallback {
    public final LppFanModeFragment fragment;
    public final java.util.ArrayList items;
    public final String rangeType;
    public final android.widget.TextView view;

    public FanTimeRangeSelectListener(LppFanModeFragment fragment, java.util.ArrayList items, String rangeType, android.widget.TextView view) {
        this.fragment = fragment;
        this.items = items;
        this.rangeType = rangeType;
        this.view = view;
    }

    @Override
    public void onValueChanged(int newvalue) {
        String string = "";
        // toArray never returns null, so the check below always passes. The cast requires every
        // element of items to be a String.
        String[] strings = (String[]) this.items.toArray(new String[0]);
        if (strings != null) {
            // A rangeType other than "START" or "END" stores and shows nothing, but the settings
            // are still saved.
            if (rangeType.equals("START")) {
                LppFanModeFragment.startTimeIndex = fragment.startTimePopup.getSelectedIndex();
                string = strings[LppFanModeFragment.startTimeIndex];
                view.setText(string);
            } else if (rangeType.equals("END")) {
                // Both cases read startTimePopup; only the target field differs. The index must
                // lie within items, or the array lookup throws.
                LppFanModeFragment.endTimeIndex = fragment.startTimePopup.getSelectedIndex();
                string = strings[LppFanModeFragment.endTimeIndex];
                view.setText(string);
            }
        }
        this.fragment.saveSettings();
    }
}
