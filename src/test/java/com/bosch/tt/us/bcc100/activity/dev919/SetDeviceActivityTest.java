/*
 * Checks the thermostat screen against the seeded status. The areas covered are the temperature,
 * mode, fan, schedule and clock views; a refresh after the state changes; the setpoint picker and
 * hold flow; clamping at the lower limit; the keypad lock; and the message badge. Each test opens
 * the screen with openDevice, then changes service state or taps views, and waits on either
 * service state or view text.
 */
package com.bosch.tt.us.bcc100.activity.dev919;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.bosch.tt.us.bcc100.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Map;

public class SetDeviceActivityTest extends FirstFamilyTestBase {

    /**
     * Compares icons by the resource id their drawable was created from, not by pixels.
     */
    static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsDeviceStateAndRefreshes() throws Exception {
        SetDeviceActivity s = openDevice();
        // The seeded 72.5 is split into an integer view showing "72" and a fraction view showing
        // ".5".
        assertEquals("72", s.mTvCurrentTemp.getText().toString());
        assertEquals(".5", s.mTvCurrentTempPoint.getText().toString());
        assertEquals("℉", s.mTvCurrentTempUnit.getText().toString());
        assertEquals(R.drawable.sele_cool_on_01, icon(s.mIvSetModepower));
        assertEquals(R.drawable.sele_fan_auto_on, icon(s.mIvSetFan));
        // With hold 0 the line names the end of the current period; the seeded period_hour2 17 and
        // period_minute2 30 appear as "5:30 pm".
        assertEquals("Until Tue 5:30 pm", s.mTvCurrentMode.getText().toString());
        assertEquals("75°", s.mTvCurrentTemporaryTempCool.getText().toString());
        // The seeded datetime 2024-03-05 14:07 with MDY and d_hour 0 gives month/day/year and a
        // 12-hour "02:07 pm", separated by two non-breaking spaces.
        assertEquals("03/05/2024\u00a0\u00a002:07 pm", s.mTvSetDeviceTime.getText().toString());
        assertEquals("45%", s.mTvShuidizhi.getText().toString());
        assertEquals(R.drawable.sele_set_unlock, icon(s.mIvSetUnlock));
        assertTrue(s.mTvCurrentTemp.isEnabled());

        // the thermostat changes: heat, held, keypad locked, 24 h clock in year-month-day order
        String[][] changed = {{"temp", "68.0"}, {"mode", "2"}, {"power", "3"}, {"m_grade", "2"}, {"fan", "2"},
                {"fanstatus", "0"}, {"hold", "2"}, {"hold_temp", "78-66"}, {"code", "4321"}, {"d_hour", "1"},
                {"date_format", "YMD"}, {"t_humidity", "2-0-40"}};
        for (String[] kv : changed) {
            service.setState(DEVICE, kv[0], kv[1]);
        }
        // Refresh fetches the status again; the wait is on the temperature text because "68" can
        // only come from the new status.
        s.mIvSetRefresh.performClick();
        waitUntil(() -> "68".equals(s.mTvCurrentTemp.getText().toString()));
        assertEquals(R.drawable.sele_heat_on_02, icon(s.mIvSetModepower));
        assertEquals(R.drawable.sele_fan_cir_off, icon(s.mIvSetFan));
        assertEquals(s.getString(R.string.hold), s.mTvCurrentMode.getText().toString());
        assertEquals("66°", s.mTvCurrentTemporaryTempHeat.getText().toString());
        // The same datetime with YMD and d_hour 1 now reads year/month/day and "14:07".
        assertEquals("2024/03/05\u00a0\u00a014:07", s.mTvSetDeviceTime.getText().toString());
        // A non-empty code is shown with the "Code:" prefix, and the lock icon replaces the unlock
        // icon.
        assertEquals("Code:4321", s.mTvSetCode.getText().toString());
        assertEquals(R.drawable.sele_set_lock, icon(s.mIvSetUnlock));
        // With t_humidity changed to "2-0-40", the humidity value is hidden instead of updated.
        assertEquals(View.INVISIBLE, s.mTvShuidizhi.getVisibility());
    }

    @Test
    public void statusWithEmptyHumiditySettingIsStillShown() throws Exception {
        SetDeviceActivity s = openDevice();
        service.setState(DEVICE, "temp", "68.0");
        // An empty t_humidity must not stop the rest of the status from applying: the temperature
        // updates and humidity keeps "45%".
        service.setState(DEVICE, "t_humidity", "");
        s.mIvSetRefresh.performClick();
        settle();
        assertEquals("68", s.mTvCurrentTemp.getText().toString());
        assertEquals("45%", s.mTvShuidizhi.getText().toString());
    }

