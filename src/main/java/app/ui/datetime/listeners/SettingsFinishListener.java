/*
 * Click handler that closes the device settings activity given at construction by calling finish
 * on it. It does nothing else.
 */
package app.ui.datetime.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.deviceSetting.DeviceSettingsActivity;

/**
 * Finishes the device settings activity when clicked.
 */
public class SettingsFinishListener implements android.view.View.OnClickListener {
    public final DeviceSettingsActivity activity;

    public SettingsFinishListener(DeviceSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View v) {
        activity.finish();
    }
}
