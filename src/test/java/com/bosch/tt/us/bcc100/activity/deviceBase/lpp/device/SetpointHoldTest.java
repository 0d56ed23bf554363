/*
 * Drives the device screen through a full setpoint cycle: the heat setpoint is raised on the
 * wheel, the delayed send reaches the service, then Permanent Hold is set and cancelled. Each step
 * waits until the service state and the screen agree before the next tap, so the taps have to run
 * in the order shown.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Setpoint from the wheel (auto keeps the offset), sent 2 s after it stops; permanent hold; resume schedule. */
public class SetpointHoldTest extends LppDeviceTestBase {

    @Test
    public void wheelHoldsTheSetpointThenPermanentHoldThenResume() throws Exception {
        // In auto the two setpoints must stay at least the offset apart, and hold_temp lists cool
        // first, then heat.
        service.setState(MAC, "mode", "3");        // auto, setpoints 76 (cool) / 70 (heat), offset 3
        service.setState(MAC, "power", "1");
        service.setState(MAC, "hold_temp", "76-70");
        BriroTecDeviceActivity screen = openFromList();

        tap(screen.mIvSetChangeHeat);
        assertEquals(View.VISIBLE, screen.mNumberPicker.getVisibility());
        screen.mNumberPicker.scrollToIndex(screen.tempValues.indexOf("75"));
        // The wheel rolls for 0.3 s and then 1.6 s more pass, so it is still 0.4 s short of the 2
        // s send delay and nothing may have reached the temperature endpoint yet.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS); // the wheel rolls 0.3 s
        assertEquals("75°", screen.mTvCurrentTemporaryTempHeat.getText().toString());
        // Heat 75 plus offset 3 is 78, which is above the old cool setpoint of 76, so cool is
        // raised to 78.
        assertEquals("78°", screen.mTvCurrentTemporaryTempCool.getText().toString()); // pushed up by the offset
        assertNull(service.lastParams("/tj610/temp.html"));

        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // 2 s after the wheel stopped
        // Cool comes first here too: 78, then 75.
        waitUntil(() -> "78-75".equals(service.getState(MAC, "hold_temp")));
        assertEquals("1", service.getState(MAC, "hold"));
        waitUntil(() -> screen.mIvSetHold.getVisibility() == View.VISIBLE && screen.mIvSetHold.isEnabled());

        tap(screen.mIvSetHold);
        waitUntil(() -> "2".equals(service.getState(MAC, "hold")) && screen.mPbProgress.getVisibility() != View.VISIBLE);
        assertEquals("Permanent Hold", screen.mTvCurrentMode.getText().toString());

        tap(screen.mIvSetCancel);
        waitUntil(() -> "0".equals(service.getState(MAC, "hold")) && screen.mPbProgress.getVisibility() != View.VISIBLE);
        assertTrue(screen.mTvCurrentMode.getText().toString().startsWith("Until Wed"));
    }

    /** A user can only tap what is shown and enabled. */
    static void tap(View v) {
        // A user can't tap a view that is hidden or disabled, so these checks come before the
        // click; idle() then runs the work the click posted.
        assertEquals(View.VISIBLE, v.getVisibility());
        assertTrue(v.isEnabled());
        v.performClick();
        idle();
    }
}
