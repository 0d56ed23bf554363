package app.ui.listener2;

import app.ui.ids.b_2;
import app.ui.ids.g_2;

import com.bosch.tt.us.bcc100.activity.deviceBase.UserMessageInfo_Activity;

public class UserMessageInfoDeleteListener implements g_2.j_2 {

    public final UserMessageInfo_Activity activity;

    public UserMessageInfoDeleteListener(UserMessageInfo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 dialog, b_2 dialogView) {
        // Uses the activity's messageId as it stands at click time, then dismisses the dialog.
        activity.deleteMessage(activity.messageId);
        dialog.dismiss();
    }
}
