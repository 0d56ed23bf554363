/*
 * Opens each mode screen from its icon on the device screen, then checks what the service stores
 * and what the page shows. This covers the system mode rows, which depend on the stages and heat
 * type, the fan's circulation settings, and the humidity type, level and auto. A failed save,
 * caused by taking the device offline, must leave the page showing the stored values. Every test
 * goes through open(), so each one starts from the device list.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.LppDeviceTestBase;


import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The mode screens, opened from the device screen's icons: what they store at the service and show. */
public class LPPModeActivityTest extends LppDeviceTestBase {

    @Test
    public void systemModeRowsFollowStagesAndHeatType() throws Exception {
        // With no cooling stages, the cool and auto rows must not respond to taps.
        service.setState(MAC, "cool_stages", "0");  // no cooling: cool and auto are off
        service.setState(MAC, "heatType", "2");     // heat pump with emergency heat
        service.setState(MAC, "heatPumpEA", "1");
        LppHeatCoolModeFragment page = open(R.id.iv_set_modepower).heatCoolFragment;

        assertFalse(page.mLlModesetCool.isClickable());
        assertFalse(page.mLlModesetAuto.isClickable());
        assertTrue(page.mLlModesetHeat.isClickable());
        // heatType 2 together with heatPumpEA 1 shows the emergency row.
        assertEquals(View.VISIBLE, page.mLlModesetEm.getVisibility());
        assertEquals(R.drawable.copy_cb_check, icon(page.mIvModesetHeat));

        page.mLlModesetEm.performClick();
        // Mode 4 must be both at the service and in the page's device entry before the icons are
        // checked.
        waitUntil(() -> "4".equals(service.getState(MAC, "mode")) && page.deviceEntry.getMode().equals("4"));
        assertEquals(R.drawable.copy_cb_check, icon(page.mIvModesetEm));
        assertEquals(R.drawable.copy_cb_discheck, icon(page.mIvModesetHeat));
    }

    @Test
    public void fanCirculatesBetweenTimesWithOnMinutes() throws Exception {
        LppFanModeFragment page = open(R.id.iv_set_fan).fanFragment;
        assertEquals(R.drawable.copy_cb_check, icon(page.mIvFansetAuto));
        assertTrue(page.mCbFansetRun.isChecked());
        // Start and end are stored as minutes of the day: 08:00 am is 8 × 60 = 480 and 05:00 pm is
        // 17 × 60 = 1020.
        assertEquals("08:00 am", page.mTvFansetStartTime.getText().toString());
        assertEquals("05:00 pm", page.mTvFansetEndTime.getText().toString());

        page.mLlFansetCir.performClick();
        waitUntil(() -> "2".equals(service.getState(MAC, "fan")));
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS); // the panel fades in, then the controls come back
        page.mCbFansetBetween.performClick();
        // Circulating between the set times stores fan_cir 0.
        waitUntil(() -> "0".equals(service.getState(MAC, "fan_cir")));
        page.mTvFansetOnfor.performClick();
        pick(page.onTimePopup, "40 min");
        waitUntil(() -> "40".equals(service.getState(MAC, "f_on_time"))
                && "40".equals(com.bosch.tt.us.bcc100.util.Utils.getDatabaseEntry().getF_on_time())); // the reply is stored

        assertEquals("480", service.getState(MAC, "f_c_start"));
        assertEquals("1020", service.getState(MAC, "f_c_end"));
        // The off time stays at 30 while the on time changes.
        assertEquals("30", service.getState(MAC, "f_off_time"));
        assertEquals("40 min", page.mTvFansetOnfor.getText().toString());
        assertTrue(page.mCbFansetBetween.isChecked());

        // While the device is offline the save fails, and the field goes back from 60 min to the
        // stored 40 min.
        service.setOnline(MAC, false);                  // a failed save shows what is stored again
        page.mTvFansetOnfor.performClick();
        pick(page.onTimePopup, "60 min");
        waitUntil(() -> "40 min".equals(page.mTvFansetOnfor.getText().toString()));
    }

    /**
     * With no stored cycle end, a failed save still shows the stored 20 min on time and the 08:00
     * am start.
     */
    @Test
    public void aFailedFanSaveWithNoStoredCycleEndShowsTheStoredSettings() throws Exception {
        service.device(MAC).state.remove("f_c_end");
        LppFanModeFragment page = open(R.id.iv_set_fan).fanFragment;
        service.setOnline(MAC, false);
        page.mCbFansetRun.performClick();
        waitUntil(() -> "20 min".equals(page.mTvFansetOnfor.getText().toString()));
        assertEquals("08:00 am", page.mTvFansetStartTime.getText().toString());
    }

    @Test
    public void humidityTypeLevelAndAutoAreStored() throws Exception {
        LPPHumDehumModeFragment page = open(R.id.iv_set_humidity).humDehumFragment;
        assertEquals("45%", page.mTvHumiCurrentLevel.getText().toString());
        // The set level has a space before % and the current reading has none.
        assertEquals("40 %", page.mTvHumiSetLevel.getText().toString());
        assertTrue(page.mCbHumiHumidifier.isChecked());

        page.mLlHumiDehumidifier.performClick();
        // The sent value ends with the set level, 40.
        waitUntil(() -> "1-1-40".equals(service.getState(MAC, "t_humidity")));
        // Counting from this point, the level pick and the auto tap must each send exactly one
        // humidity request.
        int sends = count("/device/humidity.html");
        page.mTvHumiSetLevel.performClick();
        pick(page.levelPopup, "55 %");
        waitUntil(() -> "55".equals(service.getState(MAC, "humidity_value")));
        page.mIvHumiAuto.performClick();
        waitUntil(() -> "0".equals(service.getState(MAC, "dis_humidity")));

        assertEquals(sends + 2, count("/device/humidity.html")); // one send per pick
        assertEquals("1", service.getState(MAC, "humidity_type"));
        assertEquals("55 %", page.mTvHumiSetLevel.getText().toString());
        assertTrue(page.mCbHumiDehumidifier.isChecked());
        // After the tap, auto is off: dis_humidity is 0 and the icon is sel_disable.
        assertEquals(R.drawable.sel_disable, icon(page.mIvHumiAuto));
    }

    @Test
    public void withNoCurrentHumidityAutoIsSentWithTheStoredTypeAndLevel() throws Exception {
        service.device(MAC).state.remove("humidity");
        LPPHumDehumModeFragment page = open(R.id.iv_set_humidity).humDehumFragment;
        page.mIvHumiAuto.performClick();
        waitUntil(() -> service.getState(MAC, "t_humidity") != null);
        // Without a current humidity reading the auto tap still sends, carrying the level 40.
        assertEquals("0-0-40", service.getState(MAC, "t_humidity"));
    }

    /** Taps the device screen's icon and returns the mode screen it opens. */
    LPPModeActivity open(int iconId) throws Exception {
        // Each call opens a fresh device screen from the list, checks that the icon started
        // LPPModeActivity, and starts that screen from the intent; idle() runs its first loads.
        BriroTecDeviceActivity device = openFromList();
        device.findViewById(iconId).performClick();
        Intent intent = nextStarted();
        assertEquals(LPPModeActivity.class.getName(), intent.getComponent().getClassName());
        LPPModeActivity screen = start(LPPModeActivity.class, intent);
        idle();
        return screen;
    }

    /**
     * Counts every request the service saw on this path, so callers compare the count before and
     * after an action.
     */
    int count(String path) {
        return (int) service.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    /**
     * Resource id the image was created from, used to compare icons.
     */
    static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }
}
