/*
 * Converts a mode record between its JSON form and an editable display copy, and holds both in
 * static fields shared by every caller. change or changeNull parse the JSON into mRawData and
 * build mChangeData. Its items carry the same c and t, but h is rewritten as a "start-end" range
 * made from each item and the next one in its list. The display lists are returned live by getXQ1
 * to getXQ7. getUpdateData and getAddData write each display item back into mRawData at the same
 * index, turn the range back into its start value, and serialize mRawData.data without the "_"
 * fields. One of change or changeNull must run before anything that reads the static state, and
 * clear empties it again.
 */
package com.bosch.tt.us.bcc100.bean.bean_device;

import android.text.TextUtils;

import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONArray;

public class UtilsModeInfoChange {

    public static final String TAG = "UtilsModeInfoChange";

    /**
     * This display copy is read by getLimit and by the restore step that runs before upload.
     */
    public static ModeInfoChange mChangeData;

    /**
     * This parsed record keeps h as plain integers; the restore step writes display edits back
     * into it before it is serialized.
     */
    public static ModeInfo mRawData;

    /**
     * sIs24 is read both when changData builds ranges and when resetTime parses them back.
     * Changing it between the two steps makes resetTime parse text that was formatted under the
     * other setting.
     */
    public static boolean sIs24;

