/*
 * Maps a picker index to the fragment's balance temperature or changeover delay and updates the
 * matching label. It then passes mode, temperature, delay and missingData to the fragment's
 * listener when one is set.
 */
package mode;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedHeatPumpDualFuelFragment;

import app.popup.NumberPickerPopup;
import app.util.TextHelper;

public class TemperatureSeekListener implements NumberPickerPopup.ValueChangeCallback {
    public final AdvancedHeatPumpDualFuelFragment fragment;

    public TemperatureSeekListener(AdvancedHeatPumpDualFuelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(int value) {
        // Picker type 1 edits the balance point, otherwise the delay in seconds
        if (fragment.activePicker == 1) {
            // Offset of 5: index 0 shows 5 ℉, and index 40 shows 45 ℉.
            fragment.temperature = value + 5;
            TextHelper.appendAndSetText(new StringBuilder(), fragment.temperature, " ℉", fragment.balanceText);
        } else {
            // Steps of 5 from 45: index 2 gives 55 sec.
            fragment.delay = value * 5 + 45;
            TextHelper.appendAndSetText(new StringBuilder(), fragment.delay, " sec", fragment.changeoverText);
        }
        if (fragment.listener != null) {
            fragment.listener.onDualFuelSelected(fragment.mode, fragment.temperature,
                    fragment.delay, fragment.missingData);
        }
    }
}
