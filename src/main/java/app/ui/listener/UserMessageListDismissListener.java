/*
 * Dialog button callback for UserMessageList_Activity dialogs that closes the dialog it is invoked
 * on and keeps no state.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.bosch.tt.us.bcc100.activity.deviceBase.UserMessageList_Activity;

public class UserMessageListDismissListener implements MaterialDialog.SingleButtonCallback {

    /**
     * Nothing is stored, so instances can be built with any activity, null included.
     */
    public UserMessageListDismissListener(UserMessageList_Activity activity) {

    }

    /**
     * Only dismisses the dialog; the constructor ignores the activity argument.
     */
    @Override
    public void onClick(MaterialDialog dialog, DialogAction view) {
        dialog.dismiss();
    }
}
