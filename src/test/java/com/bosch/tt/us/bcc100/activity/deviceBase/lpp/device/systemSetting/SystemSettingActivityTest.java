/*
 * Opens the system settings screen the way the device screen does, with seeded runtime counters
 * passed as a RunTimeBean extra. It then checks the screen's sections against the service's state
 * and runtime maps. The location map asks for the position, and the temperature limits, alarm,
 * auto and unit are sent and then redrawn in the new unit. Run-time counters are shown, reset one
 * at a time, and given a filter reminder.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.systemSetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.LppSettingsTestBase;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.geofence_21.CustomMapFragment;
import com.bosch.tt.us.bcc100.bean.RunTimeBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.systemsetting.ui.TemperatureFragment;

public class SystemSettingActivityTest extends LppSettingsTestBase {

    @Test
    public void unitLimitsRunTimesRemindersAndTheLocationMap() throws Exception {
        // the two the device screen asks for before it opens this screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The shown texts treat the counters as minutes: heat 125 is 2 Hr 5 Min, and cool 3000 is
        // 50 hours, shown as 2 days.
        String[][] counters = {{"heat", "125"}, {"cool", "3000"}, {"fan", "60"}, {"humidity", "600"},
                {"filter", "700"}, {"filterDay", "90"}, {"humidityDay", "30"},
                {"heat_start_time", "01/02/2024"}, {"cool_start_time", "02/03/2024"}, {"fan_start_time", "01/01/2024"},
                {"hum_start_time", "03/04/2024"}, {"filter_start_time", "04/05/2024"}};
        Map<String, String> runtime = service.device(MAC).runtime;
        for (String[] kv : counters) {
            runtime.put(kv[0], kv[1]);
        }
        // as the device screen opens it: the counters it fetched, as a Parcelable extra
        RunTimeBean fetched = new Gson().fromJson(new Gson().toJson(runtime), RunTimeBean.class);
        // fetched comes from a Gson round trip of the string map, so its fields take the runtime
        // values whose keys match their names.
        SystemSettingActivity settings = start(SystemSettingActivity.class,
                intent(SystemSettingActivity.class).putExtra("mRunTimeBean", fetched));
        Map<String, String> state = service.device(MAC).state;

        // Location: one map, which asks the service for the device's position
        assertEquals(1, settings.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomMapFragment).count());
        waitUntil(() -> service.lastParams("/device/getGps.html") != null);

        // Temp: warning limits (°F 45..70 and 71..98), alarm, auto, then the unit
        TemperatureFragment temp = settings.temperatureFragment;
        assertEquals("50℉", temp.lowTempView.getText().toString());
        // Picker index 7 on the 45..70 scale is 52, and index 20 on 71..98 is 91; these are the
        // values warn_low and warn_high must reach.
        temp.lowTempView.performClick();
        temp.lowPicker.picker.setValue(7);
        temp.lowPicker.dismiss();
        waitUntil(() -> "52".equals(state.get("warn_low")));
        temp.highTempView.performClick();
        temp.highPicker.picker.setValue(20);
        temp.highPicker.dismiss();
        waitUntil(() -> "91".equals(state.get("warn_high")));
        temp.iv_temp_onoff.performClick();
        waitUntil(() -> "0".equals(state.get("dis_warn")));
        temp.iv_auto_on.performClick();
        waitUntil(() -> "1".equals(state.get("t_auto")));
        // Switching to Celsius redraws the limits: 52℉ is 11.1℃, shown as 11℃, and 91℉ is 32.8℃,
        // shown as 33℃. The wait for the ℃ sign makes sure the texts are read after the redraw.
        temp.v_unit_c.performClick();
        waitUntil(() -> "C".equals(state.get("temp_unit")));
        waitUntil(() -> temp.highTempView.getText().toString().endsWith("℃"));
        assertEquals("11℃", temp.lowTempView.getText().toString());
        assertEquals("33℃", temp.highTempView.getText().toString());

        // Run time: the counters; one reset leaves the others; the filter reminder days
        RunTimeFragment run = settings.runTimeFragment;
        assertEquals("2 Hr 5 Min", run.tvHeatingTime.getText().toString());
        assertEquals("2 days", run.tvCoolingTime.getText().toString());
        // Resetting cool sets only that counter to 0. Heat and its start date keep their seeded
        // values, and tvAirTime shows the filter counter of 700 as 11 Hr 40 Min.
        run.tvCoolTime.performClick();
        waitUntil(() -> "0".equals(runtime.get("cool")));
        waitUntil(() -> "0 Hr 0 Min".equals(run.tvCoolingTime.getText().toString()));
        assertEquals("2 Hr 5 Min", run.tvHeatingTime.getText().toString());
        assertEquals("01/02/2024", run.tvHeatingDate.getText().toString());
        assertEquals("11 Hr 40 Min", run.tvAirTime.getText().toString());
        // tvAirSetup shows the 90-day reminder. Index 7 in filterPopup stores 120 as filterDay and
        // shows 120 days, while heat stays at 125.
        run.tvAirSetup.performClick();
        idle();
        assertEquals("90 days", run.etChild.getText().toString());
        run.etChild.performClick();
        run.filterPopup.picker.setValue(7);
        run.filterPopup.dismiss();
        waitUntil(() -> "120".equals(runtime.get("filterDay")));
        waitUntil(() -> "120 days".equals(run.etChild.getText().toString()));
        assertEquals("125", runtime.get("heat"));
    }
}
