package mode;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedHeatPumpDualFuelFragment;

import app.popup.NumberPickerPopup;
import app.util.TextHelper;

public class DelaySeekListener implements NumberPickerPopup.ValueChangeCallback {
    public final AdvancedHeatPumpDualFuelFragment fragment;

    public DelaySeekListener(AdvancedHeatPumpDualFuelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(int value) {
        if (fragment.pickerType == 1) {
            fragment.dualFuelBP = value + 5;
            TextHelper.appendAndSetText(new StringBuilder(), fragment.dualFuelBP, " ℉", fragment.tvDualFuelBP);
        } else {
            fragment.dualFuelCD = value * 5 + 45;
            TextHelper.appendAndSetText(new StringBuilder(), fragment.dualFuelCD, " sec", fragment.tvDualFuelCD);
        }
        if (fragment.heatPumpSettingsListener != null) {
            fragment.heatPumpSettingsListener.onDualFuelSelected(fragment.heatPumpType, fragment.dualFuelBP,
                    fragment.dualFuelCD, fragment.missingData);
        }
    }
}
