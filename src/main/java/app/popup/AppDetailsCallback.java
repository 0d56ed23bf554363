package app.popup;

import com.bosch.tt.us.bcc100.util.Utils;

import app.ui.ids.b_2;
import app.ui.ids.g_2;

/**
 * Closes the dialog, then opens the app details screen for the popup's context.
 */
public class AppDetailsCallback implements g_2.j_2 {
    public final UpdateInfoPopup popup;
    public AppDetailsCallback(UpdateInfoPopup popup){
        this.popup = popup;
    }

    @Override
    public void a(g_2 dialog, b_2 buttonView) {
        dialog.dismiss();
        Utils.startAppDetails(popup.context);
    }
}
