// Stand-in for LitePal (org.litepal.LitePal), which no registry here serves: opens the app's SQLite
// database through SQLiteOpenHelper. Tables are made from the entity classes when they are first used.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LitePal {

    /**
     * The name and version are fixed here, so onUpgrade never runs; LitePal reads both from
     * assets/litepal.xml.
     */
    private static final String DATABASE_NAME = "litepal.db";
    private static final int DATABASE_VERSION = 1;

    private static Context context;
    private static SQLiteOpenHelper helper;

    public static void initialize(Context ctx) {
        synchronized (LitePal.class) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            helper = null;
        }
    }

    public static SQLiteDatabase getDatabase() {
        synchronized (LitePal.class) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(context) was not called");
            }
            if (helper == null) {
                helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                        // Tables are created per entity class on first use (DataSupport).
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                };
            }
            return helper.getWritableDatabase();
        }
    }
}
