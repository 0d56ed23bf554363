/*
 * Gives every test fresh app state and fresh local HTTP hosts. Setup clears cached singletons, the
 * database, the event bus and several library statics by reflection, then starts CloudService and
 * ThermostatPeer; teardown stops both. The static helpers then drive the app from a test:
 * waitUntil and settle pump the main looper while network calls finish, and signIn writes the
 * preferences a signed-in session leaves. grant, phoneOnWifi and pick set up what the platform
 * would report, and nextStarted reads started activities. Subclasses seed the service before
 * starting screens.
 */
package com.bosch.tt.us.bcc100;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bosch.tt.us.bcc100.util.SPUtil;
import com.google.firebase.provider.FirebaseInitProvider;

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
        com.bosch.tt.us.bcc100.bean.SystemBean.instance = null; // the selected device and session of earlier tests
        // the app's database file outlives a test: start each test with an empty one
        org.litepal.LitePal.getDatabase().close();
        RuntimeEnvironment.getApplication().deleteDatabase("litepal.db");
        org.litepal.LitePal.initialize(RuntimeEnvironment.getApplication());
        // screens of earlier tests are never destroyed: give each test its own event bus
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the static makes the next EventBus.getDefault() build a new bus.
        bus.set(null, null);
        // ButterKnife ignores clicks until a posted runnable re-enables them; a test can end before it runs.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // Dexter keeps the first test's application (initialize runs once per class loader): give it this one.
        java.lang.reflect.Field dexter = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
        AppSettings.initialize(RuntimeEnvironment.getApplication());
        // the platform starts the manifest's content providers; Robolectric does not
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.bosch.tt.us.bcc100.firebaseinitprovider");
        service = new CloudService().start();
        // Tests that need device wait switch it on themselves.
        service.setDeviceWait(false);
        // Points the app's endpoints at the service just started.
        ApiUrls.setBaseUrl(service.baseUrl());
        peer = new ThermostatPeer().start();
        peer.useForApp();
    }

    @After
    public void stopHosts() {
        service.stop();
        peer.stop();
    }

    /**
     * Runs the main looper until the condition holds and no request of the app is open (network
     * replies arrive on other threads); the app's clock moves on with the wait, so its own timers
     * run as they would.
     */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        // A limit in real time; the looper's clock moves separately.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Each round advances the looper's clock by 20 ms and runs whatever falls due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // The condition is only tested while OkHttp has no running or queued call, so it is
            // judged after replies arrive rather than between them.
            if (calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0) {
                idle(); // the replies of finished calls
                if (condition.call()) {
                    return;
                }
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // The real sleep gives the network threads time to answer.
            Thread.sleep(20);
        }
    }

    /** Waits until no request of the app is open and its replies have been handled. */
    protected static void settle() throws Exception {
        // A condition that always holds reduces waitUntil to the network check.
        waitUntil(() -> true);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a signed-in session for the user the way sign-in does. */
    protected void signIn(String user, String password) {
        CloudService.Session s = service.signIn(user);
        // Timestamp and token go through SPUtil; the login flags and credentials go through
        // AppSettings.
        SPUtil.put(RuntimeEnvironment.getApplication(), "Timestamp", s.timestamp);
        SPUtil.put(RuntimeEnvironment.getApplication(), "Accesstoken", s.accessToken);
        AppSettings.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isSavePass", true).putBoolean("isLogin", true).commit();
        AppSettings.putString(RuntimeEnvironment.getApplication(), "user_name", user);
        AppSettings.putString(RuntimeEnvironment.getApplication(), "user_password", password);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        // setup takes the activity through create, start and resume and makes it visible.
        return c.setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Grants the permissions as Android reports them: to checkSelfPermission and to PackageManager.checkPermission. */
    protected static void grant(String... permissions) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(permissions);
        android.content.pm.PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Also sets the granted flag on each matching permission the manifest requests;
        // permissions it does not request are granted only through the shadow.
        for (int i = 0; i < info.requestedPermissions.length; i++) {
            if (java.util.Arrays.asList(permissions).contains(info.requestedPermissions[i])) {
                info.requestedPermissionsFlags[i] |= android.content.pm.PackageInfo.REQUESTED_PERMISSION_GRANTED;
            }
        }
    }

    /** Puts the phone on the Wi-Fi network ssid as Android reports it, and sends the connectivity broadcast. */
    protected static void phoneOnWifi(String ssid) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The SSID goes into WifiManager's connection info, and a connected Wi-Fi network becomes
        // ConnectivityManager's active one.
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((android.net.wifi.WifiManager) app.getSystemService(android.content.Context.WIFI_SERVICE))
                .setConnectionInfo(info);
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED);
        android.net.ConnectivityManager cm =
                (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // The broadcast lets registered receivers react; idle delivers it before returning.
        app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    /** Rolls the popup's wheel to the text and closes it, as tapping outside does. */
    protected static void pick(app.popup.NumberPickerPopup popup, String text) {
        org.junit.Assert.assertTrue(popup.isShowing());
        // indexOf gives -1 for an unknown text, so the value becomes minValue - 1, which setValue
        // clamps to the first row.
        popup.picker.setValue(popup.picker.getMinValue()
                + java.util.Arrays.asList(popup.picker.getDisplayedValues()).indexOf(text));
        popup.dismiss();
        // Runs whatever the dismissal posted before the test goes on.
        idle();
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        // Each call takes one intent off the recorded queue, so later calls return later starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