    @Test
    public void temporarySetpointThenPermanentHoldThenResume() throws Exception {
        SetDeviceActivity s = openDevice();
        s.mTvCurrentTemp.performClick();
        idle();
        assertEquals(View.VISIBLE, s.mNumberPicker.getVisibility());
        // The picker opens on 75, the first part of the seeded period_temp "75-70".
        assertEquals("75", s.getPickerValue(s.mNumberPicker));

        s.mNumberPicker.scrollToIndex(s.temperatureValues.indexOf("73"));
        // Gives the main looper 2.5 s, so the picker's delayed send can fire after scrolling.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        waitUntil(() -> "1".equals(service.getState(DEVICE, "hold")));
        // Only the first part of hold_temp changes to the picked 73; the second part keeps the
        // seeded 68.
        assertEquals("73-68", service.getState(DEVICE, "hold_temp"));
        // The unit sent matches the seeded temp_unit "F".
        assertEquals("F", service.lastParams("/tj610/temp.html").get("unit"));
        settle();
        assertEquals(View.VISIBLE, s.mIvSetHold.getVisibility());
        assertEquals("73°", s.mTvCurrentTemporaryTempCool.getText().toString());
        assertEquals("Until Tue 5:30 pm", s.mTvCurrentMode.getText().toString());

        // The hold icon turns the temporary hold (1) into a permanent one (2); it then hides, and
        // the cancel icon appears.
        s.mIvSetHold.performClick();
        waitUntil(() -> "2".equals(service.getState(DEVICE, "hold")));
        settle();
        assertEquals(View.INVISIBLE, s.mIvSetHold.getVisibility());
        assertEquals(s.getString(R.string.hold), s.mTvCurrentMode.getText().toString());
        assertEquals(View.VISIBLE, s.mIvSetCancel.getVisibility());

        // Cancel returns hold to 0, and the first part of hold_temp goes back to the schedule's
        // 75.
        s.mIvSetCancel.performClick();
        waitUntil(() -> "0".equals(service.getState(DEVICE, "hold")));
        assertEquals("75-68", service.getState(DEVICE, "hold_temp"));
        settle();
        assertEquals("Until Tue 5:30 pm", s.mTvCurrentMode.getText().toString());
        assertEquals(View.INVISIBLE, s.mIvSetCancel.getVisibility());
        assertEquals("75°", s.mTvCurrentTemporaryTempCool.getText().toString());
    }

    @Test
    public void setpointBelowTheLowerLimitStopsAtTheLimit() throws Exception {
        // Narrower limits are set before opening, so the screen reads them with the first status.
        service.setState(DEVICE, "temp_high", "86");
        service.setState(DEVICE, "temp_low", "50");
        SetDeviceActivity s = openDevice();
        s.mTvCurrentTemp.performClick();
        idle();
        s.mNumberPicker.scrollToIndex(s.temperatureValues.indexOf("47"));
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        waitUntil(() -> "1".equals(service.getState(DEVICE, "hold")));
        // 47 is below temp_low 50, so the stored value is clamped to 50 while the second part
        // stays 68.
        assertEquals("50-68", service.getState(DEVICE, "hold_temp"));
        settle();
        assertEquals("50°", s.mTvCurrentTemporaryTempCool.getText().toString());
    }

    @Test
    public void locksKeypadWithNewCodeAndUnlocksWithIt() throws Exception {
        SetDeviceActivity s = openDevice();
        s.mIvSetUnlock.performClick();
        waitUntil(() -> s.mTvSetCode.getVisibility() == View.VISIBLE);
        Map<String, String> lock = service.lastParams("/tj610/device_lock.html");
        // Type 0 locks, with a code the app generates: four digits, the first not zero.
        assertEquals("0", lock.get("type"));
        assertTrue(lock.get("code").matches("[1-9][0-9]{3}"));
        assertEquals("Code:" + lock.get("code"), s.mTvSetCode.getText().toString());
        assertEquals(R.drawable.sele_set_lock, icon(s.mIvSetUnlock));

        // The second tap unlocks: type 1 with the same code, after which the service holds an
        // empty code.
        s.mIvSetUnlock.performClick();
        waitUntil(() -> s.mTvSetCode.getVisibility() != View.VISIBLE);
        Map<String, String> unlock = service.lastParams("/tj610/device_lock.html");
        assertEquals("1", unlock.get("type"));
        assertEquals(lock.get("code"), unlock.get("code"));
        assertEquals("", service.getState(DEVICE, "code"));
        assertEquals(R.drawable.sele_set_unlock, icon(s.mIvSetUnlock));
    }

    @Test
    public void unreadMessageBadgeStaysWithoutFirmwareUpdate() throws Exception {
        // The firmware version equals the seeded "fireware" 1.0.2, so no update is offered, while
        // the unread message still sets the badge.
        service.setFirmwareVersion(MODEL, "1.0.2");
        service.addDeviceMessage(DEVICE, "1", "Filter", "Change the filter", "", "", "");
        SetDeviceActivity s = openDevice();
        // Drawer item 3 shows the message state and item 6 the update state; the message icon
        // arrives asynchronously, so it is polled.
        waitUntil(() -> R.drawable.right_message_has == shadowOf(s.menuItems.get(3).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.sele_head_right_havemessage, icon(s.mIvHeadRight));
        assertEquals(R.drawable.right_update_b, shadowOf(s.menuItems.get(6).getDrawable()).getCreatedFromResId());
    }
}
