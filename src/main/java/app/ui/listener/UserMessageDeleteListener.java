/*
 * Confirm callback on the user message list that removes a single message through
 * UserMessageList_Activity.deleteMessageById and then closes the dialog.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.bosch.tt.us.bcc100.activity.deviceBase.UserMessageList_Activity;
import com.bosch.tt.us.bcc100.bean.bean_message.UserMessageListItem;

public class UserMessageDeleteListener implements MaterialDialog.SingleButtonCallback {

    public final UserMessageList_Activity activity;
    /**
     * Each listener holds one bean, so each confirm dialog is built with its own instance for the
     * row it targets. A null bean makes onClick throw before the dialog is dismissed.
     */
    public final UserMessageListItem.ListBean bean;

    public UserMessageDeleteListener(UserMessageList_Activity activity,
                                     UserMessageListItem.ListBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogView) {
        // Deletes by the id of the bean captured when this listener was built, then dismisses the
        // dialog.
        UserMessageList_Activity.deleteMessageById(activity, bean.getId());
        dialog.dismiss();
    }
}
