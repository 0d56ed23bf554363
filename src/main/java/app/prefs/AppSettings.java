package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.bosch.tt.us.bcc100.util.Utils;

import e.k.a.a_2;
import e.k.a.b_2;
import e.k.a.c_2;
import e.k.a.d_2;

import java.util.Arrays;

/**
 * Static holder for one lazily opened "setting" preferences file and one lazily built client;
 * every member is static and shared process-wide.
 */
public class AppSettings {
    public static SharedPreferences prefs;
    public static b_2 client;

    /**
     * The first Context passed opens the file and later calls reuse it, whatever Context they
     * pass. Mode 0 is MODE_PRIVATE.
     */
    public static SharedPreferences getPrefs(Context context){
        if (prefs==null){
            prefs= context.getSharedPreferences("setting", 0);
        }
        return prefs;
    }

    /**
     * Builds the client only once; later calls do nothing. Must run before enqueue, enqueueAll or
     * isRunning, which all go through checkInit.
     */
    public static void initClient(Context context) {
        if (client == null) {
            client = new b_2(context, new a_2(), new c_2());
        }
    }

    public static boolean getBoolean2(Context context,String key,boolean value){

        return getPrefs(context).getBoolean(key,value);
    }

    public static void putString(String key, String val){
        putString(Utils.getContext(), key, val);
    }

    public static void putBoolean(String key, boolean value){

        // commit() writes synchronously, so the calling thread waits for the disk write.
        SharedPreferences.Editor editor = getPrefs(Utils.getContext()).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putString(Context context, String key, String value){

        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key,value);
        editor.commit();
    }

    public static String getString2(String key, String val){

        return getString4(Utils.getContext(), key, val);
    }

    public static void putInt(Context context, String key, int value){
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(key,value);
        editor.commit();
    }

    /**
     * Returns an empty string when the key is absent.
     */
    public static String getString3(String key){
        return getString4(Utils.getContext(), key, "");
    }

    public static void enqueue(e.k.a.k.e.b_2 listener, String permission) {
        checkInit();
        client.a(listener, permission, new d_2());
    }

    public static boolean isRunning() {
        checkInit();
        return client.f.get();
    }

    public static String getString4(Context context,String key,String value){

        return getPrefs(context).getString(key,value);
    }

    /**
     * Returns -1 when the key is absent.
     */
    public static int getInt3(Context context,String key){

        return  getInt2(context,key,-1);
    }

    /**
     * With no permissions passed, the client receives an empty list.
     */
    public static void enqueueAll(e.k.a.k.d.c_2 callback, String... permissions) {
        checkInit();
        client.a(callback, Arrays.asList(permissions), new d_2());
    }

    public static int getInt2(Context context,String key,int value){

        return  getPrefs(context).getInt(key,value);
    }

    public static Long getLong2(Context context,String key,long value){

        return  getPrefs(context).getLong(key,value);
    }

    public static void enqueue(e.k.a.k.d.c_2 callback) {
        checkInit();
        client.a(callback, new d_2());
    }

    public static void enqueue(e.k.a.k.e.b_2 listener) {
        checkInit();
        client.a(listener, new d_2());
    }

    /**
     * Throws NullPointerException until initClient has run.
     */
    public static void checkInit() {
        if (client == null) {
            throw new NullPointerException("context == null \n Must call \"initialize\" on Dexter");
        }
    }
}
