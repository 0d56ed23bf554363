/*
 * Click handler that toggles the static endUserAccepted flag shared by every TermsActivity. It
 * then has the activity redraw its checkboxes.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.TermsActivity;

public class TermsDeclineClickListener implements View.OnClickListener {

    public final TermsActivity activity;

    public TermsDeclineClickListener(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TermsActivity.endUserAccepted = !TermsActivity.endUserAccepted;
        activity.refreshCheckboxes();
    }
}
