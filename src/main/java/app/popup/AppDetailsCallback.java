/*
 * Dialog button handler that closes the dialog and then passes the owning UpdateInfoPopup's
 * context to Utils.startAppDetails.
 */
package app.popup;

import com.bosch.tt.us.bcc100.util.Utils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class AppDetailsCallback implements MaterialDialog.SingleButtonCallback {
    /**
     * The popup is kept only so its context can be read at click time.
     */
    public final UpdateInfoPopup popup;
    public AppDetailsCallback(UpdateInfoPopup popup){
        this.popup = popup;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction buttonView) {
        dialog.dismiss();
        Utils.startAppDetails(popup.context);
    }
}
