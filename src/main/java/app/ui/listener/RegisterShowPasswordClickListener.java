/*
 * Toggles the static termsAccepted flag on click and has the activity redraw its checkboxes from
 * it; because the flag is static, every RegisterActivity instance shares it.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.RegisterActivity;

public class RegisterShowPasswordClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterShowPasswordClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RegisterActivity.termsAccepted = !RegisterActivity.termsAccepted;
        activity.updateCheckboxes();
    }
}
