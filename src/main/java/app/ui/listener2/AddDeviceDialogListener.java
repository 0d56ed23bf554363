package app.ui.listener2;

import app.ui.ids.b_2;
import app.ui.ids.g_2;
import e.k.a.i_2;

import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;

public class AddDeviceDialogListener implements g_2.j_2 {
    public final i_2 dialog;

    public AddDeviceDialogListener(AddDeviceActivity activity, i_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(g_2 confirmDialog, b_2 dialogView) {
        // The confirm dialog is dismissed first, then a() is called on the dialog passed in.
        confirmDialog.dismiss();
        this.dialog.a();
    }
}
