/*
 * Click listener for RegisterActivity's privacy acceptance checkbox state; each click inverts the
 * value, so an even number of clicks leaves it as it started.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.RegisterActivity;

public class RegisterRetypeVisibilityClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterRetypeVisibilityClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Flips the shared static privacyAccepted flag, then updateCheckboxes redraws to match.
        RegisterActivity.privacyAccepted = !RegisterActivity.privacyAccepted;
        activity.updateCheckboxes();
    }
}
