package app.ui.listener2;

import android.content.DialogInterface;

import e.k.a.i_2;

import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;

public class DialogDismissCallback implements DialogInterface.OnDismissListener {
    public final i_2 dialog;

    public DialogDismissCallback(AddDeviceActivity activity, i_2 dialog) {
        this.dialog = dialog;
    }

    /**
     * Whichever way the dialog is dismissed, a() is called on the dialog given to the constructor.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dialog.a();
    }
}
