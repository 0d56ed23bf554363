/*
 * Click handler that closes the MaterialDialog it was built with and does nothing else, so
 * cancelling leaves the activity's date, time and zone fields untouched.
 */
package app.ui.listener;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bosch.tt.us.bcc100.activity.deviceBase.DateTimeZone_Activity;

public class DateTimeZoneCancelListener implements View.OnClickListener{
    public final MaterialDialog dialog;

    public DateTimeZoneCancelListener(DateTimeZone_Activity activity,
                                      MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
