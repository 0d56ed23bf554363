/*
 * Dialog button callback that only closes the dialog it was pressed on. The activity passed to the
 * constructor is ignored and not stored.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.bosch.tt.us.bcc100.activity.deviceBase.DateTimeZone_Activity;

public class DateTimeZoneDismissListener implements MaterialDialog.SingleButtonCallback {
    public DateTimeZoneDismissListener(DateTimeZone_Activity activity) {


    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogView) {
        dialog.dismiss();
    }
}
