/*
 * Works through the three tabs of the device settings: screen, date and time, and device info.
 * Each tap has to be answered in the service's device state before the next, so the checks wait on
 * the service and not on the screen alone. The device info must be posted as a sticky event before
 * the screen starts, and the versions set on SystemBean decide whether the update button is
 * offered.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.deviceSetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.LppSettingsTestBase;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.SendDeviceInfoBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.popup.DateWheelPopup;
import standin.CloudService;

public class DeviceSettingsActivityTest extends LppSettingsTestBase {

    @Test
    public void screenDateTimeAndDeviceInfoAreShownAndChangedOnTheDevice() throws Exception {
        CloudService.Device device = service.device(MAC);
        device.city = "Springfield";
        device.hardVersion = "B2";
        // The released 1.1.0 against 1.0.2 on the device is what makes the update button show
        // further down.
        SystemBean.getInstance().setSystemVersion("1.1.0"); // as the device screen's version check leaves it
        SystemBean.getInstance().setdVersion("1.0.2");
        // Posted as sticky before start so the screen finds it when it subscribes.
        EventBusUtils.postSticky(new SendDeviceInfoBean(Utils.saveJson(status, MODEL)));
        DeviceSettingsActivity settings = start(DeviceSettingsActivity.class, intent(DeviceSettingsActivity.class));

        // Screen: brightness, screen-off time, screensaver, keypad lock
        ScreenFragment screen = settings.screenFragment;
        screen.llHight.performClick();
        // The high brightness row stores level 2.
        waitUntil(() -> "2".equals(device.state.get("screen_level")));
        screen.llMin3.performClick();
        // The 3-minute row stores screen_time 2.
        waitUntil(() -> "2".equals(device.state.get("screen_time")));
        screen.ivSelEnable.performClick();
        // The screensaver choice must reach both the service and the local database entry.
        waitUntil(() -> "1".equals(device.state.get("s_idle")) && "1".equals(Utils.getDatabaseEntry().getS_idle()));
        assertEquals("2", Utils.getDatabaseEntry().getScreen_level());
        screen.ivDeviceLook.performClick();
        waitUntil(() -> "1".equals(device.state.get("lock")));

        // Date and time: the device's 14:07 in 12 h; noon picked; 24 h; a new day; automatic
        DateTimeFragment clock = settings.dateTimeFragment;
        // 14:07 in 12-hour form is 2:07 with PM.
        assertEquals("2:07", clock.tvNowTime.getText().toString());
        assertEquals(Utils.getString(R.string.PM), clock.tvTimeUnit.getText().toString());
        clock.ntvNowTime.performClick();
        // 12:30 is still PM, and the date part of datetime stays 2024-03-05.
        clock.timePicker.timePicker.setCurrentHour(12);
        clock.timePicker.timePicker.setCurrentMinute(30);
        clock.timePicker.okButton.performClick();
        waitUntil(() -> "2024-03-05 12:30:00".equals(device.state.get("datetime")));
        waitUntil(() -> "12:30".equals(clock.tvNowTime.getText().toString()));
        assertEquals(Utils.getString(R.string.PM), clock.tvTimeUnit.getText().toString());
        clock.ivSelTimeType.performClick();
        waitUntil(() -> "1".equals(device.state.get("is24h")));
        // In 24-hour form the AM/PM label is hidden.
        waitUntil(() -> clock.tvTimeUnit.getVisibility() == View.GONE);
        settle();
        clock.mInflate.findViewById(R.id.ll_set_day_time).performClick();
        DateWheelPopup day = (DateWheelPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Items count from day 1, so item 9 is day 10; the time 12:30 is kept.
        day.dayWheel.setCurrentItem(9);
        day.dismiss();
        waitUntil(() -> "2024-03-10 12:30:00".equals(device.state.get("datetime")));
        waitUntil(() -> "March 10 2024".equals(clock.tvMuthYear.getText().toString()));
        clock.ivSetAutomatically.performClick();
        waitUntil(() -> "1".equals(device.state.get("auto_time")));

        // Device info and its update button (the device runs 1.0.2, 1.1.0 is out)
        DeviceInfoFragment info = settings.deviceInfoFragment;
        waitUntil(() -> "1.0.2".equals(info.tvSwVersion.getText().toString()));
        assertEquals("Springfield", info.tvGeoLocation.getText().toString());
        assertEquals("B2", info.tvHdVersion.getText().toString());
        assertEquals(MAC, info.tvMacId.getText().toString());
        assertEquals(View.VISIBLE, info.mBtnUpdate.getVisibility());
        info.mBtnUpdate.performClick();
        // The button hides once one update request has reached the service.
        waitUntil(() -> info.mBtnUpdate.getVisibility() == View.GONE);
        assertEquals(1, device.updateRequests);
    }
}
