/*
 * Calls confirm on the hysteresis activity's popup each time the popup window is dismissed, so
 * closing the popup by any means still reaches that confirm step.
 */
package app.device.advancedsetting.listeners;

import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.HysteresisActivity;

public class HysteresisDismissListener implements PopupWindow.OnDismissListener {

    public final HysteresisActivity activity;

    public HysteresisDismissListener(HysteresisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popup.confirm();
    }
}
