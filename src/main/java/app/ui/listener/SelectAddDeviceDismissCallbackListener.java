/*
 * Dismiss listener that cancels the Dexter permission request held in its PermissionToken; the
 * SelectAddDevice given to the constructor is not kept.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;
import com.bosch.tt.us.bcc100.activity.deviceBase.SelectAddDevice;

public class SelectAddDeviceDismissCallbackListener implements DialogInterface.OnDismissListener {
    /**
     * Kept from the constructor; cancelPermissionRequest is called on it once per dismissal.
     */
    public final PermissionToken callback;

    public SelectAddDeviceDismissCallbackListener(SelectAddDevice activity, PermissionToken callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any dismissal, including back or outside touch, cancels the callback.
        callback.cancelPermissionRequest();
    }
}
