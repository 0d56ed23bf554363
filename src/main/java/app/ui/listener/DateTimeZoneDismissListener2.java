/*
 * Dialog-button callback that only dismisses the dialog it is invoked for, so the button closes it
 * without storing any choice on DateTimeZone_Activity.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.bosch.tt.us.bcc100.activity.deviceBase.DateTimeZone_Activity;

public class DateTimeZoneDismissListener2 implements MaterialDialog.SingleButtonCallback{
    public DateTimeZoneDismissListener2(DateTimeZone_Activity activity) {

    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
