/*
 * Button callback that only closes the dialog; it does not keep the DateRangePopup passed to the
 * constructor.
 */
package app.popup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

public class DialogDismissListener implements MaterialDialog.SingleButtonCallback {

    public DialogDismissListener(DateRangePopup owner) {
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogView) {
        dialog.dismiss();
    }
}
