/*
 * Keyboard action handler for the security form. Pressing the Done key hides the keyboard and
 * submits the form.
 */
package app.ui.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.activity.deviceBase.Modify_SecurityActivity;
import com.bosch.tt.us.bcc100.util.Utils;

public class SecurityEditorActionListener implements TextView.OnEditorActionListener {

    public final Modify_SecurityActivity activity;

    public SecurityEditorActionListener(Modify_SecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_DONE is handled. Returning true consumes it, while false lets the field
        // handle any other action by default.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Utils.hideKeyboard(activity, v);
            Modify_SecurityActivity.callSubmitSecurity(activity);
            return true;
        } else {
            return false;
        }
    }
}
