/*
 * Checks the keypad lock on the second-family device screen. Tapping the unlock icon sends a lock
 * request with a four-digit code whose first digit is 1 to 9, and shows the lock icon. Tapping the
 * lock icon sends type 0 with the same code, shows the unlock icon again and clears lock at the
 * service.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

/** Keypad lock with a fresh 4-digit code, and unlock with the same code. */
public class KeypadLockTest extends LppDeviceTestBase {

    @Test
    public void locksThenUnlocksWithTheSameCode() throws Exception {
        BriroTecDeviceActivity screen = openFromList();

        SetpointHoldTest.tap(screen.mIvSetUnlock);
        waitUntil(() -> screen.mIvSetLock.getVisibility() == View.VISIBLE);
        assertEquals("1", service.getState(MAC, "lock"));
        String code = service.lastParams("/tj610/device_lock.html").get("code");
        // The code is the assertion message, so a failing value is shown.
        assertTrue(code, code.matches("[1-9][0-9]{3}"));

        SetpointHoldTest.tap(screen.mIvSetLock);
        waitUntil(() -> screen.mIvSetUnlock.getVisibility() == View.VISIBLE);
        assertEquals("0", service.getState(MAC, "lock"));
        assertEquals("0", service.lastParams("/tj610/device_lock.html").get("type"));
        assertEquals(code, service.lastParams("/tj610/device_lock.html").get("code"));
    }
}
