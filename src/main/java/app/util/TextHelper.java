/*
 * Stateless static helpers for strings. They read and trim TextView or EditText text, concatenate
 * values, append to a caller's StringBuilder and return or display its whole contents, and also
 * add ActionItemRight entries, build a two-entry TreeMap and log. Builder-taking methods change
 * the caller's builder, so appended text stays in it after the call.
 */
package app.util;

import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bosch.tt.us.bcc100.activity.dev919.SetDeviceActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;
import com.bosch.tt.us.bcc100.model.ActionItemRight;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class TextHelper {
    /**
     * Computes (value - start) * scale + offset. For example, value 5, start 2, scale 3 and
     * offset 1 give 10.
     */
    public static float scaleOffset(float value, float start, float scale, float offset) {
        return (value - start) * (scale) + offset;
    }

    /**
     * StringBuilder.append(String) turns a null argument into the four characters "null".
     */
    public static StringBuilder newBuilderWithText(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Compares the trimmed text with equals and returns the first match's position, or -1 when
     * absent; text " b " in [a, b] gives 1.
     */
    public static int indexOfText(TextView v, ArrayList arrayList) {
        return arrayList.indexOf(v.getText().toString().trim());
    }

    /**
     * String.valueOf turns null into "null", so lengthPlus(null, 2) gives 6 rather than throwing,
     * and lengthPlus("abc", 2) gives 5.
     */
    public static int lengthPlus(String value, int headerCount) {
        return String.valueOf(value).length() + headerCount;
    }

    /**
     * trim drops leading and trailing characters up to U+0020 and keeps inner spaces, so " a b "
     * becomes "a b".
     */
    public static String getEditTextValue(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String getTextValue(TextView textView) {
        return textView.getText().toString().trim();
    }


    /**
     * Trims first, then replaces every occurrence: " a-b-c " with "-" and "+" gives "a+b+c".
     */
    public static String replaceTextValue(TextView v1, String target, String replacement) {
        return v1.getText().toString().trim().replace(target, replacement);
    }

    /**
     * The long is appended in decimal, so ("id", 42L) gives "id42".
     */
    public static String concatLong(String prefix, long length) {
        return prefix + length;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Returns the builder's full contents, including earlier text: a builder holding "n=" with 3
     * and "px" yields "n=3px".
     */
    public static String appendIntString(StringBuilder builder, int number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String suffix) {
        builder.append(first);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser v, StringBuilder builder, String versionName) {
        builder.append(v.getPositionDescription());
        builder.append(versionName);
        return builder.toString();
    }


    /**
     * TreeMap orders entries by key. If secondKey equals firstKey, the second put overwrites the
     * first value, and a null key throws NullPointerException.
     */
    public static TreeMap newSortedMap(String firstKey, String firstValue, String secondKey, String secondValue) {
        TreeMap map = new TreeMap();
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        return map;
    }

    /**
     * Same as addLppActionItem apart from the activity type passed in.
     */
    public static void addDeviceActionItem(SetDeviceActivity activity, int resId, int offset, ArrayList items) {
        items.add(new ActionItemRight(activity, resId, offset));
    }

    public static void addLppActionItem(BriroTecDeviceActivity activity, int resId, int offset, ArrayList items) {
        items.add(new ActionItemRight(activity, resId, offset));
    }

    /**
     * Cancels the progress dialog before logging, then passes tag and message followed by the
     * JSON's string form to LogUtil.i; nothing is thrown.
     */
    public static void showJsonError(String message, JSONObject json, String tag) {
        NetProgressBar.cancelProgressDialog();
        LogUtil.i(tag, message + json);
    }

    /**
     * setText receives everything in the builder, so text from earlier appends is shown too.
     */
    public static void appendAndSetText(StringBuilder builder, int count, String suffix, TextView textView) {
        builder.append(count);
        builder.append(suffix);
        textView.setText(builder.toString());
    }


    public static void appendToView(StringBuilder builder, String text, TextView textView) {
        builder.append(text);
        textView.setText(builder.toString());
    }

    public static void appendAndWarn(StringBuilder log, String first, String second, String third, String tag) {
        log.append(first);
        log.append(second);
        log.append(third);
        Log.w(tag, log.toString());
    }

    public static String concatInt(String prefix, int number) {
        return prefix + number;
    }

    /**
     * Returns a new empty StringBuilder rather than log; the two strings remain appended to log
     * itself.
     */
    public static StringBuilder appendTwoReturnNew(StringBuilder log, String first, String second) {
        log.append(first);
        log.append(second);
        log.toString();
        return new StringBuilder();
    }

    public static StringBuilder newBuilder(String message) {
        return new StringBuilder().append(message);
    }

}
