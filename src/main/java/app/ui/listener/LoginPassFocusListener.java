/*
 * Focus listener for the login password field that logs each focus change. When the field gains
 * focus it empties the field's text.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.LoginActivity;
import com.bosch.tt.us.bcc100.util.LogUtil;

/**
 * Focus loss leaves the text as it is.
 */
public class LoginPassFocusListener implements View.OnFocusChangeListener {
    public final LoginActivity activity;

    public LoginPassFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        LogUtil.i("LoginActivity", "pass\u83b7\u53d6\u7126\u70b9\uff1a" + hasFocus);
        if (hasFocus) {
            activity.mEtLoginPass.setText("");
        }
    }
}
