package app.ui.listener;

import app.ui.ids.b_2;
import app.ui.ids.g_2;

import com.bosch.tt.us.bcc100.activity.dev919.SetDeviceActivity;

/**
 * Dialog handler that only dismisses the dialog; the activity argument is ignored.
 */
public class DialogDismissCallback implements g_2.j_2 {
    public DialogDismissCallback(SetDeviceActivity activity){}

    @Override
    public void a(g_2 dialog, b_2 view){
        dialog.dismiss();
    }
}
