package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.geofence_21;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;
import android.os.Parcel;
import android.text.format.DateFormat;
import android.util.Log;

import b.g.e.h_2;

import com.bosch.tt.us.bcc100.R;
import app.geofence.GeofencePlace;
import app.geofence.PlaceRegistry;
import app.geofence.db.GeofenceDbHelper;

import e.i.a.b.h.f.b0;
import e.i.a.b.i.b_2;
import e.i.a.b.i.d_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Runs on an IntentService worker thread, so intents are handled one at a time and the database
 * writes below run off the main thread.
 */
public class GeofenceReceiver extends IntentService {

    public GeofenceReceiver() {
        super("GeofenceReceiver");
    }

    @Override
    public void onHandleIntent(Intent intent) {

        if (intent == null) {
            return;
        }
        // Rebuild the geofencing event from the intent extras
        int errorCode = intent.getIntExtra("gms_error_code", -1);
        int eventTransition = intent.getIntExtra("com.google.android.location.intent.extra.transition", -1);
        // Only 1, 2 and 4 are kept. Any other value becomes -1, which makes the transition check
        // below return early.
        if (eventTransition != 1 && eventTransition != 2 && eventTransition != 4) {
            eventTransition = -1;
        }
        // Each list entry is a marshalled Parcel as a byte array. A missing extra leaves the list
        // null, not empty.
        ArrayList serializedGeofences = (ArrayList) intent.getSerializableExtra("com.google.android.location.intent.extra.geofence_list");
        ArrayList<b_2> geofenceList;
        if (serializedGeofences == null) {
            geofenceList = null;
        } else {
            geofenceList = new ArrayList<>(serializedGeofences.size());
            int size = serializedGeofences.size();
            for (int i = 0; i < size; i++) {
                byte[] bytes = (byte[]) serializedGeofences.get(i);
                Parcel parcel = Parcel.obtain();
                parcel.unmarshall(bytes, 0, bytes.length);
                // unmarshall leaves the read position at the end of the data, so it must be reset
                // before the geofence is read back.
                parcel.setDataPosition(0);
                b0 parcelableGeofence = b0.CREATOR.createFromParcel(parcel);
                // The geofence object is already built at this point, so the parcel can be
                // returned to the pool.
                parcel.recycle();
                geofenceList.add(parcelableGeofence);
            }
        }
        Location triggeringLocation = (Location) intent.getParcelableExtra("com.google.android.location.intent.extra.triggering_location");
        d_2 geofenceEvent = new d_2(errorCode, eventTransition, geofenceList, triggeringLocation);
        // -1 is also the default when the error extra is absent, so only an explicit other code
        // drops the event.
        if (geofenceEvent.a != -1) {
            Log.d("lstech.aos.debug", "Error GeofenceReceiver.onHandleIntent");
            return;
        }
        int transitionType = geofenceEvent.b;
        Log.d("lstech.aos.debug", "GeofenceReceiver : Transition -> " + transitionType);
        if (transitionType != 1 &&
                transitionType != 4 &&
                transitionType != 2) {
            return;
        }
        // Each geofence in the event gets its own database row and notification.
        for (Object o : geofenceEvent.c) {
            HashMap<String, GeofencePlace> places = PlaceRegistry.registry.places;
            b0 geofence = (b0) o;
            String requestId = geofence.j;
            // The request id is the key into the registry, and the display name used in the
            // notifications comes from that entry.
            GeofencePlace place = places.get(requestId);
            String strEvent = "";
            switch (transitionType) {
                case 1:
                  strEvent = "设备进入地理围栏";
                    break;
                case 2:
                  strEvent = "退出地理围栏";
                    break;
                case 4:
                  strEvent = "停留在地理围栏中";
                    break;
            }
            Log.d("地理围栏监听",place.name+"---"+strEvent);
            String strDate = DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()).toString();

            Context context = getApplicationContext();
            String[] FROM = { "_id",
                    "event_type", "event_date", "place_name" };
            // The helper and database are opened and closed once per geofence inside this loop.
            SQLiteOpenHelper mHelper = new GeofenceDbHelper(context);
            // 获得数据库对象
            SQLiteDatabase db = mHelper.getWritableDatabase();
              ContentValues values = new ContentValues();
                // 按列设置字段数据
                values.put("event_type", strEvent);
                values.put("event_date", strDate);
                // This column holds the request id, not the place's display name.
                values.put("place_name", requestId);

                // 插入数据库
                db.insert("events", null, values);

            db.close();
            mHelper.close();
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Object[] args = { place.name };

            String notificationText = "";
            switch (transitionType) {
                case 1:
                    notificationText = String.format(getString(R.string.geofence_enter), args);
                    break;
                case 4:
                    notificationText = String.format(getString(R.string.geofence_dwell), args);
                    break;
                case 2:
                    notificationText = String.format(getString(R.string.geofence_exit), args);
                    break;
            }
            Log.d("lstech.aos.debug", notificationText);

            h_2 builder = new h_2(this, null);
            builder.O.icon = R.drawable.ic_launcher ;
              builder.b(getString(R.string.app_name));
            builder.a(notificationText);
            builder.a(Notification.FLAG_AUTO_CANCEL, true);
            Notification notification;
            notification=  builder.a();

          // These defaults are OR-ed onto the built notification, so any defaults the builder
          // already set are kept.
          notification.defaults |= Notification.DEFAULT_LIGHTS;
		  notification.defaults |= Notification.DEFAULT_SOUND;
		  notification.defaults |= Notification.DEFAULT_VIBRATE;

            // The id is always 20, so each notification replaces the previous one. When one event
            // has several geofences, only the last one stays visible.
            notificationManager.notify(20, notification);
        }
    }
}
