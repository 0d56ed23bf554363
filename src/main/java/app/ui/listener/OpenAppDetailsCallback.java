package app.ui.listener;

import app.ui.ids.b_2;
import app.ui.ids.g_2;

import com.bosch.tt.us.bcc100.activity.dev919.SetDeviceActivity;
import com.bosch.tt.us.bcc100.util.Utils;

public class OpenAppDetailsCallback implements g_2.j_2 {

    private final SetDeviceActivity activity;

    public OpenAppDetailsCallback(SetDeviceActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(g_2 dialog, b_2 view){
        // Dismisses the dialog first, then opens the app details for the activity held since
        // construction.
        dialog.dismiss();
        Utils.startAppDetails(this.activity);
    }
}
