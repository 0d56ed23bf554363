/*
 * Converts a device mode JSON into a display copy and back, keeping both in static fields that
 * every caller shares. change or changeNull parses the JSON into mRawData and copies its header
 * fields into a fresh mChangeData. For each of the seven item lists, it then builds display items
 * whose h is a formatted "start-end" range. sIs24 picks 12 or 24 hour text for that pass and for
 * later conversions back. getUpdateData writes the display lists back into the raw items, turning
 * each range start back into its numeric form, and serializes mRawData.data. A parsing method must
 * run before any getter.
 */
package com.bosch.tt.us.bcc100.bean.bean_device;

import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;

public class UtilsModeInfoChangeBCC100 {
    public static final String TAG = "UtilsModeInfoChange";
    /**
     * Display copy whose item h values hold formatted time ranges; change, changeDate and
     * changeNull each rebuild it from scratch.
     */
    public static ModeInfoChange mChangeData;
    /**
     * Parsed device data; getUpdateData writes display values back into its item objects in place.
     */
    public static ModeInfo mRawData;
    /**
     * Set once per parse and reused by resetTime, so converting back uses the same clock format
     * that produced the display strings.
     */
    public static boolean sIs24;
    /**
     * Used by every Gson here except the plain ones in List2String and String2List. Fields whose
     * names start with an underscore are dropped both when parsing the device JSON and when
     * serializing the update.
     */
    public static ExclusionStrategy myExclusionStrategy = new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes fieldAttributes) {

            //这里作判断，决定要不要排除该字段
            return fieldAttributes.getName().startsWith("_");

        }

        @Override
        public boolean shouldSkipClass(Class<?> aClass) {

            // No whole class is excluded; filtering is per field only.
            return false;

        }

    };

    /**
     * Each item becomes a JSON string element rather than a nested object, which String2List
     * relies on when it calls toString on each element. On the first serialization error the loop
     * stops and only the items added so far are returned.
     */
    public static String List2String(List<ModeInfo.DataBean.ItemsBean> list) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            try {
                jsonArray.put(new Gson().toJson(list.get(i)));
            } catch (Exception e) {
                break;
            }
        }
        return jsonArray.toString();
    }

    /**
     * Parse failures are swallowed, so bad input yields an empty list or the items parsed before
     * the failing element, never an exception.
     */
    public static List<ModeInfo.DataBean.ItemsBean> String2List(String jsonStr) {
        List<ModeInfo.DataBean.ItemsBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                ModeInfo.DataBean.ItemsBean dataBean = new Gson().fromJson(jsonArray.get(i).toString(), ModeInfo.DataBean.ItemsBean.class);
                list.add(dataBean);
            }
        } catch (Exception e) {
        }

        return list;
    }

    /**
     * Appends one display item per raw item to desData, so desData must start empty, because the
     * second loop addresses desData by the same index as rawData. Each raw h must parse as an int,
     * otherwise NumberFormatException escapes. Example: raw h values "360", "480", "1320" become
     * f(360)-f(480), f(480)-f(1320) and f(1320)-f(360), where f is formatTimeToHour with sIs24.
     * Empty rawData leaves desData untouched.
     */
    public static void changData(List<ModeInfo.DataBean.ItemsBean> rawData, List<ModeInfo.DataBean.ItemsBean> desData) {
        for (int i = 0; i < rawData.size(); i++) {
            // A new object is made so that rewriting h below leaves the raw item unchanged; c and
            // t are carried over as they are.
            ModeInfo.DataBean.ItemsBean items = new ModeInfo.DataBean.ItemsBean();
            items.h = rawData.get(i).h;
            items.c = rawData.get(i).c;
            items.t = rawData.get(i).t;
            desData.add(items);

        }
        for (int i = 0; i < rawData.size(); i++) {
            // 每段时间的结束时间为下一项的开始时间，最后一项接回第一项
            int j = i + 1;
            if (j > rawData.size() - 1) {
                j = 0;
            }

            ModeInfo.DataBean.ItemsBean itemsBeanR = rawData.get(i);
            ModeInfo.DataBean.ItemsBean itemsBeanR1 = rawData.get(j);
            ModeInfo.DataBean.ItemsBean itemsBeanNew = desData.get(i);
            if (j == 0) {
                itemsBeanNew.h = TimeFormatUtils.formatTimeToHour(Integer.parseInt(itemsBeanR.h), sIs24) + "-" + TimeFormatUtils.formatTimeToHour(Integer.parseInt(itemsBeanR1.h), sIs24);
            } else {
                itemsBeanNew.h = TimeFormatUtils.formatTimeToHour(Integer.parseInt(itemsBeanR.h), sIs24) + "-" + TimeFormatUtils.formatTimeToHour(Integer.parseInt(itemsBeanR1.h), sIs24);
            }
        }
    }

    /**
     * Always returns true; a missing data object or item list surfaces as a NullPointerException
     * rather than false.
     */
    public static boolean change(String jsonData) {
        // The clock format comes from the system setting here, whereas changeNull takes it from
        // its argument.
        sIs24 = TimeFormatUtils.is24();
        Gson gson = new GsonBuilder().setExclusionStrategies(myExclusionStrategy).create();
        mRawData = gson.fromJson(jsonData, ModeInfo.class);
        mChangeData = new ModeInfoChange();
        mChangeData.data = new ModeInfo.DataBean();
        mChangeData.data.items1 = new ArrayList<>();
        mChangeData.data.items2 = new ArrayList<>();
        mChangeData.data.items3 = new ArrayList<>();
        mChangeData.data.items4 = new ArrayList<>();
        mChangeData.data.items5 = new ArrayList<>();
        mChangeData.data.items6 = new ArrayList<>();
        mChangeData.data.items7 = new ArrayList<>();

        mChangeData.defaultHome = mRawData.defaultHome;
        mChangeData.mode = mRawData.mode;
        mChangeData.limit = mRawData.limit;
        mChangeData.model_id = mRawData.model_id;
        mChangeData.state = mRawData.state;
        mChangeData.name = mRawData.name;
        mChangeData.error_code = mRawData.error_code;
        // unit is the only data field copied directly; changData fills the item lists below.
        mChangeData.data.setUnit(mRawData.data.getUnit());

        changData(getRawXQ1(), getXQ1());
        changData(getRawXQ2(), getXQ2());
        changData(getRawXQ3(), getXQ3());
        changData(getRawXQ4(), getXQ4());
        changData(getRawXQ5(), getXQ5());
        changData(getRawXQ6(), getXQ6());
        changData(getRawXQ7(), getXQ7());
        return true;
    }

    /**
     * Works from the mRawData left by an earlier parse and keeps the current sIs24. It rebuilds
     * mChangeData from the raw lists, and getUpdateData then writes those display lists back into
     * the raw items. The resulting JSON is parsed into a new mRawData.data, so lists obtained
     * earlier from getRawXQ1 to getRawXQ7 no longer belong to mRawData.
     */
    public static boolean changeDate() {
        mChangeData = new ModeInfoChange();
        mChangeData.data = new ModeInfo.DataBean();
        mChangeData.data.items1 = new ArrayList<>();
        mChangeData.data.items2 = new ArrayList<>();
        mChangeData.data.items3 = new ArrayList<>();
        mChangeData.data.items4 = new ArrayList<>();
        mChangeData.data.items5 = new ArrayList<>();
        mChangeData.data.items6 = new ArrayList<>();
        mChangeData.data.items7 = new ArrayList<>();

        mChangeData.defaultHome = mRawData.defaultHome;
        mChangeData.mode = mRawData.mode;
        mChangeData.limit = mRawData.limit;
        mChangeData.model_id = mRawData.model_id;
        mChangeData.state = mRawData.state;
        mChangeData.name = mRawData.name;
        mChangeData.error_code = mRawData.error_code;
        mChangeData.data.setUnit(mRawData.data.getUnit());

        changData(getRawXQ1(), getXQ1());
        changData(getRawXQ2(), getXQ2());
        changData(getRawXQ3(), getXQ3());
        changData(getRawXQ4(), getXQ4());
        changData(getRawXQ5(), getXQ5());
        changData(getRawXQ6(), getXQ6());
        changData(getRawXQ7(), getXQ7());

        // 设置设备 data 数据格式
        Gson gson0 = new GsonBuilder().setExclusionStrategies(myExclusionStrategy).create();
        String updateData = getUpdateData();

        // The round trip through the exclusion Gson leaves underscore-prefixed fields at their
        // defaults in the stored data.
        mRawData.data = gson0.fromJson(updateData, ModeInfo.DataBean.class);
        mRawData.defaultHome = mChangeData.defaultHome;
        mRawData.mode = mChangeData.mode;
        mRawData.limit = mChangeData.limit;
        mRawData.model_id = mChangeData.model_id;
        mRawData.state = mChangeData.state;
        mRawData.name = mChangeData.name;
        mRawData.error_code = mChangeData.error_code;
        mChangeData.data.setUnit(mRawData.data.getUnit());
        return true;
    }



    /**
     * 与 change 相同，但时间格式由参数决定："0" 为 12 小时制，其他为 24 小时制
     */
    public static boolean changeNull(String jsonData, String is24Flag) {
        // Any value other than exactly "0" selects 24 hour format; a null flag throws
        // NullPointerException.
        if (is24Flag.equals("0")) {
            sIs24 = false;
        } else {
            sIs24 = true;
        }

        Gson gson = new GsonBuilder().setExclusionStrategies(myExclusionStrategy).create();
        mRawData = gson.fromJson(jsonData, ModeInfo.class);

        mChangeData = new ModeInfoChange();
        mChangeData.data = new ModeInfo.DataBean();
        mChangeData.data.items1 = new ArrayList<>();
        mChangeData.data.items2 = new ArrayList<>();
        mChangeData.data.items3 = new ArrayList<>();
        mChangeData.data.items4 = new ArrayList<>();
        mChangeData.data.items5 = new ArrayList<>();
        mChangeData.data.items6 = new ArrayList<>();
        mChangeData.data.items7 = new ArrayList<>();

        mChangeData.defaultHome = mRawData.defaultHome;
        mChangeData.mode = mRawData.mode;
        mChangeData.limit = mRawData.limit;
        mChangeData.model_id = mRawData.model_id;
        mChangeData.state = mRawData.state;
        mChangeData.name = mRawData.name;
        mChangeData.error_code = mRawData.error_code;
        mChangeData.data.setUnit(mRawData.data.getUnit());

        changData(getRawXQ1(), getXQ1());
        changData(getRawXQ2(), getXQ2());
        changData(getRawXQ3(), getXQ3());
        changData(getRawXQ4(), getXQ4());
        changData(getRawXQ5(), getXQ5());
        changData(getRawXQ6(), getXQ6());
        changData(getRawXQ7(), getXQ7());
        return true;
    }

    /**
     * After this, every getter and changeDate throw NullPointerException until change or
     * changeNull runs again.
     */
    public static void clear() {
        mChangeData = null;
        mRawData = null;
    }

    /**
     * Example: tValue "68.4-75" with unit "F" gives "68F", since Math.round(68.4) is 68. A value
     * with no dash is returned unrounded with the unit appended.
     */
    public static String getCoolValue(String tValue, String unit) {
        // 取 "-" 前面的值
        int index = tValue.indexOf("-");
        if (tValue.contains("-")) {
            return String.valueOf(Math.round(Double.parseDouble(tValue.substring(0, index).trim()))) + unit;
        } else {
            return tValue + unit;
        }
    }

    /**
     * Returns the shared instance itself, so a caller's edits land in the lists that getUpdateData
     * later writes back.
     */
    public static ModeInfoChange getDatas() {
        return mChangeData;
    }

    /**
     * Splits at the first dash only: "10-20" gives "20", and text without a dash comes back
     * unchanged.
     */
    public static String getEndTimeValue(String time) {
        return time.contains("-") ? time.substring(time.indexOf("-") + 1).trim() : time;
    }

    /**
     * Example: "68-75.6" with unit "F" gives "76F"; only the text after the first dash is used.
     */
    public static String getHeatValue(String tValue, String unit) {
        // 取 "-" 后面的值
        int index = tValue.indexOf("-");
        if (tValue.contains("-")) {
            return String.valueOf(Math.round(Double.parseDouble(tValue.substring(index + 1).trim()))) + unit;
        }
        return tValue + unit;
    }

    /**
     * Scans all seven display lists and skips items whose c is "3". For each remaining item, the
     * start and end of t go into a sorted set as numbers, so duplicates collapse. The result is
     * "min-max": items with t "65-72" and "68-80" give "65.0-80.0", because Double text keeps the
     * decimal. A non-numeric part of t throws NumberFormatException.
     */
    public static String getLimit() {
        Set<Double> set = new TreeSet<>();
        for (int i = 0; i < getXQ1().size(); i++) {
            String temp = getXQ1().get(i).t;
            if (!getXQ1().get(i).c.equals("3")) {
                set.add(Double.valueOf(getStartTimeValue(temp)));
                set.add(Double.valueOf(getEndTimeValue(temp)));
            }
        }
        for (int i = 0; i < getXQ2().size(); i++) {
            String temp = getXQ2().get(i).t;
            if (!getXQ2().get(i).c.equals("3")) {
                set.add(Double.valueOf(getStartTimeValue(temp)));
                set.add(Double.valueOf(getEndTimeValue(temp)));
            }
        }
        for (int i = 0; i < getXQ3().size(); i++) {
            String temp = getXQ3().get(i).t;
            if (!getXQ3().get(i).c.equals("3")) {
                set.add(Double.valueOf(getStartTimeValue(temp)));
                set.add(Double.valueOf(getEndTimeValue(temp)));
            }
        }

        for (int i = 0; i < getXQ4().size(); i++) {
            String temp = getXQ4().get(i).t;
            if (!getXQ4().get(i).c.equals("3")) {
                set.add(Double.valueOf(getStartTimeValue(temp)));
                set.add(Double.valueOf(getEndTimeValue(temp)));
            }
        }

        for (int i = 0; i < getXQ5().size(); i++) {
            String temp = getXQ5().get(i).t;
            if (!getXQ5().get(i).c.equals("3")) {
                set.add(Double.valueOf(getStartTimeValue(temp)));
                set.add(Double.valueOf(getEndTimeValue(temp)));
            }
        }

        for (int i = 0; i < getXQ6().size(); i++) {
            String temp = getXQ6().get(i).t;
            if (!getXQ6().get(i).c.equals("3")) {
                set.add(Double.valueOf(getStartTimeValue(temp)));
                set.add(Double.valueOf(getEndTimeValue(temp)));
            }
        }

        for (int i = 0; i < getXQ7().size(); i++) {
            String temp = getXQ7().get(i).t;
            if (!getXQ7().get(i).c.equals("3")) {
                set.add(Double.valueOf(getStartTimeValue(temp)));
                set.add(Double.valueOf(getEndTimeValue(temp)));
            }
        }

        // With no qualifying item both stay null, and string concatenation then yields
        // "null-null".
        Double max = null, min = null;
        if (set.size() > 0) {
            max = Collections.max(set);
            min = Collections.min(set);
        } else {
            LogUtil.i(TAG, "set 数据为空");
        }
        return min + "-" + max;

    }

    /**
     * Deep copy made by serializing each item and parsing it back, so changes to the returned
     * items do not reach the originals. Plain Gson is used, so underscore-prefixed fields are
     * kept.
     */
    public static List<ModeInfo.DataBean.ItemsBean> getNetList(List<ModeInfo.DataBean.ItemsBean> list) {
        String jsonString = List2String(list);
        List<ModeInfo.DataBean.ItemsBean> newList = String2List(jsonString);
        return newList;
    }

    /**
     * The getRawXQ methods read mRawData and the getXQ methods read mChangeData; all return the
     * live lists, not copies.
     */
    public static List<ModeInfo.DataBean.ItemsBean> getRawXQ1() {
        return mRawData.data.items1;
    }

    public static List<ModeInfo.DataBean.ItemsBean> getRawXQ2() {
        return mRawData.data.items2;
    }

    public static List<ModeInfo.DataBean.ItemsBean> getRawXQ3() {
        return mRawData.data.items3;
    }

    public static List<ModeInfo.DataBean.ItemsBean> getRawXQ4() {
        return mRawData.data.items4;
    }

    public static List<ModeInfo.DataBean.ItemsBean> getRawXQ5() {
        return mRawData.data.items5;
    }

    public static List<ModeInfo.DataBean.ItemsBean> getRawXQ6() {
        return mRawData.data.items6;
    }

    public static List<ModeInfo.DataBean.ItemsBean> getRawXQ7() {
        return mRawData.data.items7;
    }

    /**
     * Mirror of getEndTimeValue: "10-20" gives "10".
     */
    public static String getStartTimeValue(String time) {
        return time.contains("-") ? time.substring(0, time.indexOf("-")).trim() : time;
    }

    /**
     * Mutates mRawData's items in place before serializing, so calling it changes the stored raw
     * data even if the returned string is discarded. Each raw list must hold at least as many
     * items as its display list.
     */
    public static String getUpdateData() {
        restoreData(getRawXQ1(), getXQ1());
        restoreData(getRawXQ2(), getXQ2());
        restoreData(getRawXQ3(), getXQ3());
        restoreData(getRawXQ4(), getXQ4());
        restoreData(getRawXQ5(), getXQ5());
        restoreData(getRawXQ6(), getXQ6());
        restoreData(getRawXQ7(), getXQ7());

        Gson gson = new GsonBuilder().setExclusionStrategies(myExclusionStrategy).create();
        String updateData = gson.toJson(mRawData.data);
        LogUtil.i(TAG, "updateData:" + updateData);
        return updateData;

    }

    public static List<ModeInfo.DataBean.ItemsBean> getXQ1() {
        return mChangeData.data.items1;
    }

    public static List<ModeInfo.DataBean.ItemsBean> getXQ2() {
        return mChangeData.data.items2;
    }

    public static List<ModeInfo.DataBean.ItemsBean> getXQ3() {
        return mChangeData.data.items3;
    }

    public static List<ModeInfo.DataBean.ItemsBean> getXQ4() {
        return mChangeData.data.items4;
    }

    public static List<ModeInfo.DataBean.ItemsBean> getXQ5() {
        return mChangeData.data.items5;
    }

    public static List<ModeInfo.DataBean.ItemsBean> getXQ6() {
        return mChangeData.data.items6;
    }

    public static List<ModeInfo.DataBean.ItemsBean> getXQ7() {
        return mChangeData.data.items7;
    }

    /**
     * Reverses changData's formatting for the start time: the part before the first dash goes to
     * formatTimeToMinute with the same sIs24. Text without a dash is returned unchanged.
     */
    public static String resetTime(String tValue) {

        if (tValue.contains("-")) {
            int index = tValue.indexOf("-");
            String time = tValue.substring(0, index).trim();
            return String.valueOf(TimeFormatUtils.formatTimeToMinute(time, sIs24));
        } else {
            return tValue;
        }

    }

    /**
     * Copies each display item onto the raw item at the same index: h becomes resetTime of the
     * display range, and c and t are copied. Iteration follows desData, so a raw list shorter than
     * its display list throws IndexOutOfBoundsException, and extra raw items keep their values.
     */
    public static void restoreData(List<ModeInfo.DataBean.ItemsBean> rawData, List<ModeInfo.DataBean.ItemsBean> desData) {
        for (int i = 0; i < desData.size(); i++) {
            ModeInfo.DataBean.ItemsBean itemsBeanRaw = rawData.get(i);
            if (itemsBeanRaw.h == desData.get(i).h) {
                itemsBeanRaw.h = "0";
            }
            itemsBeanRaw.h = resetTime(desData.get(i).h);
            itemsBeanRaw.c = desData.get(i).c;
            itemsBeanRaw.t = desData.get(i).t;

        }
    }

}
