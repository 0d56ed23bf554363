/*
 * Checks that the location screen, opened from row 5 of the device menu, sends the GPS position
 * the service holds for the device to /device/changeGps.html when the location row is tapped. The
 * service is first seeded with a latitude and longitude, and location and storage permissions are
 * granted. The test then polls the service, not the main looper, for the saved parameters.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.bosch.tt.us.bcc100.activity.dev919.FirstFamilyTestBase;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.geofence_21.CustomMapFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class NewLocationActivityTest extends FirstFamilyTestBase {

    @Test
    public void savesShownPositionAsDeviceLocation() throws Exception {
        service.device(DEVICE).gps.put("latitude", "42.36");
        service.device(DEVICE).gps.put("longitude", "-71.06");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewLocationActivity screen = start(NewLocationActivity.class,
                menu(openDevice(), 5, NewLocationActivity.class));
        CustomMapFragment map = screen.locationFragment.mapFragment;
        // Waits until the map fragment shows the seeded latitude, so the tap below saves that
        // position.
        waitUntil(() -> "42.36".equals(map.gpsLatitude));

        map.mRlLocation.performClick();
        // The reply goes on to draw the device marker on the phone's Google map, which does not run here:
        // the main looper is left alone and only the service is watched.
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to ten seconds in 20 ms sleeps; if the request never arrives, saved is null
        // and the first get below throws.
        while (service.lastParams("/device/changeGps.html") == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Map<String, String> saved = service.lastParams("/device/changeGps.html");
        assertEquals("42.36", saved.get("latitude"));
        assertEquals("-71.06", saved.get("longitude"));
        assertEquals(DEVICE, saved.get("device_id"));
    }
}
