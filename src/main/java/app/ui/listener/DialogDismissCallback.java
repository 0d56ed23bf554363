/*
 * Dialog button callback that closes the dialog it was clicked in and does nothing else, so the
 * button acts as a plain cancel.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.bosch.tt.us.bcc100.activity.dev919.SetDeviceActivity;

public class DialogDismissCallback implements MaterialDialog.SingleButtonCallback {
    public DialogDismissCallback(SetDeviceActivity activity){}

    @Override
    public void onClick(MaterialDialog dialog, DialogAction view){
        dialog.dismiss();
    }
}
