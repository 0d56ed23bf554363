/*
 * Checks the firmware update screen for a device whose model is offered version 1.1.0. Row 6 of
 * the device menu and the header's right icon switch to their has-update drawables. The screen
 * opened from that row shows the model, the current version 1.0.2, the city and the device id.
 * Tapping update hides the button and records exactly one update request at the service.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.dev919.FirstFamilyTestBase;
import com.bosch.tt.us.bcc100.activity.dev919.SetDeviceActivity;

import org.junit.Test;

public class NewSystemUpdateActivityTest extends FirstFamilyTestBase {

    @Test
    public void showsFirmwareInfoAndRequestsTheUpdate() throws Exception {
        service.setFirmwareVersion(MODEL, "1.1.0");
        service.device(DEVICE).city = "Boston";
        SetDeviceActivity device = openDevice();
        // Waits both for the device info and for row 6 to show the update icon, so the header
        // assertion below sees the state after the firmware check.
        waitUntil(() -> device.deviceInfo != null && R.drawable.right_update_b_has
                == shadowOf(device.menuItems.get(6).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.sele_head_right_havemessage, shadowOf(device.mIvHeadRight.getDrawable()).getCreatedFromResId());

        NewSystemUpdateActivity screen = start(NewSystemUpdateActivity.class,
                menu(device, 6, NewSystemUpdateActivity.class));
        assertEquals(MODEL, screen.tvModel.getText().toString());
        // 1.0.2 is the device's current version, distinct from the offered 1.1.0 set above.
        assertEquals("1.0.2", screen.tvSwVersion.getText().toString());
        assertEquals("Boston", screen.tvGeoLocation.getText().toString());
        assertEquals(DEVICE, screen.tvMacId.getText().toString());
        assertEquals("New Thermostat Software Version: 1.1.0", screen.tvShowtext.getText().toString());

        screen.mBtnUpdate.performClick();
        waitUntil(() -> screen.mBtnUpdate.getVisibility() == View.GONE);
        assertEquals(1, service.device(DEVICE).updateRequests);
    }
}
