/*
 * Each search ends in one broadcast. It first takes the newest last-known fix of any enabled
 * provider; failing that, it listens to the network and GPS providers and reports the first fix,
 * or gives up after the timeout. finish() is the single exit for all of these paths: it clears the
 * timer and the listener, sends the result and then stops the service. The handler and the
 * location listener both run on the main looper, so waiting and the callbacks never race.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.geofence_21;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.bosch.tt.us.bcc100.util.LogUtil;

/**
 * Finds the phone's position once per start and broadcasts it to the map screens
 * (CustomMapFragment.BROADCAST_ACTION): extras "done" = 1, "latitude" and "longitude". When no
 * position can be had (no permission, no provider, or none within TIMEOUT_MS) it broadcasts
 * "done" = 0, which only closes the waiting dialog. The service stops itself after broadcasting.
 */
public class GeolocationService extends Service implements LocationListener {

    /**
     * Thirty seconds, counted from the moment updates are requested.
     */
    public static final long TIMEOUT_MS = 30000;

    public LocationManager locationManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True only between requesting updates and finish().
     */
    public boolean waiting;

    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            finish(null);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A start while a search is running joins that search.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!waiting) {
            requestLocation();
        }
        // If the system kills the service, it is not recreated with a null intent.
        return START_NOT_STICKY;
    }

    public void requestLocation() {
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean fine = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Either permission is enough; with neither, or with no location manager, the result is
        // done = 0 at once.
        if (locationManager == null || (!fine && !coarse)) {
            finish(null);
            return;
        }
        try {
            Location best = null;
            // Scans only enabled providers and keeps the fix with the largest getTime(); for
            // example, a network fix at time 1000 and a GPS fix at 2000 give the GPS fix.
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            if (best != null) {
                finish(best);
                return;
            }
            boolean requested = false;
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    // Zero interval and distance ask for updates as soon as possible; whichever
                    // provider delivers first wins, since finish() then removes this listener from
                    // both.
                    locationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
                    requested = true;
                }
            }
            // With both providers off there is nothing to wait for.
            if (!requested) {
                finish(null);
                return;
            }
            waiting = true;
            // Arms the fallback that reports done = 0 if no fix arrives.
            handler.postDelayed(timeoutTask, TIMEOUT_MS);
        } catch (SecurityException e) {
            e.printStackTrace();
            finish(null);
        }
    }

    public void finish(Location location) {
        waiting = false;
        // Cancelling the timer and the updates first means a late fix or timeout cannot trigger a
        // second broadcast.
        handler.removeCallbacks(timeoutTask);
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        Intent intent = new Intent(CustomMapFragment.BROADCAST_ACTION);
        // Restricted to this app's package, so only its own receivers get the position.
        intent.setPackage(getPackageName());
        if (location != null) {
            LogUtil.i("GeolocationService", "location: " + location.getLatitude() + "," + location.getLongitude());
            intent.putExtra("done", 1);
            intent.putExtra("latitude", location.getLatitude());
            intent.putExtra("longitude", location.getLongitude());
        } else {
            intent.putExtra("done", 0);
        }
        sendBroadcast(intent);
        stopSelf();
    }

    @Override
    public void onLocationChanged(Location location) {
        finish(location);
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

    @Override
    public void onDestroy() {
        // Also cleans up when the service is stopped from outside before finish() has run.
        handler.removeCallbacks(timeoutTask);
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }
}
