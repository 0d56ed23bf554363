/*
 * Static helpers for hashing, timestamp formatting and parsing, URL encoding and network-state
 * checks. The MD5 methods return 32 hex digits, or null on failure. The time methods convert
 * between seconds, milliseconds and fixed English-locale patterns. The network methods query
 * ConnectivityManager and fall back to -1 or false when the context or the network info is null.
 * No state is shared between calls.
 */
package com.bosch.tt.us.bcc100.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UtilityCommon {

    /**
     * Hashes the UTF-8 bytes of paramString with MD5 and returns 32 lowercase hex digits; any
     * exception, including one from a null argument, yields null.
     */
    public static String MD5ByLower(String paramString) {

        StringBuffer sb = new StringBuffer(32);

        try{

            MessageDigest messageDigest = MessageDigest.getInstance("MD5");

            byte[] temp = messageDigest.digest(paramString.getBytes("utf-8"));

            for (int i = 0; i < temp.length; i++){

                // OR-ing in 0x100 forces three hex digits so that substring(1,3) keeps a leading
                // zero: byte 0x0A gives 0x10A, "10a", then "0a"; byte -1 masks to 0xFF, giving
                // "1ff", then "ff".
                sb.append(Integer.toHexString((0x000000FF & temp[i]) | 0x100).substring(1,3));
            }

        }catch(Exception e){

            return null;
        }

        return sb.toString();

    }



    public static String MD5ByCapital(String paramString) {

        StringBuffer sb = new StringBuffer(32);

        try{

            MessageDigest messageDigest = MessageDigest.getInstance("MD5");

            byte[] temp = messageDigest.digest(paramString.getBytes("utf-8"));

            for (int i = 0; i < temp.length; i++){

                // Same padding trick as MD5ByLower, upper-cased before the cut: 0x0A becomes
                // "10A", then "0A".
                sb.append(Integer.toHexString((0x000000FF & temp[i]) | 0x100).toUpperCase().substring(1,3));
            }

        }catch(Exception e){

            return null;
        }

        return sb.toString();

    }


    /**
     * 时间格式化：12:52 PM
     * @param strTime   时间戳
     * @return
     */
    public static String getStrTime(String strTime) {
        // strTime is in seconds, hence the * 1000L: "90" becomes 90000 ms; the default time zone
        // applies, and a non-numeric string throws NumberFormatException.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        String format = sdf.format(new Date(Long.valueOf(strTime) * 1000L));
        return format;
    }

    public static String getStrTime2(String strTime) {
        // 24-hour variant of getStrTime: HH prints 13 where hh prints 01.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        String format = sdf.format(new Date(Long.valueOf(strTime) * 1000L));
        return format;
    }

    public static String getStrTimeYear(String strTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String format = sdf.format(new Date(Long.valueOf(strTime) * 1000L));
        return format;
    }

    public static String getStrTimeNoBlank(String strTime) {
        // Like getStrTime but with no space before the AM/PM marker.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mma", Locale.ENGLISH);
        String format = sdf.format(new Date(Long.valueOf(strTime) * 1000L));
        return format;
    }

    /**
     * 时间格式化：12:52 PM
     * @param time   时间戳
     * @return
     */
    public static String getStrTime(long time) {
        // This overload takes milliseconds, not seconds, so no scaling is applied.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a",Locale.ENGLISH);
        String format = sdf.format(new Date(time));
        return format;
    }

    public static String getTime(String user_time) {
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime();
            String str = String.valueOf(l);
            // Keeping the first 10 digits of the millisecond value drops the last three, which
            // turns it into seconds: "1234567890123" becomes "1234567890"; a parse failure leaves
            // re_time null.
            re_time = str.substring(0, 10);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;
    }

    public static Date stringParseDate(String str, String formatStr) {
        // Null or empty input returns null without parsing; a null or empty pattern falls back to
        // the default below, and a ParseException also ends in null.
        if (!TextUtils.isEmpty(str)) {
            if (formatStr == null || formatStr.length() <= 0) {
                // The default pattern uses the 24-hour "HH" field.
                formatStr = "yyyy-MM-dd HH:mm:ss";
            }
            SimpleDateFormat sdf = new SimpleDateFormat(formatStr,Locale.ENGLISH);
            try {
                return sdf.parse(str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String dataFormt(Date date) {
        // An empty pattern makes the overload fall back to yyyy-MM-dd HH:mm:ss.
        return dataFormt(date, "");
    }

    /**
     * 对日期进行格式化
     *
     * @param date    对象
     * @param pattern 需要处理的模式
     * @return
     */
    public static String dataFormt(Date date, String pattern) {
        String dateStr = "";
        // A null date gives an empty string rather than null, unlike stringParseDate.
        if (date != null) {
            if (pattern == null || pattern.length() <= 0) {
                pattern = "yyyy-MM-dd HH:mm:ss";
            }
            SimpleDateFormat sdf = new SimpleDateFormat(pattern,Locale.ENGLISH);
            dateStr = sdf.format(date);
        }
        return dateStr;
    }

    public static String urlEncode(String str) {
        try {
            // Encodes in form style, so a space becomes "+": "a b" gives "a+b"; on any exception
            // the input is returned unchanged.
            return URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * 判断网络的类型
     *
     * @param context
     * @return
     */
    public static int getConnectedType(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager
                    .getActiveNetworkInfo();
            // Returns a ConnectivityManager type constant such as TYPE_WIFI or TYPE_MOBILE, or -1
            // for a null context or when no available active network exists.
            if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
                return mNetworkInfo.getType();
            }
        }
        return -1;
    }

    /**
     * 是否是wifi连接状态
     *
     * @param context
     * @return
     */
    public static boolean isWifiConnected(Context context) {
        // isConnected means a Wi-Fi connection is established, not just that Wi-Fi could be used.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wiFiNetworkInfo = mConnectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wiFiNetworkInfo != null) {
                return wiFiNetworkInfo.isConnected();
            }
        }

        return false;
    }

    /**
     * 是否是手机连接状态
     *
     * @param context
     * @return
     */
    public static boolean isMobileConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mMobileNetworkInfo = mConnectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mMobileNetworkInfo != null) {
                // Checks the mobile network entry directly, regardless of which network is active.
                return mMobileNetworkInfo.isConnected();
            }
        }
        return false;
    }

    /**
     * 是否是连接状态
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                // Unlike getConnectedType, this requires the active network to be connected, not
                // merely available.
                return mNetworkInfo.isConnected();
            }
        }
        return false;
    }
}
