package app.popup;

import app.ui.ids.b_2;
import app.ui.ids.g_2;
import e.k.a.i_2;

/**
 * Callback for Confirm button
 */
public class ConfirmCallback implements g_2.j_2 {
    /**
     * Closes the dialog, then calls a() on the callback. The callback must not be null.
     */
    public final i_2 callback;
    public ConfirmCallback(UpdateInfoPopup popup, i_2 callback){
        this.callback = callback;
    }

    @Override
    public void a(g_2 dialog, b_2 buttonView) {
        dialog.dismiss();
        callback.a();
    }
}
