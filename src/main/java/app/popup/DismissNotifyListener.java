package app.popup;

import android.content.DialogInterface;

import e.k.a.i_2;

/**
 * Forwards any dismissal of the dialog to a() on the given callback. The callback must not be
 * null.
 */
public class DismissNotifyListener implements DialogInterface.OnDismissListener {
    public final i_2 dismissCallback;
    public DismissNotifyListener(UpdateInfoPopup popup,i_2 callback){
        this.dismissCallback = callback;
    }
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dismissCallback.a();
    }
}
