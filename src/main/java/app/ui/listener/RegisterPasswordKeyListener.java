/*
 * Makes the delete key clear the whole password field at once instead of removing one character,
 * and consumes that key; any other key returns false so normal handling continues.
 */
package app.ui.listener;

import android.view.KeyEvent;
import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.RegisterActivity;

public class RegisterPasswordKeyListener implements View.OnKeyListener {
    public final RegisterActivity activity;

    public RegisterPasswordKeyListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            activity.mRegisterPassword.setText("");
            return true;
        }
        return false;
    }
}
