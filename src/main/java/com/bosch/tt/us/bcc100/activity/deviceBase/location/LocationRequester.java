/*
 * Gets the phone's position from the platform LocationManager's network provider and passes each
 * fix to a Callback. The callback can run twice: at once with the cached fix, and later on the
 * main thread with a fresh one.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * One fix of the phone's position from the network provider: the last known one at once (when
 * there is one), then one fresh update. Without the location permission nothing is delivered.
 */
public class LocationRequester {

    /**
     * Receives each fix; the default does nothing.
     */
    public static class Callback {
        public void onLocation(Location location) {
        }
    }

    public void requestLocation(Context context, final Callback callback) {
        // context must supply the location system service.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Returns null when the provider has no cached fix. In that case only the later update
            // reaches the callback.
            Location last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (last != null) {
                callback.onLocation(last);
            }
            // Looper.getMainLooper delivers the fresh fix on the main thread, whatever thread
            // called requestLocation.
            manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    callback.onLocation(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // A missing permission (SecurityException) or an unknown provider
            // (IllegalArgumentException) is only printed. If the first call throws, no update is
            // requested.
            e.printStackTrace();
        }
    }
}
