/*
 * Runs whenever the popup closes, by any route, and calls confirm() on the fragment's
 * balancePicker.
 */
package mode;

import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedHeatPumpDualFuelFragment;

public class FirstPopupDismissListener implements PopupWindow.OnDismissListener {
    public final AdvancedHeatPumpDualFuelFragment fragment;

    public FirstPopupDismissListener(AdvancedHeatPumpDualFuelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.balancePicker.confirm();
    }
}
