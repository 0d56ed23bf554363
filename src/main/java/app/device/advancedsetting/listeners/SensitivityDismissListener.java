/*
 * Calls confirm on the sensitivity level activity's popup whenever the popup window is dismissed,
 * so closing it by any means still goes through that confirm step.
 */
package app.device.advancedsetting.listeners;

import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.SensitivityLevelActivity;

public class SensitivityDismissListener implements PopupWindow.OnDismissListener {

    public final SensitivityLevelActivity activity;

    public SensitivityDismissListener(SensitivityLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popup.confirm();
    }
}
