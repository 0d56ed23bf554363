/*
 * Derives a per-device identifier by hashing the string built from ANDROID_ID and Build.SERIAL
 * into an MD5 hex string.
 */
package com.bosch.tt.us.bcc100.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import app.util.TextHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DES {
    public static String getUniqueId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        String unique_id = TextHelper.newBuilder(androidId).append(Build.SERIAL).toString();

        String result;

        try {
            result = toMD5(unique_id);
        }

        catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the unhashed string is returned, so the result is then not 32
            // hex chars.
            result = unique_id;
            e.printStackTrace();
        }

        return result;
    }

    public static String toMD5(String plainText) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");

        // getBytes uses the platform default charset. The 16 digest bytes become 32 lowercase hex
        // chars.
        byte[] bytes = md5.digest(plainText.getBytes());

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff stops sign extension, so byte -1 gives "ff" rather than
            // "ffffffff". A byte of 10 gives "a" and is padded to "0a" below.
            String hex = Integer.toHexString(bytes[i] & 0xff);

            if (hex.length() < 2) {
                sb.append(0);
            }

            sb.append(hex);
        }

        return sb.toString();
    }

    public static String des(String data, String key, int mode) {
        return data;
    }
}
