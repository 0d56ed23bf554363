/*
 * Before each test, registers user "ann" with one first-family thermostat and its full set of
 * status keys, then signs in. Subclasses then drive the app through openDevice, menu and
 * backToDevice. The deviceScreen controller is the state these helpers share: openDevice creates
 * it, menu pauses and stops it, and backToDevice restarts it. So menu and backToDevice need an
 * earlier openDevice call.
 */
package com.bosch.tt.us.bcc100.activity.dev919;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;


import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.CloudService;

/** A signed-in user with one online first-family thermostat; opens its screen from the device list. */
public abstract class FirstFamilyTestBase extends AppTestBase {
    /**
     * Kept so that later helpers act on the same activity instance; it stays null until openDevice
     * runs.
     */
    protected ActivityController<SetDeviceActivity> deviceScreen;
    protected static final String DEVICE = "A0B1C2D3E4F5";
    protected static final String MODEL = "BCC100";

    @Before
    public void seedDevice() {
        service.addUser("ann", "secret1", "ann@example.com");
        // This is the signed-in user's only device, which is why openDevice can tap list index 0.
        service.addDevice("ann", DEVICE, MODEL, CloudService.FIRST_FAMILY, "Hall");
        // Every status key the screen reads is seeded so each view has a value to show. Tests
        // override single keys with setState, before or after opening the screen, and assert on
        // the values derived from them.
        String[][] state = {
                {"temp", "72.5"}, {"temp_unit", "F"}, {"mode", "1"}, {"power", "1"}, {"m_grade", "1"},
                {"fan", "0"}, {"fanstatus", "1"}, {"f_cir_mode", "1"}, {"start_t", "480"}, {"end_t", "1020"},
                {"f_on_t", "10"}, {"f_off_t", "20"}, {"hold", "0"}, {"hold_temp", "76-68"},
                {"period_temp", "75-70"}, {"period_hour", "8"}, {"period_minute", "0"}, {"period_hour2", "17"},
                {"period_minute2", "30"}, {"until_week", "2"}, {"period_week", "2"}, {"distr", "0"},
                {"mode_id", "7"}, {"mode_name", "Home"}, {"humidity", "45"}, {"t_humidity", "0-0-40"},
                {"datetime", "2024-03-05 14:07:00"}, {"date_format", "MDY"}, {"d_hour", "0"}, {"code", ""},
                {"fireware", "1.0.2"}, {"temp_high", "90"}, {"temp_low", "45"}, {"warn_high", "85"},
                {"warn_low", "50"}, {"t_limit", "1"}, {"t_auto", "0"}, {"autoT", "3"}, {"heat_type", "2-1"},
                {"screen", "2"}, {"s_time", "1"}, {"auto_time", "0"}, {"zone", "-5"}};
        // Each pair is written separately because setState takes one key at a time.
        for (String[] kv : state) {
            service.setState(DEVICE, kv[0], kv[1]);
        }
        signIn("ann", "secret1");
    }

    /** The user taps the thermostat in the device list: status is fetched and stored, then its screen opens. */
    protected SetDeviceActivity openDevice() throws Exception {
        DevicesActivity list = start(DevicesActivity.class);
        // The list loads in the background; calling openDevice(0) before it has filled would find
        // no row.
        waitUntil(() -> list.devices != null && !list.devices.isEmpty());
        list.openDevice(0);
        Intent[] opened = new Intent[1];
        // A lambda cannot assign a local, so a one-element array carries the last intent read out
        // of the poll. Intents for other activities are taken from the queue and dropped.
        waitUntil(() -> (opened[0] = nextStarted()) != null
                && opened[0].getComponent().getClassName().equals(SetDeviceActivity.class.getName()));
        // Robolectric only records started intents, so the screen is built from that intent;
        // setup() runs create, start and resume.
        deviceScreen = Robolectric.buildActivity(SetDeviceActivity.class, opened[0]).setup();
        SetDeviceActivity screen = deviceScreen.get();
        // Waits for the version check, the device info and the message query, so later assertions
        // do not race that background work.
        waitUntil(() -> screen.versionChecked && screen.deviceInfo != null
                && service.lastParams("/device/hasNewMessage.html") != null);
        settle();
        return screen;
    }

    /** The user opens the right drawer and taps the item; returns what it started. */
    protected Intent menu(SetDeviceActivity screen, int position, Class<?> opens) throws Exception {
        // The header's right icon opens the drawer, and idle() lets it open before the row click.
        screen.mIvHeadRight.performClick();
        idle();
        screen.mDevrightListview.performItemClick(null, position, position);
        // Gives the main looper 300 ms, so a delayed item-click handler runs before the started
        // intent is read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Intent next = expectStarted(opens);
        // The device screen moves to the background, as it would when the new activity covers it;
        // backToDevice depends on this stopped state.
        deviceScreen.pause().stop();
        return next;
    }

    /** The user comes back to the device screen, which reloads the status. */
    protected SetDeviceActivity backToDevice() throws Exception {
        // The request count is taken first, so only requests made after returning are searched.
        int before = service.requests().size();
        deviceScreen.restart().resume();
        SetDeviceActivity screen = deviceScreen.get();
        // Returning must trigger a new status request, and the screen must show its refresh icon
        // again.
        waitUntil(() -> service.requests().subList(before, service.requests().size()).stream()
                .anyMatch(r -> r.path.equals("/tj610/status.html")) && screen.mIvSetRefresh.getVisibility() == android.view.View.VISIBLE);
        return screen;
    }

    /** The next started activity must be of the type; returns its intent. */
    protected static Intent expectStarted(Class<?> type) throws Exception {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