    /**
     * Drops every field whose name starts with "_", so the _isOpen, _isDelete and _isInsert flags
     * are neither written to nor read from JSON; no whole class is excluded.
     */
    public static ExclusionStrategy myExclusionStrategy = new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes fieldAttributes) {
            //过滤掉自定义字段
            return fieldAttributes.getName().startsWith("_");
        }

        @Override
        public boolean shouldSkipClass(Class<?> aClass) {

            return false;
        }
    };

    /**
     * Takes the hour format from TimeFormatUtils.is24(), parses the JSON into mRawData and
     * rebuilds mChangeData from scratch. It always returns true; a failure surfaces as an
     * exception, for example a missing data object, a null item list or an item h that is not an
     * integer.
     */
    public static boolean change(String data) {

        sIs24 = TimeFormatUtils.is24();

        GsonBuilder builder = new GsonBuilder();
        builder.setExclusionStrategies(myExclusionStrategy);
        Gson gson = builder.create();

        mRawData = gson.fromJson(data, ModeInfo.class);

        // changData appends copies and then writes ranges by index from 0, so every target list
        // must start empty; changeDate and changeNull build them the same way.
        mChangeData = new ModeInfoChange();
        mChangeData.data = new ModeInfo.DataBean();
        mChangeData.data.items1 = new ArrayList<>();
        mChangeData.data.items2 = new ArrayList<>();
        mChangeData.data.items3 = new ArrayList<>();
        mChangeData.data.items4 = new ArrayList<>();
        mChangeData.data.items5 = new ArrayList<>();
        mChangeData.data.items6 = new ArrayList<>();
        mChangeData.data.items7 = new ArrayList<>();

        //基本数据赋值
        mChangeData.defaultHome = mRawData.defaultHome;
        mChangeData.mode = mRawData.mode;
        mChangeData.limit = mRawData.limit;
        mChangeData.model_id = mRawData.model_id;
        mChangeData.state = mRawData.state;
        mChangeData.name = mRawData.name;
        mChangeData.error_code = mRawData.error_code;
        mChangeData.data.setUnit(mRawData.data.getUnit());

        //复制其他数据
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
     * Writes each display item back into the raw item at the same index: h becomes resetTime of
     * the display range, and c and t are copied as they are. The loop runs over changeData, so
     * data must hold at least as many items or get throws. Raw items beyond changeData's size are
     * left unchanged. Items are matched only by position, so adding or removing display items
     * without doing the same in data shifts every later match.
     */
    public static void restoreData(List<ModeInfo.DataBean.ItemsBean> data, List<ModeInfo.DataBean.ItemsBean> changeData) {

        for (int i = 0; i < changeData.size(); i++) {

            ModeInfo.DataBean.ItemsBean itemsBean = data.get(i);

            if (itemsBean.h == changeData.get(i).h) {
                itemsBean.h = "0";
            }

            String dataString = resetTime(changeData.get(i).h);

            itemsBean.h = dataString;
            itemsBean.c = changeData.get(i).c;
            itemsBean.t = changeData.get(i).t;

        }

    }

    /**
     * Rebuilds mChangeData from mRawData and then pushes it back through getUpdateData, so edits
     * held only in the previous mChangeData are replaced, not kept. The JSON round trip gives
     * mRawData.data fresh item objects. Each h has passed through the hour formatter and back, and
     * every "_" flag is false because those fields are skipped when writing. Requires mRawData
     * from an earlier change or changeNull, and always returns true.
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

        //基本数据赋值
        mChangeData.defaultHome = mRawData.defaultHome;
        mChangeData.mode = mRawData.mode;
        mChangeData.limit = mRawData.limit;
        mChangeData.model_id = mRawData.model_id;
        mChangeData.state = mRawData.state;
        mChangeData.name = mRawData.name;
        mChangeData.error_code = mRawData.error_code;
        mChangeData.data.setUnit(mRawData.data.getUnit());
        //复制其他数据
        changData(getRawXQ1(), getXQ1());
        changData(getRawXQ2(), getXQ2());
        changData(getRawXQ3(), getXQ3());
        changData(getRawXQ4(), getXQ4());
        changData(getRawXQ5(), getXQ5());
        changData(getRawXQ6(), getXQ6());
        changData(getRawXQ7(), getXQ7());

        GsonBuilder builder = new GsonBuilder();
        builder.setExclusionStrategies(myExclusionStrategy);
        Gson gson = builder.create();

        String updateData = getUpdateData();

        // Replaces the data object rather than editing it, so lists fetched earlier through
        // getRawXQ1 to getRawXQ7 no longer belong to mRawData.
        mRawData.data = gson.fromJson(updateData, ModeInfo.DataBean.class);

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
     * Does the same parse and rebuild as change, but takes the hour format from the argument. "0"
     * selects 12-hour ranges (sIs24 false) and any other value selects 24-hour; a null is12 throws
     * before anything is parsed.
     */
    public static boolean changeNull(String data, String is12) {
        if (is12.equals("0")) {
            sIs24 = false;
        } else {
            sIs24 = true;
        }

        GsonBuilder builder = new GsonBuilder();
        builder.setExclusionStrategies(myExclusionStrategy);
        Gson gson = builder.create();

        mRawData = gson.fromJson(data, ModeInfo.class);

        mChangeData = new ModeInfoChange();
        mChangeData.data = new ModeInfo.DataBean();
        mChangeData.data.items1 = new ArrayList<>();
        mChangeData.data.items2 = new ArrayList<>();
        mChangeData.data.items3 = new ArrayList<>();
        mChangeData.data.items4 = new ArrayList<>();
        mChangeData.data.items5 = new ArrayList<>();
        mChangeData.data.items6 = new ArrayList<>();
        mChangeData.data.items7 = new ArrayList<>();
        //基本数据赋值
        mChangeData.defaultHome = mRawData.defaultHome;
        mChangeData.mode = mRawData.mode;
        mChangeData.limit = mRawData.limit;
        mChangeData.model_id = mRawData.model_id;
        mChangeData.state = mRawData.state;
        mChangeData.name = mRawData.name;
        mChangeData.error_code = mRawData.error_code;
        mChangeData.data.setUnit(mRawData.data.getUnit());
        //复制其他数据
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
     * Returns the live list inside mRawData, not a copy. Like every accessor here, it throws
     * NullPointerException after clear or before the first change or changeNull.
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
     * Returns the live display list; edits made to it are what getUpdateData, getAddData and
     * getLimit later read.
     */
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
     * Appends a copy of each raw item to newList, then rewrites each copy's h as a range from its
     * own start to the next item's start, with the last item wrapping to the first. Example with
     * raw h values 360, 480 and 1080, where fmt is formatTimeToHour under sIs24: the copies get
     * fmt(360)-fmt(480), fmt(480)-fmt(1080) and fmt(1080)-fmt(360). A single item gets a range
     * from its start to itself, an empty list adds nothing, and a non-integer h throws
     * NumberFormatException.
     */
    public static void changData(List<ModeInfo.DataBean.ItemsBean> rawList, List<ModeInfo.DataBean.ItemsBean> newList) {
        //复制数据
        for (int i = 0; i < rawList.size(); i++) {
            ModeInfo.DataBean.ItemsBean dataBean = new ModeInfo.DataBean.ItemsBean();
            dataBean.h = rawList.get(i).h;
            dataBean.c = rawList.get(i).c;
            dataBean.t = rawList.get(i).t;
            newList.add(dataBean);
        }

        //赋值时间区间
        for (int i = 0; i < rawList.size(); i++) {

            // Wrapping j to 0 makes the last item's range end at the first item's start.
            int j = i + 1;

            if (j > rawList.size() - 1) {
                j = 0;
            }

            // Starts and ends are read from the raw list, not from the copies, because this loop
            // overwrites each copy's h; for the wrap, copy 0 would already hold a range.
            ModeInfo.DataBean.ItemsBean startBean = rawList.get(i);
            ModeInfo.DataBean.ItemsBean endBean = rawList.get(j);

            ModeInfo.DataBean.ItemsBean itemsBean = newList.get(i);

            int startHour = Integer.parseInt(startBean.h);
            int endHour = Integer.parseInt(endBean.h);

            String hourStartString = TimeFormatUtils.formatTimeToHour(startHour, sIs24);
            String hourEndString = TimeFormatUtils.formatTimeToHour(endHour, sIs24);

            String hour = hourStartString + "-" + hourEndString;

            itemsBean.h = hour;
        }

    }

    /*
        获取上传的数据，需要将真实数据重置一下值
     */
    public static String getUpdateData() {

        //还原Raw数据的值
        restoreData(getRawXQ1(), getXQ1());
        restoreData(getRawXQ2(), getXQ2());
        restoreData(getRawXQ3(), getXQ3());
        restoreData(getRawXQ4(), getXQ4());
        restoreData(getRawXQ5(), getXQ5());
        restoreData(getRawXQ6(), getXQ6());
        restoreData(getRawXQ7(), getXQ7());

        GsonBuilder builder = new GsonBuilder();
        builder.setExclusionStrategies(myExclusionStrategy);
        Gson gson = builder.create();

        // Serializes only the data object, without the header fields, after all seven lists were
        // restored above; the exclusion strategy leaves out the "_" flags. Restoring mutates
        // mRawData, so calling this also leaves the raw lists matching the display lists.
        String updateData = gson.toJson(mRawData.data);

        LogUtil.i(TAG, "updateData:" + updateData);

        return updateData;
    }

    /*
        获取添加的数据,需要将真实数据重置一下值
     */
    public static String getAddData() {
        //还原mRawData的值
        restoreData(getRawXQ1(), getXQ1());
        restoreData(getRawXQ2(), getXQ2());
        restoreData(getRawXQ3(), getXQ3());
        restoreData(getRawXQ4(), getXQ4());
        restoreData(getRawXQ5(), getXQ5());
        restoreData(getRawXQ6(), getXQ6());
        restoreData(getRawXQ7(), getXQ7());

        GsonBuilder builder = new GsonBuilder();
        builder.setExclusionStrategies(myExclusionStrategy);
        Gson gson = builder.create();

        // Unlike getUpdateData, this replaces the unit with the temperature unit from the stored
        // database entry before serializing, and the new unit stays in mRawData afterwards.
        mRawData.data.setUnit(Utils.getDatabaseEntry().getTemp_unit());

        String addData = gson.toJson(mRawData.data);
        LogUtil.i(TAG, "addData:" + addData);
        return addData;
    }

    /**
     * Turns a display range back into its start value. For "A - B" it keeps the text before the
     * first "-", trims it to "A" and converts it with formatTimeToMinute under sIs24. Text without
     * "-" is returned unchanged, so a plain raw number passes through. A null argument throws.
     */
    public static String resetTime(String data) {

        String time;

        if (data.contains("-")) {
            time = data.substring(0, data.indexOf("-")).trim();
            int timeInt = TimeFormatUtils.formatTimeToMinute(time, sIs24);
            return String.valueOf(timeInt);
        } else {
            return data;
        }
    }

    //处理上下限数据
    @SuppressWarnings("unchecked")
    public static String getLimit() {
        // Collects the start and end numbers of t from every display item whose c is not "3",
        // across all seven lists; the TreeSet drops duplicates and keeps them ordered. Example: t
        // values "68-72" and "70-75" give {68.0, 70.0, 72.0, 75.0} and the result "68.0-75.0". A t
        // without "-" adds the same number twice; a null c or a non-numeric part throws.
        TreeSet set = new TreeSet();

        for (int i = 0; i < getXQ1().size(); i++) {
            String timeRange = getXQ1().get(i).t;
            if (!(getXQ1().get(i).c.equals("3"))) {
                set.add(Double.valueOf(getStartTimeValue(timeRange)));
                set.add(Double.valueOf(getEndTimeValue(timeRange)));
            }
        }

        for (int i = 0; i < getXQ2().size(); i++) {
            String timeRange = getXQ2().get(i).t;
            if (!(getXQ2().get(i).c.equals("3"))) {
                set.add(Double.valueOf(getStartTimeValue(timeRange)));
                set.add(Double.valueOf(getEndTimeValue(timeRange)));
            }
        }
        for (int i = 0; i < getXQ3().size(); i++) {
            String timeRange = getXQ3().get(i).t;
            if (!(getXQ3().get(i).c.equals("3"))) {
                set.add(Double.valueOf(getStartTimeValue(timeRange)));
                set.add(Double.valueOf(getEndTimeValue(timeRange)));
            }
        }
        for (int i = 0; i < getXQ4().size(); i++) {
            String timeRange = getXQ4().get(i).t;
            if (!(getXQ4().get(i).c.equals("3"))) {
                set.add(Double.valueOf(getStartTimeValue(timeRange)));
                set.add(Double.valueOf(getEndTimeValue(timeRange)));
            }
        }
        for (int i = 0; i < getXQ5().size(); i++) {
            String timeRange = getXQ5().get(i).t;
            if (!(getXQ5().get(i).c.equals("3"))) {
                set.add(Double.valueOf(getStartTimeValue(timeRange)));
                set.add(Double.valueOf(getEndTimeValue(timeRange)));
            }
        }
        for (int i = 0; i < getXQ6().size(); i++) {
            String timeRange = getXQ6().get(i).t;
            if (!(getXQ6().get(i).c.equals("3"))) {
                set.add(Double.valueOf(getStartTimeValue(timeRange)));
                set.add(Double.valueOf(getEndTimeValue(timeRange)));
            }
        }
        for (int i = 0; i < getXQ7().size(); i++) {
            String timeRange = getXQ7().get(i).t;
            if (!(getXQ7().get(i).c.equals("3"))) {
                set.add(Double.valueOf(getStartTimeValue(timeRange)));
                set.add(Double.valueOf(getEndTimeValue(timeRange)));
            }
        }

        Double max;
        Double min;
        // With no qualifying items both bounds stay null, and the concatenation below returns
        // "null-null".
        if (set.size() > 0) {
            max = (Double) Collections.max(set);
            min = (Double) Collections.min(set);
        } else {
            max = null;
            min = null;
            LogUtil.i(TAG, "set 数据为空");
        }

        return min + "-" + max;
    }

    /*
        获取开始时间
     */
    public static String getStartTimeValue(String timeRange) {
        // Splits at the first "-": "68 - 72" gives "68". Without "-" the whole text is returned,
        // so start and end come out equal.
        if (timeRange.contains("-")) {
            return timeRange.substring(0, timeRange.indexOf("-")).trim();
        } else {
            return timeRange;
        }
    }

    /*
        获取结束时间
     */
    public static String getEndTimeValue(String timeRange) {
        // "68 - 72" gives "72"; any further "-" stays in the end part.
        if (timeRange.contains("-")) {
            return timeRange.substring(timeRange.indexOf("-") + 1).trim();
        } else {
            return timeRange;
        }
    }

    /*
        获取cool温度字段
     */
    public static String getCoolValue(String timeRange, String unit) {
        // Rounds the part before the first "-" to the nearest whole number and appends unit, so
        // "71.6-75.2" gives 72 followed by unit. Without "-" the text is not parsed or rounded,
        // only suffixed.
        if (timeRange.contains("-")) {
            return (Math.round(Double.parseDouble(timeRange.substring(0, timeRange.indexOf("-")).trim()))) + unit;
        } else return timeRange + unit;
    }


    /*
        获取heat温度字段
     */
    public static String getHeatValue(String timeRange, String unit) {
        // Works like getCoolValue but on the part after the first "-": "71.6-75.2" gives 75
        // followed by unit.
        if (timeRange.contains("-")) {
            return (Math.round(Double.parseDouble(timeRange.substring(timeRange.indexOf("-") + 1).trim()))) + unit;
        } else return timeRange + unit;
    }

    /*
        获取取整heat温度字段
     */
    public static String getHeatRoundedValue(String timeRange, String unit) {
        // Computes exactly what getHeatValue computes.
        if (timeRange.contains("-")) {
            return (Math.round(Double.parseDouble(timeRange.substring(timeRange.indexOf("-") + 1).trim()))) + unit;
        } else return timeRange + unit;
    }

    /*
        获取取整cool温度字段
     */
    public static String getCoolRoundedValue(String timeRange, String unit) {
        // Computes exactly what getCoolValue computes.
        if (timeRange.contains("-")) {
            return (Math.round(Double.parseDouble(timeRange.substring(0, timeRange.indexOf("-")).trim()))) + unit;
        } else return timeRange + unit;
    }

    /*
        获取取整数字
     */
    public static String getRounded(String text) {
        // Math.round rounds halves up and returns a long, so "71.5" gives "72" and "-0.5" gives
        // "0". Null or empty text gives an empty string, and other non-numeric text throws.
        if (!TextUtils.isEmpty(text)) {
            return String.valueOf(Math.round(Double.parseDouble(text)));
        } else return "";
    }

    /**
     * After this, every accessor and changeDate, getUpdateData, getAddData and getLimit throw
     * NullPointerException until change or changeNull runs again.
     */
    public static void clear() {
        mChangeData = null;
        mRawData = null;
    }

    /**
     * Returns the live display object, or null after clear or before any parse.
     */
    public static ModeInfoChange getDatas() {
        return mChangeData;
    }


    /**
     * Deep-copies the items through JSON, so the result shares no objects with list. The plain
     * Gson used here has no exclusion strategy, so the "_" flags are copied too. A null list
     * yields an empty list, because the size call fails inside List2String's try.
     */
    public static List<ModeInfo.DataBean.ItemsBean> getNetList(List<ModeInfo.DataBean.ItemsBean> list) {
        List<ModeInfo.DataBean.ItemsBean> stringList = String2List(List2String(list));
        return stringList;
    }

    public static String List2String(List<ModeInfo.DataBean.ItemsBean> itemsBeanList) {
        // Each item is put in as a JSON string element, so the result is an array of quoted JSON
        // texts, not of objects; String2List parses each element's text back into an item.
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < itemsBeanList.size(); i++) {
                Gson gson = new Gson();
                String jsonString = gson.toJson(itemsBeanList.get(i));
                jsonArray.put(jsonString);
            }
        } catch (Exception ex) {
            // stop at the first failing item and keep what was converted so far
        }
        return jsonArray.toString();
    }

    public static List<ModeInfo.DataBean.ItemsBean> String2List(String list) {
        List<ModeInfo.DataBean.ItemsBean> itemsBeanList = new ArrayList<>();
        try {
            // Malformed JSON throws here and is caught, so the result is an empty list.
            JSONArray jsonArray = new JSONArray(list);
            for (int i = 0; i < jsonArray.length(); i++) {
                Gson gson = new Gson();
                ModeInfo.DataBean.ItemsBean itemsBean = gson.fromJson(jsonArray.get(i).toString(), ModeInfo.DataBean.ItemsBean.class);
                itemsBeanList.add(itemsBean);
            }
        } catch (Exception ex) {
            // keep the items parsed before the failure
        }
        return itemsBeanList;
    }

}
