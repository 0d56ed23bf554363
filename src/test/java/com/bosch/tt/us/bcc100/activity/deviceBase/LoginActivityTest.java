/*
 * Exercises LoginActivity sign-in against the service in three cases: a remembered sign-in, one
 * with remember unticked, and a wrong password. signInWith starts the screen, fills both fields,
 * optionally taps the remember row once, presses sign-in and polls until the request has reached
 * the service and the screen has either finished or shown a toast. The assertions then read what
 * was saved through AppSettings and SPUtil, the same values the launcher and the next login screen
 * read back.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.prefs.AppSettings;

public class LoginActivityTest extends AppTestBase {

    /**
     * Returns the activity so callers can check its toast and whether it is finishing.
     */
    private LoginActivity signInWith(String user, String password, boolean untickRemember) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_user)).setText(user);
        ((EditText) login.findViewById(R.id.et_login_pass)).setText(password);
        if (untickRemember) {
            login.findViewById(R.id.ll_login_rp).performClick();
            idle(); // ButterKnife lets the next click through once the looper has run
        }
        login.findViewById(R.id.btn_login_login).performClick();
        // Checking for the request first makes sure the screen has handled a reply. Success
        // finishes the screen and failure shows a toast, so the condition covers both outcomes.
        waitUntil(() -> service.lastParams("/user/signin.html") != null && (login.isFinishing()
                || ShadowToast.getTextOfLatestToast() != null));
        return login;
    }

    @Test
    public void rememberedSignInStoresTheSessionTheLauncherReadsAndOpensDevices() throws Exception {
        service.addUser("alice", "secret123456", "alice@example.com");
        signInWith("alice", "secret123456", false);

        assertEquals(DevicesActivity.class.getName(), nextStarted().getComponent().getClassName());
        Context app = RuntimeEnvironment.getApplication();
        // Every default is the opposite of the expected value, so only a stored value passes. For
        // example, isSavePass defaults to false here and must read true.
        assertTrue(AppSettings.getBoolean(app, "isSavePass", false));
        assertTrue(AppSettings.getBoolean(app, "isLogin", false));
        assertEquals("secret123456", AppSettings.getString(app, "user_password", ""));
        assertEquals("alice", AppSettings.getString(app, "uai_username", ""));
        // A non-empty access token shows the token from the sign-in reply was saved.
        assertFalse(((String) SPUtil.get(app, "Accesstoken", "")).isEmpty());
        // the next visit to the sign-in screen is pre-filled
        LoginActivity again = start(LoginActivity.class);
        assertEquals("alice", ((EditText) again.findViewById(R.id.et_login_user)).getText().toString());
        assertEquals("secret123456", ((EditText) again.findViewById(R.id.et_login_pass)).getText().toString());
    }

    @Test
    public void untickedSignInKeepsNoPasswordAndTheBoxStaysUnticked() throws Exception {
        service.addUser("alice", "secret123456", "alice@example.com");
        signInWith("alice", "secret123456", true);

        assertEquals(DevicesActivity.class.getName(), nextStarted().getComponent().getClassName());
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(AppSettings.getBoolean(app, "isLogin", false));
        // A default of true means only a stored false passes, and the password is stored as an
        // empty string.
        assertFalse(AppSettings.getBoolean(app, "isSavePass", true));
        assertEquals("", AppSettings.getString(app, "user_password", ""));
        // A fresh login screen reads back the unticked state in savePassword.
        assertFalse(start(LoginActivity.class).savePassword);
    }

    @Test
    public void wrongPasswordShowsTheServiceErrorAndStaysSignedOut() throws Exception {
        service.addUser("alice", "secret123456", "alice@example.com");
        LoginActivity login = signInWith("alice", "wrongpass", false);

        assertEquals(login.getString(R.string.Incorrect_user_ID_or_password), ShadowToast.getTextOfLatestToast());
        // A wrong password keeps the user on the screen, starts nothing and never sets isLogin.
        assertFalse(login.isFinishing());
        assertNull(nextStarted());
        assertFalse(AppSettings.getBoolean(RuntimeEnvironment.getApplication(), "isLogin", false));
    }
}
