/*
 * Handles geofence transition intents on the IntentService worker thread. Each enter, exit or
 * dwell event is looked up in the shared PlaceRegistry map, stored as a row in the events table,
 * and shown as a system notification. Events carrying an error code, or with any other transition
 * type, are dropped before anything is written.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.geofence_21;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bosch.tt.us.bcc100.R;
import app.geofence.GeofencePlace;
import app.geofence.PlaceRegistry;
import app.geofence.db.GeofenceDbHelper;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.Date;
import java.util.HashMap;

public class GeofenceReceiver extends IntentService {

    /**
     * The name passed to super names the worker thread that runs onHandleIntent.
     */
    public GeofenceReceiver() {
        super("GeofenceReceiver");
    }

    @Override
    public void onHandleIntent(Intent intent) {

        if (intent == null) {
            return;
        }
        GeofencingEvent geofenceEvent = GeofencingEvent.fromIntent(intent);
        // Any error code other than -1 ends handling, so a failed event is neither stored nor
        // shown.
        if (geofenceEvent.getErrorCode() != -1) {
            Log.d("lstech.aos.debug", "Error GeofenceReceiver.onHandleIntent");
            return;
        }
        int transitionType = geofenceEvent.getGeofenceTransition();
        Log.d("lstech.aos.debug", "GeofenceReceiver : Transition -> " + transitionType);
        // Only transition values 1, 2 and 4 go on. The switches below map them to enter, exit and
        // dwell text.
        if (transitionType != 1 &&
                transitionType != 4 &&
                transitionType != 2) {
            return;
        }
        // One event can name several geofences, and each one gets its own row and notification.
        for (Object o : geofenceEvent.getTriggeringGeofences()) {
            // Request ids are the registry keys, so a place must be registered under the same id
            // it was requested with.
            HashMap<String, GeofencePlace> places = PlaceRegistry.instance.places;
            Geofence geofence = (Geofence) o;
            String requestId = geofence.getRequestId();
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
            String strDate = DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()).toString();

            Context context = getApplicationContext();
            String[] FROM = { "_id",
                    "event_type", "event_date", "place_name" };
            // A helper and database are opened and closed for each geofence, so no connection
            // outlives one loop pass.
            SQLiteOpenHelper mHelper = new GeofenceDbHelper(context);
            // 获得数据库对象
            SQLiteDatabase db = mHelper.getWritableDatabase();
              ContentValues values = new ContentValues();
                // 按列设置字段数据
                values.put("event_type", strEvent);
                values.put("event_date", strDate);
                // The row stores the request id, not the display name used in the log and the
                // notification.
                values.put("place_name", requestId);

                // 插入数据库
                db.insert("events", null, values);

            db.close();
            mHelper.close();
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The place name fills the format placeholder in the enter, dwell or exit string
            // resource.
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

            String channelId = "geofence";
            // Notification channels exist only from Android O on. Creating an id that already
            // exists keeps the existing channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                        getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            builder.setSmallIcon(R.drawable.ic_launcher);
              builder.setContentTitle(getString(R.string.app_name));
            builder.setContentText(notificationText);
            builder.setAutoCancel(true);
            Notification notification;
            notification=  builder.build();

          // The light, sound and vibration defaults are added to the built Notification, not
          // through the builder.
          notification.defaults |= Notification.DEFAULT_LIGHTS;
		  notification.defaults |= Notification.DEFAULT_SOUND;
		  notification.defaults |= Notification.DEFAULT_VIBRATE;

            // Every notification uses id 20, so a newer geofence notice replaces the previous one
            // instead of stacking.
            notificationManager.notify(20, notification);
        }
    }
}
