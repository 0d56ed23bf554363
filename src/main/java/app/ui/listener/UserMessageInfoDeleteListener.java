/*
 * Confirm-button callback for the message screen. It deletes the message whose id is in the
 * activity's messageId field, then closes the dialog.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.bosch.tt.us.bcc100.activity.deviceBase.UserMessageInfo_Activity;

public class UserMessageInfoDeleteListener implements MaterialDialog.SingleButtonCallback {

    public final UserMessageInfo_Activity activity;

    public UserMessageInfoDeleteListener(UserMessageInfo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogView) {
        // The delete is started before the dismiss, and the id is read from the activity each time
        // the button is clicked.
        activity.deleteMessage(activity.messageId);
        dialog.dismiss();
    }
}
