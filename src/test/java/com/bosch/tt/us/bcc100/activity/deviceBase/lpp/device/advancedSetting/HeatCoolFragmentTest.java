/*
 * Drives the heat-and-cool tab of the advanced settings. Each field opens a picker, and closing
 * the picker saves the whole device config to CloudService, including values that were not
 * touched. A second test checks that no picker is created when the settings never loaded.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.LppSettingsTestBase;

import org.junit.Test;

import java.util.Map;

public class HeatCoolFragmentTest extends LppSettingsTestBase {

    @Test
    public void eachPickedDelayRunTimeAndDifferentialSavesTheWholeConfig() throws Exception {
        AdvancedSettingActivity settings = start(AdvancedSettingActivity.class, intent(AdvancedSettingActivity.class));
        HeatCoolFragment system = settings.heatCoolFragment;
        waitUntil(() -> system.config != null);

        // Position 6 is 30 + 6 × 10 = 90 s.
        pick(system, system.etFanOff, 6);      // 30..120 s in steps of 10
        waitUntil(() -> "90".equals(service.device(MAC).config.get("fanCloseDelay")));
        // Position 4 is 3 + 4 = 7 minutes, saved in seconds as 7 × 60 = 420, while the field shows
        // 7 with the minute label.
        pick(system, system.etRunTime, 4);     // 3..10 min
        waitUntil(() -> "420".equals(service.device(MAC).config.get("minRuntime")));
        // Position 3 is 0.5 + 3 × 0.5 = 2.0 °F, saved as heatDB.
        pick(system, system.etCycleTimeHeat, 3); // 0.5..2.0 °F
        waitUntil(() -> "2.0".equals(service.device(MAC).config.get("heatDB")));

        // The last save carries the two earlier picks and the unchanged coolDB, hsd and
        // autoOffSet, so each save sends the full config, not one field.
        Map<String, String> saved = service.lastParams("/device/config.html");
        assertEquals("90", saved.get("fanCloseDelay"));
        assertEquals("420", saved.get("minRuntime"));
        assertEquals("1.5", saved.get("coolDB"));
        assertEquals("4", saved.get("hsd"));
        assertEquals("3", saved.get("autoOffSet"));
        assertEquals("7" + system.getString(com.bosch.tt.us.bcc100.R.string.min), system.etRunTime.getText().toString());
    }

    @Test
    public void aFieldTappedWhenTheSettingsDidNotLoadOpensNothing() throws Exception {
        service.stop(); // the settings cannot be fetched
        AdvancedSettingActivity settings = start(AdvancedSettingActivity.class, intent(AdvancedSettingActivity.class));
        settle();
        settings.heatCoolFragment.etRunTime.performClick();
        assertNull(settings.heatCoolFragment.picker);
    }

    /** Taps the field, turns the wheel to the position and closes the popup. */
    static void pick(HeatCoolFragment system, View field, int position) {
        field.performClick();
        system.picker.picker.setValue(position);
        system.picker.dismiss();
        // Idling lets the save and the click guard run before the next pick.
        idle();
    }
}
