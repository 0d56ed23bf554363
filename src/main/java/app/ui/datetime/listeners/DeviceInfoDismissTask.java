/*
 * Timer task whose run method closes the fragment's toastDialog. When scheduled on a
 * java.util.Timer, it runs on the timer's own thread.
 */
package app.ui.datetime.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.deviceSetting.DeviceInfoFragment;

import java.util.TimerTask;

/**
 * Timer task that dismisses the fragment's toast dialog.
 */
public class DeviceInfoDismissTask extends TimerTask {
    public final DeviceInfoFragment fragment;

    public DeviceInfoDismissTask(DeviceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.toastDialog.dismiss();
    }
}
