/*
 * Seeds a signed-in user with one second-family thermostat and a full status map, and opens the
 * device screen the way a user reaches it from the device list. Every status key the screen reads
 * is set, so a test changes only the keys it cares about, before or after opening. openFromList
 * returns only after the first status, the firmware check and the message check have all run, so
 * each test starts from a settled screen.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;
import com.bosch.tt.us.bcc100.util.EventBusUtils;

import org.junit.Before;

import java.util.Map;

import standin.CloudService;

/** A signed-in user whose list holds one second-family thermostat, with the status /tj610/status returns for it. */
public abstract class LppDeviceTestBase extends AppTestBase {
    protected static final String MAC = "A0B1C2D3E4F6";
    protected static final String MODEL = "BCC50";

    @Before
    public void seedThermostat() {
        // Clears sticky events left by earlier tests so screens opened in this one do not receive
        // them.
        EventBusUtils.removeAllStickyEvents();
        service.addUser("ann", "secret1", "ann@example.com");
        signIn("ann", "secret1");
        service.addDevice("ann", MAC, MODEL, CloudService.SECOND_FAMILY, "Hall");
        Map<String, String> s = service.device(MAC).state;
        s.put("temp", "72.5");
        s.put("humidity", "45");
        s.put("temp_unit", "F");
        s.put("mode", "2");            // heat
        s.put("power", "2");
        s.put("fan", "0");             // auto
        s.put("relay_status", "67");   // bits: fan, compressor1, humidity
        s.put("hold", "0");
        s.put("hold_temp", "76-68");   // cool-heat
        s.put("distr", "0");
        s.put("mode_id", "");
        // With until_week 3, these give the hold's until time as Wed 12:30 pm.
        s.put("period_hour2", "12");
        s.put("period_minute2", "30");
        s.put("until_week", "3");
        // With is24h 0 this is shown as 03/06/2024 12:05 pm.
        s.put("datetime", "2024-03-06 12:05:00");
        s.put("is24h", "0");
        s.put("d_hour", "0");
        s.put("auto_time", "1");
        s.put("lock", "0");
        s.put("warn_low", "45");
        s.put("warn_high", "90");
        s.put("dis_warn", "0");
        s.put("t_auto", "0");
        s.put("screen_level", "1");
        s.put("screen_time", "1");
        s.put("s_idle", "0");
        s.put("fan_cir", "1");
        s.put("f_c_start", "480");
        s.put("f_c_end", "1020");
        s.put("f_on_time", "20");
        s.put("f_off_time", "30");
        s.put("humidity_type", "0");
        s.put("dis_humidity", "1");
        s.put("humidity_value", "40");
        s.put("heatType", "0");
        s.put("heatPumpEA", "0");
        s.put("heat_stages", "1");
        s.put("cool_stages", "1");
        s.put("isInit", "1");
        s.put("OptionOfE", "0");
        s.put("autoOffSet", "3");
    }

    /** Opens the thermostat from the device list as a user does and returns its screen after the first status. */
    protected BriroTecDeviceActivity openFromList() throws Exception {
        DevicesActivity list = start(DevicesActivity.class);
        waitUntil(() -> list.devices != null && !list.devices.isEmpty());
        // The list starts the device screen itself, and its intent is captured and used to start
        // the screen, so the extras are the ones the app passes.
        list.openDevice(0);
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        assertEquals(BriroTecDeviceActivity.class.getName(), next[0].getComponent().getClassName());
        BriroTecDeviceActivity screen = start(BriroTecDeviceActivity.class, next[0]);
        // settled once the message check (after the status and the firmware check) has set the drawer's badge
        waitUntil(() -> shadowOf(screen.rightMenuItems.get(3).getDrawable()).getCreatedFromResId()
                != R.drawable.right_message_l && screen.mPbProgress.getVisibility() != android.view.View.VISIBLE);
        return screen;
    }
}
