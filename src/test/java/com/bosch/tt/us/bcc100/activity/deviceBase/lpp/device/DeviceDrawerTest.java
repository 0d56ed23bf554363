/*
 * Checks that each row of the device screen's right-hand drawer starts its screen, with the
 * expected extras or after the fetch it needs. Rows 0 to 6 lead to mode, schedule, Wi-Fi,
 * messages, device settings, system settings and advanced settings. The Wi-Fi SSID and runtime
 * values are seeded on the service first, so the extras those rows pass can be checked against
 * them. pick drives one row at a time and returns the intent it started.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ListView;

import com.bosch.tt.us.bcc100.activity.deviceBase.MessageList_Activity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.AdvancedConfirmActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.deviceSetting.DeviceSettingsActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.mode.LPPModeActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.LppScheduleActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.systemSetting.SystemSettingActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.wifi.LppWifiActivity;
import com.bosch.tt.us.bcc100.bean.RunTimeBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.SendDeviceInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The right-hand drawer opens each screen with the extras and fetches it needs. */
public class DeviceDrawerTest extends LppDeviceTestBase {

    @Test
    public void drawerOpensEachScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        service.device(MAC).wifiSsid = "HomeNet";
        service.device(MAC).runtime.put("heat", "125");
        BriroTecDeviceActivity screen = openFromList();

        Intent mode = pick(screen, 0, LPPModeActivity.class);
        // getDistr carries the seeded distr of 0.
        assertEquals("0", mode.getStringExtra("getDistr"));

        Intent schedule = pick(screen, 1, LppScheduleActivity.class);
        assertEquals(MAC, schedule.getStringExtra("MACID"));
        assertFalse(schedule.getBooleanExtra("ISINIT", true));

        assertEquals("HomeNet", pick(screen, 2, LppWifiActivity.class).getStringExtra("getSSID"));
        // The Wi-Fi row fetches the SSID from the service before starting its screen, sending type
        // 0.
        assertEquals("0", service.lastParams("/device/ssid.html").get("type"));

        pick(screen, 3, MessageList_Activity.class);

        pick(screen, 4, DeviceSettingsActivity.class);
        // Device settings receive the device through a sticky EventBus event rather than an extra,
        // which is why the base class clears sticky events before each test.
        assertEquals(MAC, EventBus.getDefault().getStickyEvent(SendDeviceInfoBean.class).mEntry.getDevice_id());

        // The runtime heat of 125 seeded above arrives as a parcelable RunTimeBean.
        RunTimeBean runtime = pick(screen, 5, SystemSettingActivity.class).getParcelableExtra("mRunTimeBean");
        assertEquals("125", runtime.heat);

        pick(screen, 6, AdvancedConfirmActivity.class);
    }

    /** Opens the drawer, taps the row and returns the screen it starts (after any fetch). */
    static Intent pick(BriroTecDeviceActivity screen, int row, Class<?> expected) throws Exception {
        screen.mIvHeadRight.performClick();
        ListView list = screen.mDevrightListview;
        // Passes a row view built by the adapter, as a real tap would supply, then runs the main
        // looper 250 ms ahead for any delayed start.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found; waitUntil retries until
        // a screen is started, which covers rows that fetch first.
        waitUntil(() -> (next[0] = nextStarted()) != null);
        // Compares class names, so a wrong row fails showing both names.
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
