/*
 * Changes alice's password through the screen, checks that the service stores it, and then checks
 * that the login screen is prefilled with the new password and signs in with it.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.R;

import org.junit.Test;

public class ChangePasswordActivityTest extends AppTestBase {

    @Test
    public void newPasswordIsStoredAndUsedByTheNextSignIn() throws Exception {
        service.addUser("alice", "secret123456", "alice@example.com");
        signIn("alice", "secret123456");
        ChangePasswordActivity screen = start(ChangePasswordActivity.class);
        ((EditText) screen.findViewById(R.id.changepassword_Enter_Password)).setText("secret123456");
        ((EditText) screen.findViewById(R.id.changepassword_new_Password)).setText("changed654321");
        ((EditText) screen.findViewById(R.id.changepassword_new_Password_again)).setText("changed654321");
        screen.findViewById(R.id.changepassword_Enter_sure).performClick();
        waitUntil(screen::isFinishing);
        // The screen finishes only after the service has accepted the change.
        assertEquals("changed654321", service.user("alice").password);

        LoginActivity login = start(LoginActivity.class);
        // The login field holds the new password before anything is typed.
        assertEquals("changed654321", ((EditText) login.findViewById(R.id.et_login_pass)).getText().toString());
        login.findViewById(R.id.btn_login_login).performClick();
        waitUntil(login::isFinishing);
        // The sign-in request carries the new password, and the device list is started next.
        assertEquals("changed654321", service.lastParams("/user/signin.html").get("password"));
        assertEquals(DevicesActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
