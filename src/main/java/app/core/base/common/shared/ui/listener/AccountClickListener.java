/*
 * Click handler for the delete-account popup buttons. It calls deleteAccount on the given
 * Account_InformationActivity only when the clicked view's tag is the Integer 0.
 */
package app.core.base.common.shared.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.Account_InformationActivity;

/**
 * Buttons of the delete-account popup, told apart by their tags: 0 (OK) deletes the account, 1
 * (cancel) does nothing here. The popup dismisses itself after either.
 */
public class AccountClickListener implements View.OnClickListener {

    public final Account_InformationActivity activity;

    public AccountClickListener(Account_InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // A null tag, a non-Integer tag or any other integer falls through, so those clicks do
        // nothing here, just as cancel does. For example, tag 1 skips the call.
        if (tag instanceof Integer && (Integer) tag == 0) {
            activity.deleteAccount();
        }
    }
}
