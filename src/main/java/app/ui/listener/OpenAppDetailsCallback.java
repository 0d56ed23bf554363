/*
 * Dialog button callback that dismisses the dialog first and then calls Utils.startAppDetails with
 * the set-device activity it holds, so the dialog is gone before that call runs.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.bosch.tt.us.bcc100.activity.dev919.SetDeviceActivity;
import com.bosch.tt.us.bcc100.util.Utils;

public class OpenAppDetailsCallback implements MaterialDialog.SingleButtonCallback {

    private final SetDeviceActivity activity;

    public OpenAppDetailsCallback(SetDeviceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction view){
        dialog.dismiss();
        Utils.startAppDetails(this.activity);
    }
}
