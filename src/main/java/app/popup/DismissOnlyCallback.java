package app.popup;

import app.ui.ids.b_2;
import app.ui.ids.g_2;

/**
 * Closes the dialog only. The popup argument is not used.
 */
public class DismissOnlyCallback implements g_2.j_2 {
    public DismissOnlyCallback(DateRangePopup popup){}

    @Override
    public void a(g_2 dialog, b_2 buttonView) {
        dialog.dismiss();
    }
}
