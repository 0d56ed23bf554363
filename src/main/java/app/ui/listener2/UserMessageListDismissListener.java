package app.ui.listener2;

import app.ui.ids.b_2;
import app.ui.ids.g_2;

import com.bosch.tt.us.bcc100.activity.deviceBase.UserMessageList_Activity;

public class UserMessageListDismissListener implements g_2.j_2 {

    public UserMessageListDismissListener(UserMessageList_Activity activity) {

    }

    /**
     * Only dismisses the dialog; the constructor ignores the activity argument.
     */
    @Override
    public void a(g_2 dialog, b_2 view) {
        dialog.dismiss();
    }
}
