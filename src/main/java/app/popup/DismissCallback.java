package app.popup;

import app.ui.ids.b_2;
import app.ui.ids.g_2;

/**
 * Closes the dialog only. The popup argument is not used.
 */
public class DismissCallback implements g_2.j_2 {
    public DismissCallback(UpdateInfoPopup popup){}
    @Override
    public void a(g_2 dialog, b_2 buttonView) {
        dialog.dismiss();
    }
}
