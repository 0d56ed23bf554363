/*
 * Follows the forgot-password path from the login screen: the link starts ForgetPasswordActivity,
 * and the test fills in user ID and email, sends, and waits for the screen to finish. The service
 * must then have counted exactly one recover request for the user, and the forgetpassword_msg
 * toast must be the latest one shown.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ForgetPasswordActivityTest extends AppTestBase {

    @Test
    public void recoverRequestReachesTheServiceAndTheUserIsTold() throws Exception {
        service.addUser("alice", "secret123456", "alice@example.com");
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.tv_login_forget).performClick();
        // The screen is started with the Intent the link click produced, so it receives the same
        // extras as in the app.
        ForgetPasswordActivity screen = start(ForgetPasswordActivity.class, nextStarted());

        ((EditText) screen.findViewById(R.id.forgetpassword_userID)).setText("alice");
        ((EditText) screen.findViewById(R.id.forgetpassword_Email)).setText("alice@example.com");
        screen.findViewById(R.id.forgetpassword_send).performClick();
        waitUntil(screen::isFinishing);

        assertEquals(1, service.user("alice").recoverRequests);
        assertEquals(screen.getString(R.string.forgetpassword_msg), ShadowToast.getTextOfLatestToast());
    }
}
