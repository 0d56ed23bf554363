/*
 * Keeps one SharedPreferences file, "setting", behind static read and write helpers, and forwards
 * permission calls to Dexter. Every preference helper goes through getPrefs, which opens the file
 * once and caches the handle in the shared static field. Overloads without a Context fall back to
 * Utils.getContext(). Writes call commit(), so each put finishes writing on the calling thread
 * before it returns.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.bosch.tt.us.bcc100.util.Utils;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.Arrays;

/**
 * Static holder for one lazily opened "setting" preferences file, with static calls into
 * Dexter's permission requests; every member is static and shared process-wide.
 */
public class AppSettings {
    /**
     * Null until the first getPrefs call. Because it is public and non-final, any code can read or
     * replace the cached handle.
     */
    public static SharedPreferences prefs;

    /**
     * The first Context passed opens the file and later calls reuse it, whatever Context they
     * pass.
     */
    public static SharedPreferences getPrefs(Context context){
        if (prefs==null){
            prefs= context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Initializes Dexter only once; later calls do nothing. Must run before checkPermission,
     * checkPermissions or isRequestOngoing, which throw NullPointerException until it has.
     */
    public static void initialize(Context context) {
        Dexter.initialize(context);
    }

    public static boolean getBoolean(Context context,String key,boolean value){

        // Returns the passed default when the key is absent. SharedPreferences throws
        // ClassCastException if the key holds a value that is not a boolean.
        return getPrefs(context).getBoolean(key,value);
    }

    public static void putString(String key, String val){
        // Does the same write as the Context overload, using the application-wide context from
        // Utils.
        putString(Utils.getContext(), key, val);
    }

    public static void putBoolean(String key, boolean value){

        SharedPreferences.Editor editor = getPrefs(Utils.getContext()).edit();
        editor.putBoolean(key, value);
        // commit() returns whether the write succeeded, but that result is not read here.
        editor.commit();
    }

    public static void putString(Context context, String key, String value){

        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key,value);
        editor.commit();
    }

    public static String getString(String key, String val){

        return getString(Utils.getContext(), key, val);
    }

    public static void putInt(Context context, String key, int value){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(key,value);
        editor.commit();
    }

    public static String getString(String key){
        // A missing key reads as an empty string rather than null.
        return getString(Utils.getContext(), key, "");
    }

    public static void checkPermission(PermissionListener listener, String permission) {
        Dexter.checkPermission(listener, permission);
    }

    public static boolean isRequestOngoing() {
        return Dexter.isRequestOngoing();
    }

    public static String getString(Context context,String key,String value){

        return getPrefs(context).getString(key,value);
    }

    public static int getInt(Context context,String key){

        // A missing key reads as -1.
        return  getInt(context,key,-1);
    }

    public static void checkPermissions(MultiplePermissionsListener callback, String... permissions) {
        // The varargs array becomes a fixed-size list backed by that same array.
        Dexter.checkPermissions(callback, Arrays.asList(permissions));
    }

    public static int getInt(Context context,String key,int value){

        return  getPrefs(context).getInt(key,value);
    }

    public static Long getLong(Context context,String key,long value){

        // The primitive long from SharedPreferences is boxed into the Long return type.
        return  getPrefs(context).getLong(key,value);
    }

    public static void continuePendingRequestsIfPossible(MultiplePermissionsListener callback) {
        Dexter.continuePendingRequestsIfPossible(callback);
    }

    public static void continuePendingRequestIfPossible(PermissionListener listener) {
        Dexter.continuePendingRequestIfPossible(listener);
    }
}
