package app.ui.listener2;

import app.ui.ids.b_2;
import app.ui.ids.g_2;

import com.bosch.tt.us.bcc100.activity.deviceBase.UserMessageInfo_Activity;

public class UserMessageInfoDismissListener implements g_2.j_2 {
    public UserMessageInfoDismissListener(UserMessageInfo_Activity activity) {

    }

    /**
     * Only dismisses the dialog; the activity passed in is not kept.
     */
    @Override
    public void a(g_2 dialog, b_2 dialogView) {
        dialog.dismiss();
    }
}
