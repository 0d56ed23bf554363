/*
 * Drives NewDateAndTimeActivity, opened from menu row 4 of a first-family device whose clock first
 * reads 2:07 PM on March 05 2024. The main test switches to 24-hour time, sets the time through
 * the popup, sets the day through the wheel and then turns on automatic time, checking the device
 * state on the service after each step. The other two tests check that noon reads as 12 PM and
 * that a failed switch to automatic time leaves the time editable.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.dev919.FirstFamilyTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.popup.DateWheelPopup;

public class NewDateAndTimeActivityTest extends FirstFamilyTestBase {

    @Test
    public void switchesClockFormatSetsTimeAndDateThenAutomaticTime() throws Exception {
        NewDateAndTimeActivity screen = start(NewDateAndTimeActivity.class,
                menu(openDevice(), 4, NewDateAndTimeActivity.class));
        assertEquals("2:07", screen.tvNowTime.getText().toString());
        assertEquals(screen.getString(R.string.PM), screen.tvTimeUnit.getText().toString());
        assertEquals("March 05 2024", screen.tvMuthYear.getText().toString());

        screen.ivSelTimeType.performClick();
        // A d_hour of 1 marks 24-hour time, and the date format MDY is sent with it. The same 2:07
        // PM then reads 14:07.
        waitUntil(() -> "1".equals(service.getState(DEVICE, "d_hour")));
        assertEquals("MDY", service.lastParams("/tj610/date_format.html").get("format"));
        assertEquals("14:07", screen.tvNowTime.getText().toString());

        screen.ntvNowTime.performClick();
        screen.timePopup.timePicker.setCurrentHour(9);
        screen.timePopup.timePicker.setCurrentMinute(30);
        screen.timePopup.okButton.performClick();
        // Setting the time by hand also turns auto_time off on the device.
        waitUntil(() -> "2024-03-05 09:30:00".equals(service.getState(DEVICE, "datetime")));
        assertEquals("0", service.getState(DEVICE, "auto_time"));
        waitUntil(() -> "09:30".equals(screen.tvNowTime.getText().toString()));
        settle();

        screen.mLlSetDayTime.performClick();
        DateWheelPopup wheel = (DateWheelPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Wheel item 8 moves the date from the 5th to the 9th, a Saturday, so item 0 is day 1.
        wheel.dayWheel.setCurrentItem(8);
        wheel.dismiss();
        waitUntil(() -> "2024-03-09 09:30:00".equals(service.getState(DEVICE, "datetime")));
        settle();
        assertEquals("March 09 2024", screen.tvMuthYear.getText().toString());
        assertEquals("Saturday", screen.tvWeek.getText().toString());

        screen.ivSetAutomatically.performClick();
        waitUntil(() -> "1".equals(service.getState(DEVICE, "auto_time")));
        screen.ntvNowTime.performClick();
        // With automatic time on, tapping the time no longer shows the popup.
        assertEquals(false, screen.timePopup.isShowing());
    }

    @Test
    public void noonReadsTwelvePm() throws Exception {
        // 12:40 must read 12:40 with PM, not 0:40.
        service.setState(DEVICE, "datetime", "2024-03-05 12:40:00");
        NewDateAndTimeActivity screen = start(NewDateAndTimeActivity.class,
                menu(openDevice(), 4, NewDateAndTimeActivity.class));
        assertEquals("12:40", screen.tvNowTime.getText().toString());
        assertEquals(screen.getString(R.string.PM), screen.tvTimeUnit.getText().toString());
    }

    @Test
    public void failedAutomaticTimeSwitchLeavesTheTimeEditable() throws Exception {
        NewDateAndTimeActivity screen = start(NewDateAndTimeActivity.class,
                menu(openDevice(), 4, NewDateAndTimeActivity.class));
        // With the device offline, the automatic-time switch fails, so the time popup still opens
        // and the shown time stays 2:07.
        service.setOnline(DEVICE, false);
        screen.ivSetAutomatically.performClick();
        settle();
        screen.ntvNowTime.performClick();
        assertTrue(screen.timePopup.isShowing());
        assertEquals("2:07", screen.tvNowTime.getText().toString());
    }
}
