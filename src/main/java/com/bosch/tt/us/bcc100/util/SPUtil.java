/*
 * Wraps one private SharedPreferences file, LIBRARY_SPF, with static helpers that choose the typed
 * getter or setter from the runtime class of the value passed in. Every write goes through
 * ApplyHelper.applyOrCommit, which uses Editor.apply when reflection finds it and commit
 * otherwise. Each call opens the same file name again, so values written by put, remove or clear
 * are what get, contains and getAll read back.
 */
package com.bosch.tt.us.bcc100.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 用于存储简单数据类型的数据
 */
public class SPUtil {
    public static final String FILE_NAME = "LIBRARY_SPF";

    /**
     * Only String, Integer, Boolean, Float and Long values are stored. Any other type, including
     * null, leaves the editor empty, so the save that follows writes nothing for this key.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }

        ApplyHelper.applyOrCommit(editor);
    }

    /**
     * The type of defaultObject decides which getter runs, so it must match the type that put
     * stored. Any default that is not a String, Integer, Boolean or Float is cast to Long at the
     * last line.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }

        return sp.getLong(key, (Long) defaultObject);
    }

    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        ApplyHelper.applyOrCommit(editor);
    }

    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        ApplyHelper.applyOrCommit(editor);
    }

    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    public static class ApplyHelper {
        public static final Method applyMethod;

        static {
            Method m;
            try {
                m = SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                m = null;
            }
            applyMethod = m;
        }

        /**
         * If apply was found but invoking it throws one of the three caught exceptions, execution
         * falls through to commit, so the editor's changes are still written.
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (InvocationTargetException unused) {
            } catch (IllegalAccessException unused) {
            } catch (IllegalArgumentException unused) {
            }
            editor.commit();
        }
    }
}
