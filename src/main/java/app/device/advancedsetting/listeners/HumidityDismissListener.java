/*
 * Calls confirm on the humidity calibration activity's popup whenever the popup window is
 * dismissed, so closing it by any means still runs that confirm step.
 */
package app.device.advancedsetting.listeners;

import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.HumidityCalibrationActivity;

public class HumidityDismissListener implements PopupWindow.OnDismissListener {

    public final HumidityCalibrationActivity activity;

    public HumidityDismissListener(HumidityCalibrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popup.confirm();
    }
}
