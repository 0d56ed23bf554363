/*
 * Turns a number-picker index into the fragment's balance or changeover value, shows it with its
 * unit, then forwards the fragment's whole value set to its listener.
 */
package app.device.init.listener;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.HeatPumpDualFuelFragment;

import app.popup.NumberPickerPopup;
import app.util.TextHelper;

public class HeatPumpSliderAltListener implements NumberPickerPopup.ValueChangeCallback {

    public final HeatPumpDualFuelFragment fragment;

    public HeatPumpSliderAltListener(HeatPumpDualFuelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(int i) {
        // A selectedField of 1 edits balance; any other value edits changeover.
        if (this.fragment.selectedField == 1) {
            // The index is offset by 5, so index 0 gives 5 ℉ and index 30 gives 35 ℉.
            this.fragment.balanceValue = i + 5;
            TextHelper.appendAndSetText(new StringBuilder(), this.fragment.balanceValue, " ℉",
                this.fragment.tv_balanc);
        } else {
            // Changeover uses 5-second steps from 45, so index 0 gives 45 sec and index 3 gives 60
            // sec.
            this.fragment.changeoverValue = (i * 5) + 45;
            TextHelper.appendAndSetText(new StringBuilder(), this.fragment.changeoverValue, " sec",
                this.fragment.tv_changeover);
        }
        // With no listener set, the value is still stored and shown.
        if (this.fragment.listener != null) {
            this.fragment.listener.onValuesChanged(this.fragment.mode, this.fragment.balanceValue,
                this.fragment.changeoverValue, this.fragment.missingData);
        }
    }
}
