package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class LauncherActivityTest extends AppTestBase {

    @Test
    public void firstRunShowsTermsThenLogin() throws Exception {
        LauncherActivity launcher = start(LauncherActivity.class);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the splash timer
        waitUntil(() -> launcher.isFinishing());
        Intent terms = nextStarted();
        assertEquals(TermsActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(service.requests().stream().anyMatch(r -> r.path.startsWith("/app/version")));

        TermsActivity screen = start(TermsActivity.class, terms);
        assertFalse(screen.findViewById(R.id.btn_head_right).isEnabled());
        screen.findViewById(R.id.cb_Terms_Conditions).performClick();
        screen.findViewById(R.id.cb_Privacy_Policy).performClick();
        screen.findViewById(R.id.cb_end_user).performClick();
        assertTrue(screen.findViewById(R.id.btn_head_right).isEnabled());
        screen.findViewById(R.id.btn_head_right).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
