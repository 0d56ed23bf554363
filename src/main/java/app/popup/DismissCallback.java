/*
 * Dialog button handler that only closes the dialog; the UpdateInfoPopup passed to its constructor
 * is not kept.
 */
package app.popup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class DismissCallback implements MaterialDialog.SingleButtonCallback {
    public DismissCallback(UpdateInfoPopup popup){}
    @Override
    public void onClick(MaterialDialog dialog, DialogAction buttonView) {
        dialog.dismiss();
    }
}
