/*
 * Click handler that closes the sensitivity level activity by calling finish on it, so any view
 * given this listener acts as that screen's close button.
 */
package app.device.advancedsetting.listeners;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.SensitivityLevelActivity;

public class SensitivityCloseListener implements View.OnClickListener {

    public final SensitivityLevelActivity activity;

    public SensitivityCloseListener(SensitivityLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
