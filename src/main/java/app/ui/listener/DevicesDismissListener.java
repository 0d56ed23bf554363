/*
 * Dismiss listener that cancels the Dexter permission request held in its PermissionToken; the
 * DevicesActivity passed to the constructor is not kept.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;
import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;

public class DevicesDismissListener implements DialogInterface.OnDismissListener {
    public final PermissionToken callback;

    public DevicesDismissListener(DevicesActivity activity, PermissionToken callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any dismissal, including back or outside touch, cancels the callback.
        callback.cancelPermissionRequest();
    }
}
