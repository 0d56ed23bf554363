package app.ui.listener2;

import app.ui.ids.b_2;
import app.ui.ids.g_2;

import com.bosch.tt.us.bcc100.activity.deviceBase.DateTimeZone_Activity;

/**
 * Dialog callback that only dismisses the dialog; the constructor does not keep the activity.
 */
public class DateTimeZoneDismissListener implements g_2.j_2 {
    public DateTimeZoneDismissListener(DateTimeZone_Activity activity) {


    }

    @Override
    public void a(g_2 dialog, b_2 dialogView) {
        dialog.dismiss();
    }
}
