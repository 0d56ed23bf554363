/*
 * Click handler that ends the advanced-setting activity it was built with by calling finish on it,
 * so any view given this listener acts as a close button.
 */
package app.device.advancedsetting.listeners;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.AdvancedSettingActivity;

public class AdvancedSettingCloseListener implements View.OnClickListener {

    public final AdvancedSettingActivity activity;

    public AdvancedSettingCloseListener(AdvancedSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
