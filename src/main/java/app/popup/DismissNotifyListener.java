package app.popup;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;

/**
 * Cancels the given permission request on any dismissal of the dialog. The callback must not be
 * null.
 */
public class DismissNotifyListener implements DialogInterface.OnDismissListener {
    public final PermissionToken dismissCallback;
    public DismissNotifyListener(UpdateInfoPopup popup,PermissionToken callback){
        this.dismissCallback = callback;
    }
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dismissCallback.cancelPermissionRequest();
    }
}
