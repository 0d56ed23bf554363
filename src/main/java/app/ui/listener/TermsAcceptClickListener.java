/*
 * Click handler that toggles the static privacyAccepted flag shared by every TermsActivity. It
 * then has the activity redraw its checkboxes.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.TermsActivity;

public class TermsAcceptClickListener implements View.OnClickListener {

    public final TermsActivity activity;

    public TermsAcceptClickListener(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TermsActivity.privacyAccepted = !TermsActivity.privacyAccepted;
        activity.refreshCheckboxes();
    }
}
