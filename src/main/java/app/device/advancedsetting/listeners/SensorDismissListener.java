/*
 * Calls confirm on the sensor activity's popupPicker each time the popup window is dismissed, so
 * closing it by any means runs that confirm step.
 */
package app.device.advancedsetting.listeners;

import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.SensorActivity;

public class SensorDismissListener implements PopupWindow.OnDismissListener {

    public final SensorActivity activity;

    public SensorDismissListener(SensorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popupPicker.confirm();
    }
}
