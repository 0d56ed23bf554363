package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.bean.SystemBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Log out from the device list's drawer. */
public class LogOutTest extends AppTestBase {

    @Test
    public void logOutReturnsToAnEmptySignInScreenAndTheNextStartDoesNotSignIn() throws Exception {
        SystemBean.instance = null;
        service.addUser("ann", "secret123456", "ann@example.org");
        signIn("ann", "secret123456");
        DevicesActivity devices = start(DevicesActivity.class);
        waitUntil(() -> service.lastParams("/user/hasNewMessage.html") != null);
        while (nextStarted() != null) { }

        devices.leftMenuList.performItemClick(null, 5, 5);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(devices.isFinishing());
        Intent signIn = nextStarted();
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        LoginActivity login = start(LoginActivity.class, signIn);
        assertEquals("", ((EditText) login.findViewById(R.id.et_login_user)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.et_login_pass)).getText().toString());

        RuntimeEnvironment.getApplication().getSharedPreferences("SHARE_APP_TAG", 0).edit()
                .putBoolean("FIRST", false).commit();
        LauncherActivity launcher = start(LauncherActivity.class);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the splash timer
        waitUntil(launcher::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
