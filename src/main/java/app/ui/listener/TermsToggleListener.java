/*
 * Click handler that flips the static TermsActivity.termsAccepted flag and then calls
 * refreshCheckboxes, so the on-screen checkboxes match the new value.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.TermsActivity;

public class TermsToggleListener implements View.OnClickListener {
    public final TermsActivity activity;

    public TermsToggleListener(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TermsActivity.termsAccepted = !TermsActivity.termsAccepted;
        activity.refreshCheckboxes();
    }
}
