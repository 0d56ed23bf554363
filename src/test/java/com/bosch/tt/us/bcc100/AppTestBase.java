package com.bosch.tt.us.bcc100;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bosch.tt.us.bcc100.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import app.endpoints.ApiUrls;
import app.prefs.AppSettings;
import standin.CloudService;
import standin.ThermostatPeer;

/** Runs the app in Robolectric against the stand-in cloud service and thermostat peer on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected CloudService service;
    protected ThermostatPeer peer;

    @Before
    public void startHosts() throws Exception {
        AppSettings.prefs = null; // the helper caches the first context's preferences
        service = new CloudService().start();
        service.setDeviceWait(false);
        ApiUrls.setBaseUrl(service.baseUrl());
        peer = new ThermostatPeer().start();
        peer.useForApp();
    }

    @After
    public void stopHosts() {
        service.stop();
        peer.stop();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a signed-in session for the user the way sign-in does. */
    protected void signIn(String user, String password) {
        CloudService.Session s = service.signIn(user);
        SPUtil.put(RuntimeEnvironment.getApplication(), "Timestamp", s.timestamp);
        SPUtil.put(RuntimeEnvironment.getApplication(), "Accesstoken", s.accessToken);
        AppSettings.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isSavePass", true).putBoolean("isLogin", true).commit();
        AppSettings.putString(RuntimeEnvironment.getApplication(), "user_name", user);
        AppSettings.putString(RuntimeEnvironment.getApplication(), "user_password", password);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        return c.setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
