/*
 * Covers the three ways LauncherActivity moves on after its splash timer. A first run goes to
 * TermsActivity, a saved sign-in goes straight to DevicesActivity, and a newer app version on the
 * service marks SystemBean as new. Each test advances the main looper two seconds, waits for the
 * launcher to finish and then reads the Intent it started. firstRunDone writes the preference that
 * skips the terms screen and must run before the launcher starts.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceInfo;
import com.bosch.tt.us.bcc100.bean.SystemBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.CloudService;

public class LauncherActivityTest extends AppTestBase {

    @Test
    public void firstRunShowsTermsThenLogin() throws Exception {
        LauncherActivity launcher = start(LauncherActivity.class);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the splash timer
        waitUntil(() -> launcher.isFinishing());
        Intent terms = nextStarted();
        assertEquals(TermsActivity.class.getName(), terms.getComponent().getClassName());
        // The version check is sent even on a first run, before the terms screen.
        assertTrue(service.requests().stream().anyMatch(r -> r.path.startsWith("/app/version")));

        TermsActivity screen = start(TermsActivity.class, terms);
        // The accept button stays disabled until all three boxes are ticked.
        assertFalse(screen.findViewById(R.id.btn_head_right).isEnabled());
        screen.findViewById(R.id.cb_Terms_Conditions).performClick();
        screen.findViewById(R.id.cb_Privacy_Policy).performClick();
        screen.findViewById(R.id.cb_end_user).performClick();
        assertTrue(screen.findViewById(R.id.btn_head_right).isEnabled());
        screen.findViewById(R.id.btn_head_right).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void savedSignInGoesStraightToTheDeviceList() throws Exception {
        service.addUser("alice", "Secret1234567", "alice@example.org");
        service.addDevice("alice", "a1b2c3d4e5f6", "BCC100", CloudService.FIRST_FAMILY, "Living room");
        signIn("alice", "Secret1234567");
        firstRunDone();

        LauncherActivity launcher = start(LauncherActivity.class);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitUntil(() -> launcher.isFinishing());
        Intent devices = nextStarted();
        assertEquals(DevicesActivity.class.getName(), devices.getComponent().getClassName());

        DevicesActivity list = start(DevicesActivity.class, devices);
        ListView rows = list.findViewById(R.id.device_list);
        // The device list loads asynchronously, so the adapter count is polled before the single
        // row's name is read.
        waitUntil(() -> rows.getAdapter().getCount() == 1);
        assertEquals("Living room", ((DeviceInfo) rows.getAdapter().getItem(0)).getMemo());
    }

    @Test
    public void newerAppVersionOnTheServiceMarksAnUpdate() throws Exception {
        // The service reports a version the test expects to be newer than the app's own. isNew and
        // getVersion then show that the launcher stored the reply.
        service.setAppVersion("99.0.0", service.baseUrl() + "/app.apk", "Fixes", false);
        firstRunDone();

        LauncherActivity launcher = start(LauncherActivity.class);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitUntil(() -> launcher.isFinishing());
        assertTrue(SystemBean.getInstance().isNew());
        assertEquals("99.0.0", SystemBean.getInstance().getVersion());
    }

    private static void firstRunDone() {
        // commit writes synchronously, so the flag is saved before the launcher reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("SHARE_APP_TAG", 0).edit()
                .putBoolean("FIRST", false).commit();
    }
}
