/*
 * Dialog button callback for the message screen that only closes the dialog. The activity passed
 * to the constructor is ignored and not stored.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.bosch.tt.us.bcc100.activity.deviceBase.UserMessageInfo_Activity;

public class UserMessageInfoDismissListener implements MaterialDialog.SingleButtonCallback {
    public UserMessageInfoDismissListener(UserMessageInfo_Activity activity) {

    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogView) {
        dialog.dismiss();
    }
}
