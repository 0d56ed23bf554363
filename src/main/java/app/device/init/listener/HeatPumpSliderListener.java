/*
 * Converts a number-picker index into the balance or changeover value of the heat-pump dual-fuel
 * fragment, updates the matching label, then reports all current values to the fragment's
 * listener.
 */
package app.device.init.listener;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.HeatPumpDualFuelFragment;

import app.popup.NumberPickerPopup;
import app.util.TextHelper;

public class HeatPumpSliderListener implements NumberPickerPopup.ValueChangeCallback {

    public final HeatPumpDualFuelFragment fragment;

    public HeatPumpSliderListener(HeatPumpDualFuelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(int i) {
        // Only selectedField 1 updates balance; every other value updates changeover.
        if (this.fragment.selectedField == 1) {
            // Balance is the index plus 5, for example index 10 gives 15 ℉.
            this.fragment.balanceValue = i + 5;
            TextHelper.appendAndSetText(new StringBuilder(), this.fragment.balanceValue, " ℉",
                this.fragment.tv_balanc);
        } else {
            // Changeover steps by 5 from 45, for example index 2 gives 55 sec.
            this.fragment.changeoverValue = (i * 5) + 45;
            TextHelper.appendAndSetText(new StringBuilder(), this.fragment.changeoverValue, " sec",
                this.fragment.tv_changeover);
        }
        // Forwarding is skipped when no listener is attached.
        if (this.fragment.listener != null) {
            this.fragment.listener.onValuesChanged(this.fragment.mode, this.fragment.balanceValue,
                this.fragment.changeoverValue, this.fragment.missingData);
        }
    }
}
