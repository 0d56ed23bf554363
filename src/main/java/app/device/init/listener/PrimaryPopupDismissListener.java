/*
 * Calls confirm on the heat-pump dual-fuel fragment's balancePopup each time the popup window this
 * listener is registered on is dismissed.
 */
package app.device.init.listener;

import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.HeatPumpDualFuelFragment;

public class PrimaryPopupDismissListener implements PopupWindow.OnDismissListener {
    public final HeatPumpDualFuelFragment fragment;

    public PrimaryPopupDismissListener(HeatPumpDualFuelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        this.fragment.balancePopup.confirm();
    }
}
