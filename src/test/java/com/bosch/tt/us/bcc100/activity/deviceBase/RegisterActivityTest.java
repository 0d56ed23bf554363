/*
 * Exercises sign-up. The login screen's register link starts RegisterActivity, and a valid form
 * creates the user at the service, shows the success toast and writes the new id into the login
 * screen still below. Invalid forms each raise a Max8Dialog with that field's message and send no
 * signup request. Both static consent flags are set before every test, because OK is enabled only
 * while both boxes are ticked, as the last check shows by unticking one.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.Max8Dialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTestBase {

    @Before
    public void boxesTicked() {
        // Static fields outlive a single test, so both flags are set again before each one.
        RegisterActivity.termsAccepted = true;
        RegisterActivity.privacyAccepted = true;
    }

    /**
     * Fills the four fields, presses OK and runs the main looper so any dialog or request has
     * started before the caller checks.
     */
    private static void fill(RegisterActivity screen, String id, String pw, String retype, String email) {
        ((EditText) screen.findViewById(R.id.register_userId)).setText(id);
        ((EditText) screen.findViewById(R.id.register_password)).setText(pw);
        ((EditText) screen.findViewById(R.id.register_Retype_Password)).setText(retype);
        ((EditText) screen.findViewById(R.id.register_E_mail)).setText(email);
        screen.findViewById(R.id.btn_register_ok).performClick();
        idle();
    }

    @Test
    public void registeringReturnsToTheSignInScreenWithTheNewId() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.tv_login_register).performClick();
        Intent intent = nextStarted();
        RegisterActivity screen = start(RegisterActivity.class, intent);

        fill(screen, "newuser", "abcdef123456", "abcdef123456", "new@example.com");
        waitUntil(screen::isFinishing);

        assertEquals("abcdef123456", service.user("newuser").password);
        assertEquals("new@example.com", service.user("newuser").email);
        assertEquals(screen.getString(R.string.Registration_successful), ShadowToast.getTextOfLatestToast());
        assertEquals("newuser", ((EditText) login.findViewById(R.id.et_login_user)).getText().toString());
        assertNull(nextStarted()); // the sign-in screen below is reused, no second one
    }

    @Test
    public void eachInvalidFieldShowsItsDialogAndSendsNothing() throws Exception {
        RegisterActivity screen = start(RegisterActivity.class);
        // Each case breaks one rule and expects its message: a three-letter id, an 11-character
        // password, a 12-letter password without digits, a retype that differs in its last digit,
        // and an email with no dot after the @.
        String[][] cases = {
                {"abc", "abcdef123456", "abcdef123456", "a@example.com", screen.getString(R.string.regist_user_error)},
                {"newuser", "abcdef12345", "abcdef12345", "a@example.com", screen.getString(R.string.regist_pwd_error)},
                {"newuser", "abcdefghijkl", "abcdefghijkl", "a@example.com", screen.getString(R.string.regist_pwd_error)},
                {"newuser", "abcdef123456", "abcdef123457", "a@example.com", screen.getString(R.string.regist_pwd_notmatch)},
                {"newuser", "abcdef123456", "abcdef123456", "a@example", screen.getString(R.string.regist_email_error)},
        };
        for (String[] c : cases) {
            fill(screen, c[0], c[1], c[2], c[3]);
            // The same screen serves every case; getLatestDialog returns the dialog this case just
            // showed, and dismissing it keeps the next case from reading a stale one.
            Max8Dialog dialog = (Max8Dialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(c[4], dialog.contentTv.getText().toString());
            dialog.dismiss();
        }
        screen.findViewById(R.id.cb_Privacy_Policy).performClick(); // unticking a box disables OK
        assertFalse(screen.findViewById(R.id.btn_register_ok).isEnabled());
        // Checked after all cases: none of the invalid forms reached the signup path.
        assertTrue(service.requests().stream().noneMatch(r -> r.path.equals("/user/signup.html")));
    }
}
