/*
 * SQLite helper for geofencing.db at schema version 1, holding an events table with an
 * autoincrement id, event date, event type and place name. Android calls onCreate on first open
 * and onUpgrade when the version number rises. Both methods keep the database they are given in
 * the database field.
 */
package app.geofence.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GeofenceDbHelper extends SQLiteOpenHelper {
    public SQLiteDatabase database;

    public GeofenceDbHelper(Context applicationContext) {
        super(applicationContext, "geofencing.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String query;
        query = "CREATE TABLE 'events' ( '_id' INTEGER PRIMARY KEY AUTOINCREMENT, 'event_date' " +
            "DATETIME," + "" +
            "'event_type' VARCHAR ( 200 )," + "'place_name' VARCHAR ( 200 )" + ")";
        database = sqLiteDatabase;
        database.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        String query;
        // An upgrade drops the table, losing all stored events, and then recreates it with the
        // same schema.
        query = "DROP TABLE IF EXISTS events";
        sqLiteDatabase.execSQL(query);
        query = "CREATE TABLE 'events' ( '_id' INTEGER PRIMARY KEY AUTOINCREMENT, 'event_date' " +
            "DATETIME," + "" +
            "'event_type' VARCHAR ( 200 )," + "'place_name' VARCHAR ( 200 )" + ")";
        database = sqLiteDatabase;
        database.execSQL(query);
    }
}
