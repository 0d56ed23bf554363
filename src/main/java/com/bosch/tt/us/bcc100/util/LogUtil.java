package com.bosch.tt.us.bcc100.util;

import android.util.Log;

/**
 * Info-level logging. A tag given as an object is replaced by its class's simple name; a null
 * message is logged as "null" instead of making android.util.Log throw.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(Object tag, String msg) {
        i(tag == null ? "null" : tag.getClass().getSimpleName(), msg);
    }
}
