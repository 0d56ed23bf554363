package app.ui.listener2;

import app.ui.ids.ConfirmDialog;
import app.ui.ids.DialogView;
import com.bosch.tt.us.bcc100.activity.deviceBase.DateTimeZone_Activity;

/**
 * Date and time dialog button that only closes the dialog and keeps no state.
 */
public class DateTimeZoneDismissListener2 implements ConfirmDialog.DialogButtonListener{
    public DateTimeZoneDismissListener2(DateTimeZone_Activity activity) {

    }

    @Override
    public void onButtonClick(ConfirmDialog dialog, DialogView which) {
        dialog.dismiss();
    }
}
