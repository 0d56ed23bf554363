/*
 * Drives the temperature-limit screen opened from row 2 of the device menu. Switching to Celsius
 * changes temp_unit at the service and redraws the limits converted: 50℉ to 10℃, 85℉ to 29℃.
 * Picking a new low limit posts it with the current unit and the unchanged high value, then the
 * limit and auto switches are toggled. The second test turns the limit switch off, then makes a
 * later save fail by taking the device offline, and checks the limit switch icon stays off.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.dev919.FirstFamilyTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

public class Temperature_SetActivityTest extends FirstFamilyTestBase {

    @Test
    public void switchesUnitConvertingLimitsThenSetsAlarmLimits() throws Exception {
        Temperature_SetActivity screen = start(Temperature_SetActivity.class,
                menu(openDevice(), 2, Temperature_SetActivity.class));
        assertEquals("50℉", screen.et_low.getText().toString());
        assertEquals("85℉", screen.et_hight.getText().toString());

        screen.v_unit_c.performClick();
        waitUntil(() -> "C".equals(service.getState(DEVICE, "temp_unit")));
        waitUntil(() -> screen.et_low.getText().toString().endsWith("℃"));
        assertEquals("10℃", screen.et_low.getText().toString());
        assertEquals("29℃", screen.et_hight.getText().toString());
        assertTrue(screen.v_unit_f.isEnabled());

        screen.et_low.performClick();
        // The picker's value is an index into options1, so the index of "12" is looked up;
        // dismissing the picker is what sends the change, as the wait below shows.
        screen.mNpView2.picker.setValue(Arrays.asList(screen.options1).indexOf("12"));
        screen.mNpView2.dismiss();
        waitUntil(() -> "12".equals(service.getState(DEVICE, "warn_low")));
        Map<String, String> sent = service.lastParams("/tj610/tempLimit.html");
        assertEquals("C", sent.get("unit"));
        assertEquals("29", sent.get("high"));
        // t_limit 1 shows the limit switch was still on when the new low was sent.
        assertEquals("1", sent.get("t_limit"));
        assertEquals("12℃", screen.et_low.getText().toString());

        screen.iv_temp_onoff.performClick();
        waitUntil(() -> "0".equals(service.getState(DEVICE, "t_limit")));
        screen.iv_auto_on.performClick();
        waitUntil(() -> "1".equals(service.getState(DEVICE, "t_auto")));
    }

    @Test
    public void limitSwitchStaysOffWhenALaterSaveFails() throws Exception {
        Temperature_SetActivity screen = start(Temperature_SetActivity.class,
                menu(openDevice(), 2, Temperature_SetActivity.class));
        screen.iv_temp_onoff.performClick();
        waitUntil(() -> "0".equals(service.getState(DEVICE, "t_limit")));
        // With the device offline, the auto-on save fails; the assertion checks this failure
        // leaves the limit switch showing off, as the earlier successful save left it.
        service.setOnline(DEVICE, false);
        screen.iv_auto_on.performClick();
        settle();
        assertEquals(R.drawable.sele_zone_switch_off, shadowOf(screen.iv_temp_onoff.getDrawable()).getCreatedFromResId());
    }
}
