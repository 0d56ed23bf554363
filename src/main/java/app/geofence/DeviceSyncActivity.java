package app.geofence;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;

import b.b.k.m;

import app.prefs.AppSettings;

import e.k.a.h_2;
import e.k.a.i_2;

import java.util.List;

public class DeviceSyncActivity extends m {

    public static boolean sActive;

    public e.k.a.k.d.c_2 listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built and queued in onCreate, so callbacks may arrive at any point after creation.
        listener = new e.k.a.k.d.a_2(new SyncListenerImpl());
        AppSettings.enqueue(listener);
    }

    /**
     * Relays results to the hooks: onPostSync once per entry of result.a, onPreSync once per entry
     * of result.b, onSyncComplete once per request callback.
     */
    public class SyncListenerImpl implements e.k.a.k.d.c_2 {
        @Override
        public void a(h_2 result) {
            for (e.k.a.k.b_2 location : result.a) {
                location.a();
                DeviceSyncActivity.this.onPostSync();
            }
            for (e.k.a.k.a_2 alert : result.b) {
                alert.a();
                boolean deniedFlag = alert.b;
                DeviceSyncActivity.this.onPreSync();
            }
        }

        @Override
        public void a(List<e.k.a.k.c_2> requests, i_2 token) {
            DeviceSyncActivity.this.onSyncComplete();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onSyncComplete() {
    }

    public void onPostSync() {
    }

    public void onPreSync() {
    }
}
