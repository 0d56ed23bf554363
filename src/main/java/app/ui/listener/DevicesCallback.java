/*
 * Keeps a DevicesActivity reference for a DeleteDevicePopup confirm callback; its body does
 * nothing beyond storing that reference.
 */
package app.ui.listener;

import app.popup.DeleteDevicePopup;
import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;

public class DevicesCallback implements DeleteDevicePopup.ConfirmCallback{
    public final DevicesActivity activity;

    public DevicesCallback(DevicesActivity activity) {
        this.activity = activity;
    }
}
