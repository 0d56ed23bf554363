/*
 * Confirm-dialog button callback that only dismisses the dialog; the click changes no list or
 * other state, so the button backs out.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.bosch.tt.us.bcc100.activity.dev919.ListCallback;

public class ListDismissCallback implements MaterialDialog.SingleButtonCallback {

    public ListDismissCallback(ListCallback list){
    }

    @Override
    public void onClick(MaterialDialog confirmDialog, DialogAction dialogView) {
        confirmDialog.dismiss();
    }
}
