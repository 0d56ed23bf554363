/*
 * Runs confirm on the heat/cool fragment's picker each time the popup window is dismissed, so
 * closing the popup by any means passes through that confirm step.
 */
package app.device.advancedsetting.listeners;

import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.HeatCoolFragment;

public class HeatCoolDismissListener implements PopupWindow.OnDismissListener {

    public final HeatCoolFragment fragment;

    public HeatCoolDismissListener(HeatCoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.picker.confirm();
    }
}
