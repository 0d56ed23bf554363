/*
 * Static helpers for the controller app, in four groups: string and number checks, device-state
 * persistence, session restore and small Android UI and system utilities. For persistence,
 * saveJson turns a device JSON object into a DeviceEntry according to its model family. The two
 * save overloads then copy only the non-empty fields into a fresh DeviceEntry and store it with
 * LitePal, while getDatabaseEntry and getSelectDatabaseEntry read rows back by the device id held
 * in the SystemBean singleton. getDatabaseEntry refills that singleton from AppSettings when the
 * id is empty, calling assignInfo to restore the login fields too. The only mutable state kept in
 * this class is the cached root-check result; the resource and screen helpers all go through the
 * application context from getContext.
 */
package com.bosch.tt.us.bcc100.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.MyApplication;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DESBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;

import app.prefs.AppSettings;

import net.sourceforge.pinyin4j.PinyinHelper;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * All members are static, so callers use them as Utils.x; besides systemRootState, the state these
 * helpers touch lives elsewhere: the SystemBean singleton, LitePal tables, AppSettings preferences
 * and the application context.
 */
public class Utils {

    public static final String TAG = "Utils";

    /**
     * 判断是否为英文字母
     *
     * @param str
     */
    public static boolean isAlpha(String str) {
        // A null string is rejected before matches() is called, which would otherwise throw;
        // matches() needs the whole string to fit, so "" is false (the + needs at least one
        // letter), "abC" is true and "ab c" or accented letters are false.
        if (str == null) {
            return false;
        }
        return str.matches("[a-zA-Z]+");
    }

    /**
     * 判断是否为英文字母和数字
     *
     * @param str
     */
    public static boolean isAlphaAndNumber(String str) {
        // Same whole-string rule as isAlpha with digits allowed: "ab12" is true, "ab-12" and ""
        // are false, null is false.
        if (str == null) {
            return false;
        }
        return str.matches("[0-9a-zA-Z]+");
    }

    /**
     * Loads only the columns named in filed for the current device, so the returned entity has the
     * other fields at their defaults; unlike getDatabaseEntry it does not refill an empty device
     * id from AppSettings first.
     */
    public static DeviceEntry getSelectDatabaseEntry(String... filed) {
        DeviceEntry entry = new DeviceEntry();

        // The device id comes from the SystemBean singleton as it stands, so the lookup finds
        // nothing if that id has not been set yet.
        List<DeviceEntry> list = DataSupport.select(filed).where("device_id=?", SystemBean.getInstance().getDevice_id()).
                find(DeviceEntry.class);
        // An empty result gives a new blank DeviceEntry, so callers never receive null and must
        // treat blank fields as "not stored".
        if (list.isEmpty()) {
            return entry;
        } else {
            return list.get(0);
        }
    }

    /**
     * 获取数据库实体
     */
    public static DeviceEntry getDatabaseEntry() {
        //设备ID为空时从本地配置重新读取
        if (TextUtils.isEmpty(SystemBean.getInstance().getDevice_id())) {
            // Each key falls back to "" when absent, so after this block the singleton holds
            // either the saved device details or empty strings.
            String device_id = AppSettings.getString("di_device_id", "");
            String memo = AppSettings.getString("di_memo", "");
            String model = AppSettings.getString("di_model", "");
            String resource = AppSettings.getString("di_resource", "");

            SystemBean.getInstance().setDevice_id(device_id);
            SystemBean.getInstance().setMemo(memo);
            SystemBean.getInstance().setModel(model);
            SystemBean.getInstance().setResource(resource);
            // Restores access token, user name and user id as well, so a singleton emptied while
            // the app was in the background is refilled before the query.
            assignInfo();
        }

        // Runs after the refill above so it queries with the restored id; the first matching row
        // wins when several rows share the id.
        List<DeviceEntry> list = DataSupport.where("device_id=?", SystemBean.getInstance().getDevice_id()).
                find(DeviceEntry.class);
        // No row for the device gives a fresh blank entry rather than null.
        if (list.isEmpty()) {
            return new DeviceEntry();
        } else {
            return list.get(0);
        }
    }

    /**
     * Builds an unsaved DeviceEntry from a device JSON object, reading a different key set per
     * model family; optString yields "" for absent keys, which the save methods then skip.
     */
    public static DeviceEntry saveJson(JSONObject jsonObject, String model) {
        DeviceEntry entry = new DeviceEntry();
        // BCC100 and BCC101 share one key set; the comparison is exact and case-sensitive, and
        // model must not be null.
        if (model.equals("BCC100") || model.equals("BCC101")) {
            entry.setM_grade(jsonObject.optString("m_grade"));
            entry.setPeriod_hour2(jsonObject.optString("period_hour2"));
            entry.setAutoT(jsonObject.optString("autoT"));
            entry.setScreen(jsonObject.optString("screen"));
            entry.setHold(jsonObject.optString("hold"));
            entry.setMode(jsonObject.optString("mode"));
            entry.setFan(jsonObject.optString("fan"));
            entry.setDatetime(jsonObject.optString("datetime"));
            entry.setFanstatus(jsonObject.optString("fanstatus"));
            entry.setZone(jsonObject.optString("zone"));
            entry.setMode_id(jsonObject.optString("mode_id"));
            entry.setL_off_t(jsonObject.optString("l_off_t"));
            entry.setHumidity(jsonObject.optString("humidity"));
            entry.setDeadband(jsonObject.optString("deadband"));
            entry.setPeriod_minute2(jsonObject.optString("period_minute2"));
            entry.setT_limit(jsonObject.optString("t_limit"));
            entry.setF_off_t(jsonObject.optString("f_off_t"));
            entry.setF_on_t(jsonObject.optString("f_on_t"));
            entry.setWarn_low(jsonObject.optString("warn_low"));
            entry.setLight(jsonObject.optString("light"));
            entry.setL_state(jsonObject.optString("l_state"));
            entry.setS_time(jsonObject.optString("s_time"));
            entry.setError_code(jsonObject.optString("error_code"));
            entry.setStart_t(jsonObject.optString("start_t"));
            entry.setL_on_t(jsonObject.optString("l_on_t"));
            entry.setDistr(jsonObject.optString("distr"));
            entry.setPeriod_minute(jsonObject.optString("period_minute"));
            entry.setT_auto(jsonObject.optString("t_auto"));
            // code is assigned only when the JSON carries a non-empty value, so a reply without it
            // leaves the entry's default instead of "".
            if (!TextUtils.isEmpty(jsonObject.optString("code"))) {
                entry.setCode(jsonObject.optString("code"));
            }
            entry.setFireware(jsonObject.optString("fireware"));
            entry.setTemp_high(jsonObject.optString("temp_high"));
            entry.setT_humidity(jsonObject.optString("t_humidity"));
            entry.setF_cir_mode(jsonObject.optString("f_cir_mode"));
            entry.setD_hour(jsonObject.optString("d_hour"));
            entry.setEnd_t(jsonObject.optString("end_t"));
            entry.setPeriod_temp(jsonObject.optString("period_temp"));
            entry.setAuto_time(jsonObject.optString("auto_time"));
            entry.setPower(jsonObject.optString("power"));
            entry.setMode_name(jsonObject.optString("mode_name"));
            entry.setTemp_low(jsonObject.optString("temp_low"));
            entry.setTemp(jsonObject.optString("temp"));
            entry.setPeriod_hour(jsonObject.optString("period_hour"));
            entry.setL_cir(jsonObject.optString("l_cir"));
            entry.setEz_temp3(jsonObject.optString("ez_temp3"));
            entry.setEz_temp2(jsonObject.optString("ez_temp2"));
            entry.setHeat_type(jsonObject.optString("heat_type"));
            entry.setEz_temp4(jsonObject.optString("ez_temp4"));
            entry.setEz_temp1(jsonObject.optString("ez_temp1"));
            entry.setHold_temp(jsonObject.optString("hold_temp"));
            entry.setWarn_high(jsonObject.optString("warn_high"));
            entry.setAutoH(jsonObject.optString("autoH"));
            entry.setPeriod_week(jsonObject.optString("period_week"));
            entry.setAutoC(jsonObject.optString("autoC"));
            entry.setDate_format(jsonObject.optString("date_format"));
            entry.setTemp_unit(jsonObject.optString("temp_unit"));
            entry.setUntil_week(jsonObject.optString("until_week"));
        } else if (model.equals("BCC50")) {//B50
            entry.setTemp(jsonObject.optString("temp"));
            entry.setHumidity(jsonObject.optString("humidity"));
            entry.setHold_temp(jsonObject.optString("hold_temp"));
            entry.setPeriod_hour2(jsonObject.optString("period_hour2"));
            entry.setPeriod_minute2(jsonObject.optString("period_minute2"));
            entry.setMode(jsonObject.optString("mode"));
            entry.setFan(jsonObject.optString("fan"));
            entry.setTemp_unit(jsonObject.optString("temp_unit"));
            entry.setLock(jsonObject.optString("lock"));
            entry.setDatetime(jsonObject.optString("datetime"));
            entry.setDistr(jsonObject.optString("distr"));
            entry.setMode_id(jsonObject.optString("mode_id"));
            entry.setRelay_status(jsonObject.optString("relay_status"));
            entry.setHold(jsonObject.optString("hold"));
            entry.setHumidity_value(jsonObject.optString("humidity_value"));
            entry.setScreen_level(jsonObject.optString("screen_level"));
            entry.setScreen_time(jsonObject.optString("screen_time"));
            entry.setDis_warn(jsonObject.optString("dis_warn"));
            entry.setWarn_low(jsonObject.optString("warn_low"));
            entry.setWarn_high(jsonObject.optString("warn_high"));
            entry.setT_auto(jsonObject.optString("t_auto"));
            entry.setPower(jsonObject.optString("power"));
            entry.setIs24h(jsonObject.optString("is24h"));
            entry.setD_hour(jsonObject.optString("d_hour"));
            entry.setFan_cir(jsonObject.optString("fan_cir"));
            entry.setF_c_start(jsonObject.optString("f_c_start"));
            entry.setF_c_end(jsonObject.optString("f_c_end"));
            entry.setF_on_time(jsonObject.optString("f_on_time"));
            entry.setF_off_time(jsonObject.optString("f_off_time"));
            entry.setHumidity_type(jsonObject.optString("humidity_type"));
            entry.setDis_humidity(jsonObject.optString("dis_humidity"));
            entry.setHeatType(jsonObject.optString("heatType"));
            entry.setHeatPumpEA(jsonObject.optString("heatPumpEA"));
            entry.setIsInit(jsonObject.optString("isInit"));
            entry.setOptionOfE(jsonObject.optString("OptionOfE"));
            entry.setHeat_stages(jsonObject.optString("heat_stages"));
            entry.setCool_stages(jsonObject.optString("cool_stages"));
            entry.setUntil_week(jsonObject.optString("until_week"));
            entry.setS_idle(jsonObject.optString("s_idle"));
            entry.setAuto_time(jsonObject.optString("auto_time"));
            entry.setError_code(jsonObject.optString("error_code"));
            entry.setDevice_id(jsonObject.optString("device_id"));
            entry.setAutoOffSet(jsonObject.optString("autoOffSet"));
        }
        // Any other model returns a blank entry with nothing set.
        return entry;
    }


    /**
     * 保存数据到database
     *
     * @param entry
     */
    public static void save(String device_id, DeviceEntry entry) {
        // A new object is built on every call and given only the caller's device_id, so the id
        // inside entry is ignored and fields left empty in entry keep the new object's defaults.
        DeviceEntry databaseEntry = new DeviceEntry();
        databaseEntry.setDevice_id(device_id);
        // Each field is copied only when non-empty, so a partial update such as one holding just
        // mode does not write "" over the other fields of the new row.
        if (!TextUtils.isEmpty(entry.getAutoC())) {
            databaseEntry.setAutoC(entry.getAutoC());
        }

        if (!TextUtils.isEmpty(entry.getAutoH())) {
            databaseEntry.setAutoH(entry.getAutoH());
        }

        if (!TextUtils.isEmpty(entry.getAutoT())) {
            databaseEntry.setAutoT(entry.getAutoT());
        }

        if (!TextUtils.isEmpty(entry.getCode())) {
            databaseEntry.setCode(entry.getCode());
        }

        if (!TextUtils.isEmpty(entry.getD_hour())) {
            databaseEntry.setD_hour(entry.getD_hour());
        }

        if (!TextUtils.isEmpty(entry.getDate_format())) {
            databaseEntry.setDate_format(entry.getDate_format());
        }

        if (!TextUtils.isEmpty(entry.getDatetime())) {
            databaseEntry.setDatetime(entry.getDatetime());
        }

        if (!TextUtils.isEmpty(entry.getDeadband())) {
            databaseEntry.setDeadband(entry.getDeadband());
        }

        if (!TextUtils.isEmpty(entry.getEnd_t())) {
            databaseEntry.setEnd_t(entry.getEnd_t());
        }

        if (!TextUtils.isEmpty(entry.getError_code())) {
            databaseEntry.setError_code(entry.getError_code());
        }

        if (!TextUtils.isEmpty(entry.getEz_temp1())) {
            databaseEntry.setEz_temp1(entry.getEz_temp1());
        }

        if (!TextUtils.isEmpty(entry.getEz_temp2())) {
            databaseEntry.setEz_temp2(entry.getEz_temp2());
        }

        if (!TextUtils.isEmpty(entry.getEz_temp3())) {
            databaseEntry.setEz_temp3(entry.getEz_temp3());
        }
        if (!TextUtils.isEmpty(entry.getEz_temp4())) {
            databaseEntry.setEz_temp4(entry.getEz_temp4());
        }

        if (!TextUtils.isEmpty(entry.getF_cir_mode())) {
            databaseEntry.setF_cir_mode(entry.getF_cir_mode());
        }

        if (!TextUtils.isEmpty(entry.getF_off_t())) {
            databaseEntry.setF_off_t(entry.getF_off_t());
        }

        if (!TextUtils.isEmpty(entry.getF_on_t())) {
            databaseEntry.setF_on_t(entry.getF_on_t());
        }

        if (!TextUtils.isEmpty(entry.getFan())) {
            databaseEntry.setFan(entry.getFan());
        }

        if (!TextUtils.isEmpty(entry.getFanstatus())) {
            databaseEntry.setFanstatus(entry.getFanstatus());
        }

        if (!TextUtils.isEmpty(entry.getFireware())) {
            databaseEntry.setFireware(entry.getFireware());
        }

        if (!TextUtils.isEmpty(entry.getHeat_type())) {
            databaseEntry.setHeat_type(entry.getHeat_type());
        }

        if (!TextUtils.isEmpty(entry.getHold())) {
            databaseEntry.setHold(entry.getHold());
        }

        if (!TextUtils.isEmpty(entry.getHold_temp())) {
            databaseEntry.setHold_temp(entry.getHold_temp());
        }

        if (!TextUtils.isEmpty(entry.getHumidity())) {
            databaseEntry.setHumidity(entry.getHumidity());
        }
        if (!TextUtils.isEmpty(entry.getL_cir())) {
            databaseEntry.setL_cir(entry.getL_cir());
        }

        if (!TextUtils.isEmpty(entry.getL_off_t())) {
            databaseEntry.setL_off_t(entry.getL_off_t());
        }

        if (!TextUtils.isEmpty(entry.getL_on_t())) {
            databaseEntry.setL_on_t(entry.getL_on_t());
        }

        if (!TextUtils.isEmpty(entry.getL_state())) {
            databaseEntry.setL_state(entry.getL_state());
        }

        if (!TextUtils.isEmpty(entry.getLight())) {
            databaseEntry.setLight(entry.getLight());
        }

        if (!TextUtils.isEmpty(entry.getMode())) {
            databaseEntry.setMode(entry.getMode());
        }

        if (!TextUtils.isEmpty(entry.getMode_id())) {
            databaseEntry.setMode_id(entry.getMode_id());
        }

        if (!TextUtils.isEmpty(entry.getMode_name())) {
            databaseEntry.setMode_name(entry.getMode_name());
        }

        if (!TextUtils.isEmpty(entry.getPeriod_hour())) {
            databaseEntry.setPeriod_hour(entry.getPeriod_hour());
        }

        if (!TextUtils.isEmpty(entry.getPeriod_hour2())) {
            databaseEntry.setPeriod_hour2(entry.getPeriod_hour2());
        }

        if (!TextUtils.isEmpty(entry.getPeriod_minute())) {
            databaseEntry.setPeriod_minute(entry.getPeriod_minute());
        }

        if (!TextUtils.isEmpty(entry.getPeriod_minute2())) {
            databaseEntry.setPeriod_minute2(entry.getPeriod_minute2());
        }

        if (!TextUtils.isEmpty(entry.getPeriod_temp())) {
            databaseEntry.setPeriod_temp(entry.getPeriod_temp());
        }

        if (!TextUtils.isEmpty(entry.getPeriod_week())) {
            databaseEntry.setPeriod_week(entry.getPeriod_week());
        }

        if (!TextUtils.isEmpty(entry.getPower())) {
            databaseEntry.setPower(entry.getPower());
        }

        if (!TextUtils.isEmpty(entry.getS_time())) {
            databaseEntry.setS_time(entry.getS_time());
        }

        if (!TextUtils.isEmpty(entry.getScreen())) {
            databaseEntry.setScreen(entry.getScreen());
        }

        if (!TextUtils.isEmpty(entry.getStart_t())) {
            databaseEntry.setStart_t(entry.getStart_t());
        }

        if (!TextUtils.isEmpty(entry.getT_auto())) {
            databaseEntry.setT_auto(entry.getT_auto());
        }
        if (!TextUtils.isEmpty(entry.getT_humidity())) {
            databaseEntry.setT_humidity(entry.getT_humidity());
        }

        if (!TextUtils.isEmpty(entry.getT_limit())) {
            databaseEntry.setT_limit(entry.getT_limit());
        }

        if (!TextUtils.isEmpty(entry.getTemp())) {
            databaseEntry.setTemp(entry.getTemp());
        }

        if (!TextUtils.isEmpty(entry.getTemp_high())) {
            databaseEntry.setTemp_high(entry.getTemp_high());
        }

        if (!TextUtils.isEmpty(entry.getTemp_low())) {
            databaseEntry.setTemp_low(entry.getTemp_low());
        }

        if (!TextUtils.isEmpty(entry.getTemp_unit())) {
            databaseEntry.setTemp_unit(entry.getTemp_unit());
        }

        // Emptiness is tested with getWarn_high(true) while the stored value is read with
        // getWarn_high(false); the warn_low pair below follows the same split.
        if (!TextUtils.isEmpty(entry.getWarn_high(true))) {
            databaseEntry.setWarn_high(entry.getWarn_high(false));
        }

        if (!TextUtils.isEmpty(entry.getWarn_low(true))) {
            databaseEntry.setWarn_low(entry.getWarn_low(false));
        }

        if (!TextUtils.isEmpty(entry.getZone())) {
            databaseEntry.setZone(entry.getZone());
        }

        if (!TextUtils.isEmpty(entry.getM_grade())) {
            databaseEntry.setM_grade(entry.getM_grade());
        }

        if (!TextUtils.isEmpty(entry.getRelay_status())) {
            databaseEntry.setRelay_status(entry.getRelay_status());
        }

        if (!TextUtils.isEmpty(entry.getScreen_level())) {
            databaseEntry.setScreen_level(entry.getScreen_level());
        }

        if (!TextUtils.isEmpty(entry.getScreen_time())) {
            databaseEntry.setScreen_time(entry.getScreen_time());
        }

        if (!TextUtils.isEmpty(entry.getLock())) {
            databaseEntry.setLock(entry.getLock());
        }

        if (!TextUtils.isEmpty(entry.getIs24h())) {
            databaseEntry.setIs24h(entry.getIs24h());
        }
        if (!TextUtils.isEmpty(entry.getHeatType())) {
            databaseEntry.setHeatType(entry.getHeatType());
        }
        if (!TextUtils.isEmpty(entry.getHeatPumpEA())) {
            databaseEntry.setHeatPumpEA(entry.getHeatPumpEA());
        }
        if (!TextUtils.isEmpty(entry.getF_c_start())) {
            databaseEntry.setF_c_start(entry.getF_c_start());
        }
        if (!TextUtils.isEmpty(entry.getF_c_end())) {
            databaseEntry.setF_c_end(entry.getF_c_end());
        }
        if (!TextUtils.isEmpty(entry.getF_on_time())) {
            databaseEntry.setF_on_time(entry.getF_on_time());
        }
        if (!TextUtils.isEmpty(entry.getF_off_time())) {
            databaseEntry.setF_off_time(entry.getF_off_time());
        }

        if (!TextUtils.isEmpty(entry.getFan_cir())) {
            databaseEntry.setFan_cir(entry.getFan_cir());
        }

        if (!TextUtils.isEmpty(entry.getHumidity_value())) {
            databaseEntry.setHumidity_value(entry.getHumidity_value());
        }

        if (!TextUtils.isEmpty(entry.getHumidity_type())) {
            databaseEntry.setHumidity_type(entry.getHumidity_type());
        }

        if (!TextUtils.isEmpty(entry.getDis_humidity())) {
            databaseEntry.setDis_humidity(entry.getDis_humidity());
        }

        if (!TextUtils.isEmpty(entry.getIsInit())) {
            databaseEntry.setIsInit(entry.getIsInit());
        }

        if (!TextUtils.isEmpty(entry.getDis_warn())) {
            databaseEntry.setDis_warn(entry.getDis_warn());
        }

        if (!TextUtils.isEmpty(entry.getDistr())) {
            databaseEntry.setDistr(entry.getDistr());
        }

        if (!TextUtils.isEmpty(entry.getCool_stages())) {
            databaseEntry.setCool_stages(entry.getCool_stages());
        }

        if (!TextUtils.isEmpty(entry.getHeat_stages())) {
            databaseEntry.setHeat_stages(entry.getHeat_stages());
        }

        if (!TextUtils.isEmpty(entry.getAuto_time())) {
            databaseEntry.setAuto_time(entry.getAuto_time());
        }

        if (!TextUtils.isEmpty(entry.getUntil_week())) {
            databaseEntry.setUntil_week(entry.getUntil_week());
        }

        if (!TextUtils.isEmpty(entry.getS_idle())) {
            databaseEntry.setS_idle(entry.getS_idle());
        }

        if (!TextUtils.isEmpty(entry.getOptionOfE())) {
            databaseEntry.setOptionOfE(entry.getOptionOfE());
        }
        // LitePal save() on this never-saved object inserts a row; this overload copies fields
        // from both model families without checking the model.
        databaseEntry.save();
    }

    /**
     * 保存数据到database, 其他型号不保存
     *
     * @param entry
     */
    public static void save(String device_id, DeviceEntry entry, String model) {
        // Same copy-if-non-empty rule as the two-argument save, but only the fields of the given
        // model family are copied.
        DeviceEntry databaseEntry = new DeviceEntry();
        databaseEntry.setDevice_id(device_id);
        // For BCC100 or BCC101 the BCC50-only fields such as lock and relay_status are never
        // copied even when entry holds them.
        if (model.equals("BCC100") || model.equals("BCC101")) {
            if (!TextUtils.isEmpty(entry.getM_grade())) {
                databaseEntry.setM_grade(entry.getM_grade());
            }
            if (!TextUtils.isEmpty(entry.getPeriod_hour2())) {
                databaseEntry.setPeriod_hour2(entry.getPeriod_hour2());
            }
            if (!TextUtils.isEmpty(entry.getAutoT())) {
                databaseEntry.setAutoT(entry.getAutoT());
            }
            if (!TextUtils.isEmpty(entry.getScreen())) {
                databaseEntry.setScreen(entry.getScreen());
            }
            if (!TextUtils.isEmpty(entry.getHold())) {
                databaseEntry.setHold(entry.getHold());
            }
            if (!TextUtils.isEmpty(entry.getMode())) {
                databaseEntry.setMode(entry.getMode());
            }
            if (!TextUtils.isEmpty(entry.getFan())) {
                databaseEntry.setFan(entry.getFan());
            }
            if (!TextUtils.isEmpty(entry.getDatetime())) {
                databaseEntry.setDatetime(entry.getDatetime());
            }
            if (!TextUtils.isEmpty(entry.getFanstatus())) {
                databaseEntry.setFanstatus(entry.getFanstatus());
            }
            if (!TextUtils.isEmpty(entry.getZone())) {
                databaseEntry.setZone(entry.getZone());
            }
            if (!TextUtils.isEmpty(entry.getMode_id())) {
                databaseEntry.setMode_id(entry.getMode_id());
            }
            if (!TextUtils.isEmpty(entry.getL_off_t())) {
                databaseEntry.setL_off_t(entry.getL_off_t());
            }
            if (!TextUtils.isEmpty(entry.getHumidity())) {
                databaseEntry.setHumidity(entry.getHumidity());
            }
            if (!TextUtils.isEmpty(entry.getDeadband())) {
                databaseEntry.setDeadband(entry.getDeadband());
            }
            if (!TextUtils.isEmpty(entry.getPeriod_minute2())) {
                databaseEntry.setPeriod_minute2(entry.getPeriod_minute2());
            }
            if (!TextUtils.isEmpty(entry.getT_limit())) {
                databaseEntry.setT_limit(entry.getT_limit());
            }
            if (!TextUtils.isEmpty(entry.getF_off_t())) {
                databaseEntry.setF_off_t(entry.getF_off_t());
            }
            if (!TextUtils.isEmpty(entry.getF_on_t())) {
                databaseEntry.setF_on_t(entry.getF_on_t());
            }
            // The warning limits use the same true/false getter pair as in the two-argument save.
            if (!TextUtils.isEmpty(entry.getWarn_low(true))) {
                databaseEntry.setWarn_low(entry.getWarn_low(false));
            }
            if (!TextUtils.isEmpty(entry.getLight())) {
                databaseEntry.setLight(entry.getLight());
            }
            if (!TextUtils.isEmpty(entry.getL_state())) {
                databaseEntry.setL_state(entry.getL_state());
            }
            if (!TextUtils.isEmpty(entry.getS_time())) {
                databaseEntry.setS_time(entry.getS_time());
            }
            if (!TextUtils.isEmpty(entry.getError_code())) {
                databaseEntry.setError_code(entry.getError_code());
            }
            if (!TextUtils.isEmpty(entry.getStart_t())) {
                databaseEntry.setStart_t(entry.getStart_t());
            }
            if (!TextUtils.isEmpty(entry.getL_on_t())) {
                databaseEntry.setL_on_t(entry.getL_on_t());
            }
            if (!TextUtils.isEmpty(entry.getDistr())) {
                databaseEntry.setDistr(entry.getDistr());
            }
            if (!TextUtils.isEmpty(entry.getPeriod_minute())) {
                databaseEntry.setPeriod_minute(entry.getPeriod_minute());
            }
            if (!TextUtils.isEmpty(entry.getT_auto())) {
                databaseEntry.setT_auto(entry.getT_auto());
            }
            if (!TextUtils.isEmpty(entry.getCode())) {
                databaseEntry.setCode(entry.getCode());
            }
            if (!TextUtils.isEmpty(entry.getFireware())) {
                databaseEntry.setFireware(entry.getFireware());
            }
            if (!TextUtils.isEmpty(entry.getTemp_high())) {
                databaseEntry.setTemp_high(entry.getTemp_high());
            }
            if (!TextUtils.isEmpty(entry.getT_humidity())) {
                databaseEntry.setT_humidity(entry.getT_humidity());
            }
            if (!TextUtils.isEmpty(entry.getF_cir_mode())) {
                databaseEntry.setF_cir_mode(entry.getF_cir_mode());
            }
            if (!TextUtils.isEmpty(entry.getD_hour())) {
                databaseEntry.setD_hour(entry.getD_hour());
            }
            if (!TextUtils.isEmpty(entry.getEnd_t())) {
                databaseEntry.setEnd_t(entry.getEnd_t());
            }
            if (!TextUtils.isEmpty(entry.getPeriod_temp())) {
                databaseEntry.setPeriod_temp(entry.getPeriod_temp());
            }
            if (!TextUtils.isEmpty(entry.getAuto_time())) {
                databaseEntry.setAuto_time(entry.getAuto_time());
            }
            if (!TextUtils.isEmpty(entry.getPower())) {
                databaseEntry.setPower(entry.getPower());
            }
            if (!TextUtils.isEmpty(entry.getMode_name())) {
                databaseEntry.setMode_name(entry.getMode_name());
            }
            if (!TextUtils.isEmpty(entry.getTemp_low())) {
                databaseEntry.setTemp_low(entry.getTemp_low());
            }
            if (!TextUtils.isEmpty(entry.getTemp())) {
                databaseEntry.setTemp(entry.getTemp());
            }
            if (!TextUtils.isEmpty(entry.getPeriod_hour())) {
                databaseEntry.setPeriod_hour(entry.getPeriod_hour());
            }
            if (!TextUtils.isEmpty(entry.getL_cir())) {
                databaseEntry.setL_cir(entry.getL_cir());
            }
            if (!TextUtils.isEmpty(entry.getEz_temp3())) {
                databaseEntry.setEz_temp3(entry.getEz_temp3());
            }
            if (!TextUtils.isEmpty(entry.getEz_temp2())) {
                databaseEntry.setEz_temp2(entry.getEz_temp2());
            }
            if (!TextUtils.isEmpty(entry.getHeat_type())) {
                databaseEntry.setHeat_type(entry.getHeat_type());
            }
            if (!TextUtils.isEmpty(entry.getEz_temp4())) {
                databaseEntry.setEz_temp4(entry.getEz_temp4());
            }
            if (!TextUtils.isEmpty(entry.getEz_temp1())) {
                databaseEntry.setEz_temp1(entry.getEz_temp1());
            }
            if (!TextUtils.isEmpty(entry.getHold_temp())) {
                databaseEntry.setHold_temp(entry.getHold_temp());
            }
            if (!TextUtils.isEmpty(entry.getWarn_high(true))) {
                databaseEntry.setWarn_high(entry.getWarn_high(false));
            }
            if (!TextUtils.isEmpty(entry.getAutoH())) {
                databaseEntry.setAutoH(entry.getAutoH());
            }
            if (!TextUtils.isEmpty(entry.getPeriod_week())) {
                databaseEntry.setPeriod_week(entry.getPeriod_week());
            }
            if (!TextUtils.isEmpty(entry.getAutoC())) {
                databaseEntry.setAutoC(entry.getAutoC());
            }
            if (!TextUtils.isEmpty(entry.getDate_format())) {
                databaseEntry.setDate_format(entry.getDate_format());
            }
            if (!TextUtils.isEmpty(entry.getTemp_unit())) {
                databaseEntry.setTemp_unit(entry.getTemp_unit());
            }
            // The insert happens inside each model branch, so an unknown model writes nothing at
            // all.
            databaseEntry.save();
        } else if (model.equals("BCC50")) {//B50
            // BCC50 branch copies that model's key set, including autoOffSet.
            if (!TextUtils.isEmpty(entry.getTemp())) {
                databaseEntry.setTemp(entry.getTemp());
            }
            if (!TextUtils.isEmpty(entry.getHumidity())) {
                databaseEntry.setHumidity(entry.getHumidity());
            }
            if (!TextUtils.isEmpty(entry.getHold_temp())) {
                databaseEntry.setHold_temp(entry.getHold_temp());
            }
            if (!TextUtils.isEmpty(entry.getPeriod_hour2())) {
                databaseEntry.setPeriod_hour2(entry.getPeriod_hour2());
            }
            if (!TextUtils.isEmpty(entry.getPeriod_minute2())) {
                databaseEntry.setPeriod_minute2(entry.getPeriod_minute2());
            }
            if (!TextUtils.isEmpty(entry.getMode())) {
                databaseEntry.setMode(entry.getMode());
            }
            if (!TextUtils.isEmpty(entry.getFan())) {
                databaseEntry.setFan(entry.getFan());
            }
            if (!TextUtils.isEmpty(entry.getTemp_unit())) {
                databaseEntry.setTemp_unit(entry.getTemp_unit());
            }
            if (!TextUtils.isEmpty(entry.getLock())) {
                databaseEntry.setLock(entry.getLock());
            }
            if (!TextUtils.isEmpty(entry.getDatetime())) {
                databaseEntry.setDatetime(entry.getDatetime());
            }
            if (!TextUtils.isEmpty(entry.getDistr())) {
                databaseEntry.setDistr(entry.getDistr());
            }
            if (!TextUtils.isEmpty(entry.getMode_id())) {
                databaseEntry.setMode_id(entry.getMode_id());
            }
            if (!TextUtils.isEmpty(entry.getRelay_status())) {
                databaseEntry.setRelay_status(entry.getRelay_status());
            }
            if (!TextUtils.isEmpty(entry.getHold())) {
                databaseEntry.setHold(entry.getHold());
            }
            if (!TextUtils.isEmpty(entry.getHumidity_value())) {
                databaseEntry.setHumidity_value(entry.getHumidity_value());
            }
            if (!TextUtils.isEmpty(entry.getScreen_level())) {
                databaseEntry.setScreen_level(entry.getScreen_level());
            }
            if (!TextUtils.isEmpty(entry.getScreen_time())) {
                databaseEntry.setScreen_time(entry.getScreen_time());
            }
            if (!TextUtils.isEmpty(entry.getDis_warn())) {
                databaseEntry.setDis_warn(entry.getDis_warn());
            }
            if (!TextUtils.isEmpty(entry.getWarn_low(true))) {
                databaseEntry.setWarn_low(entry.getWarn_low(false));
            }
            if (!TextUtils.isEmpty(entry.getWarn_high(true))) {
                databaseEntry.setWarn_high(entry.getWarn_high(false));
            }
            if (!TextUtils.isEmpty(entry.getT_auto())) {
                databaseEntry.setT_auto(entry.getT_auto());
            }
            if (!TextUtils.isEmpty(entry.getPower())) {
                databaseEntry.setPower(entry.getPower());
            }
            if (!TextUtils.isEmpty(entry.getIs24h())) {
                databaseEntry.setIs24h(entry.getIs24h());
            }
            if (!TextUtils.isEmpty(entry.getD_hour())) {
                databaseEntry.setD_hour(entry.getD_hour());
            }
            if (!TextUtils.isEmpty(entry.getFan_cir())) {
                databaseEntry.setFan_cir(entry.getFan_cir());
            }
            if (!TextUtils.isEmpty(entry.getF_c_start())) {
                databaseEntry.setF_c_start(entry.getF_c_start());
            }
            if (!TextUtils.isEmpty(entry.getF_c_end())) {
                databaseEntry.setF_c_end(entry.getF_c_end());
            }
            if (!TextUtils.isEmpty(entry.getF_on_time())) {
                databaseEntry.setF_on_time(entry.getF_on_time());
            }
            if (!TextUtils.isEmpty(entry.getF_off_time())) {
                databaseEntry.setF_off_time(entry.getF_off_time());
            }
            if (!TextUtils.isEmpty(entry.getHumidity_type())) {
                databaseEntry.setHumidity_type(entry.getHumidity_type());
            }
            if (!TextUtils.isEmpty(entry.getDis_humidity())) {
                databaseEntry.setDis_humidity(entry.getDis_humidity());
            }
            if (!TextUtils.isEmpty(entry.getHeatType())) {
                databaseEntry.setHeatType(entry.getHeatType());
            }
            if (!TextUtils.isEmpty(entry.getHeatPumpEA())) {
                databaseEntry.setHeatPumpEA(entry.getHeatPumpEA());
            }
            if (!TextUtils.isEmpty(entry.getIsInit())) {
                databaseEntry.setIsInit(entry.getIsInit());
            }
            if (!TextUtils.isEmpty(entry.getOptionOfE())) {
                databaseEntry.setOptionOfE(entry.getOptionOfE());
            }
            if (!TextUtils.isEmpty(entry.getHeat_stages())) {
                databaseEntry.setHeat_stages(entry.getHeat_stages());
            }
            if (!TextUtils.isEmpty(entry.getCool_stages())) {
                databaseEntry.setCool_stages(entry.getCool_stages());
            }
            if (!TextUtils.isEmpty(entry.getUntil_week())) {
                databaseEntry.setUntil_week(entry.getUntil_week());
            }
            if (!TextUtils.isEmpty(entry.getS_idle())) {
                databaseEntry.setS_idle(entry.getS_idle());
            }
            if (!TextUtils.isEmpty(entry.getAutoOffSet())) {
                databaseEntry.setAutoOffSet(entry.getAutoOffSet());
            }
            if (!TextUtils.isEmpty(entry.getAuto_time())) {
                databaseEntry.setAuto_time(entry.getAuto_time());
            }
            if (!TextUtils.isEmpty(entry.getError_code())) {
                databaseEntry.setError_code(entry.getError_code());
            }
            // Insert for the BCC50 family; no other branch follows, so any other model returns
            // without saving.
            databaseEntry.save();
        }
    }

    /**
     * 给SystemBean赋值
     */
    public static void assignInfo() {
        // Copies the stored login values into the SystemBean singleton; getDatabaseEntry calls
        // this when it finds the device id empty.
        String access_token = AppSettings.getString("uai_access_token");
        String userName = AppSettings.getString("uai_username");
        String userId = AppSettings.getString("uai_userId");
        SystemBean.getInstance().setAccess_token(access_token);
        SystemBean.getInstance().setUserName(userName);

        // An absent or empty stored id becomes 0L.
        if (TextUtils.isEmpty(userId)) {
            SystemBean.getInstance().setUserId(0L);
        } else {
            // A stored id that is not a decimal long makes Long.parseLong throw
            // NumberFormatException, which this method does not catch.
            SystemBean.getInstance().setUserId(Long.parseLong(userId));
        }
    }

    /**
     * 设置离线imageView
     */
    public static void setOffLineImage(ImageView imageView, String type, String spec) {
        // Picks the offline device picture by exact model string; spec is not read here.
        try {
            // A null type makes the string switch throw NullPointerException, which the catch
            // below logs, leaving the ImageView unchanged.
            switch (type) {
                case "BCC100":
                    imageView.setImageResource(R.drawable.offbcc100);
                    break;
                case "TJ610B":
                    imageView.setImageResource(R.drawable.device_img_one);
                    break;
                case "TJ610":
                    imageView.setImageResource(R.drawable.device_img_one);
                    break;
                case "TJ919":
                    imageView.setImageResource(R.drawable.device_img_one_919);
                    break;
                case "ETH810":
                    imageView.setImageResource(R.drawable.device_img_one_919);
                    break;
                case "BCC050":
                    imageView.setImageResource(R.drawable.offbcc50);
                    break;
                case "BCC50":
                    imageView.setImageResource(R.drawable.offbcc50);
                    break;
                // Any model without its own case, such as an unlisted or lower-case name, gets
                // device_img_one_919.
                default:
                    imageView.setImageResource(R.drawable.device_img_one_919);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置在线imageView
     */
    public static void setOnLineImage(ImageView imageView, String type, String spec) {
        // Online counterpart of setOffLineImage; a null type is again caught and logged, and
        // unlisted models get listonline_bosch2.
        try {
            switch (type) {
                case "BCC100":
                    imageView.setImageResource(R.drawable.onbcc100);
                    break;
                case "BCC101":
                    imageView.setImageResource(R.drawable.onbcc100);
                    break;
                case "TJ610B":
                    imageView.setImageResource(R.drawable.listonline_b);
                    break;
                case "TJ610":
                    imageView.setImageResource(R.drawable.listonline_b);
                    break;
                case "TJ919":
                    imageView.setImageResource(R.drawable.listonline_919);
                    break;
                case "ETH810":
                    imageView.setImageResource(R.drawable.listonline_919);
                    break;
                case "BCC050":
                    imageView.setImageResource(R.drawable.baise_02);
                    break;
                case "BCC50":
                    imageView.setImageResource(R.drawable.baise_02);
                    break;
                default:
                    imageView.setImageResource(R.drawable.listonline_bosch2);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getRounded(String limit) {
        return 1;
    }


    /**
     * 获取热泵类型  中间
     */
    public static String getHeatType(String type) {
        // Returns the second "-"-separated part, for example "2-1-0" gives "1"; a string with no
        // "-" has only one part, so the index throws and is caught, as is a null type, and both
        // give "0".
        try {
            String[] list = type.split("-");
            return list[1];
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 获取热泵类型  最前面
     */
    public static String getHeatTypeFront(String type) {
        // Returns the first "-"-separated part, so "2-1" gives "2" and a string with no "-" comes
        // back whole; only a null type reaches the catch and gives "0".
        try {
            String[] list = type.split("-");
            return list[0];
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 显示操作成功提示信息
     */
    public static void showSuccess(Context context) {
        // Shows the localized success text through UIUtils using the caller's context.
        UIUtils.showToast(context, context.getString(R.string.Operation_successfully));
    }

    public static void showWaitMess(Context mContext) {
        // Delegates to NetProgressBar, which holds the dialog; clearDialog below removes it
        // through the same class.
        NetProgressBar.showProgressDialog(mContext);
    }

    public static void clearDialog() {
        NetProgressBar.clearDialog();
    }

    public static Context getContext() {
        // Application context from the MyApplication singleton; the resource, screen and package
        // helpers below all go through this, so they do not need an Activity but also do not see
        // Activity themes.
        return MyApplication.getInstances().getApplicationContext();
    }


    /**
     * @param currentTimeMillis 日期字符串 yyyy-MM-dd
     * @return 星期几 (1-7, 星期日为7), 无法识别时为0
     */
    public static int getWeek(String currentTimeMillis) {
        // Result stays 0 only if no branch below matches; Calendar.DAY_OF_WEEK runs from 1
        // (Sunday) to 7 (Saturday).
        int week = 0;
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            // On a ParseException the calendar keeps the current time from getInstance, so the
            // weekday returned is today's.
            c.setTime(myFmt.parse(currentTimeMillis));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Shifts Calendar numbering to a Monday-first week: SUNDAY (1) becomes 7, MONDAY (2)
        // becomes 1, and so on up to SATURDAY (7) becoming 6.
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            week = 7;
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            week = 1;
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            week = 2;
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            week = 3;
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            week = 4;
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            week = 5;
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            week = 6;
        }
        return week;
    }

    public static void startAppDetails(Context context) {
        try {
            // The "package:" URI makes the system settings screen open on this app's own details
            // page.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // NEW_TASK lets a non-Activity context, such as the application context, start the
            // settings screen; any failure to start it is only logged.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是不是十进制整数
     */
    public static boolean isWholeNumber(String str) {
        // Zero is tested on its own because "+0" and "-0" need the first pattern; "12", "+12" and
        // "-12" pass through the integer checks, "1.5" is false.
        return isMatch("[+-]{0,1}0", str) || isPositiveInteger(str) || isNegativeInteger(str);
    }

    /**
     * 判断是不是实数(整数或浮点数)
     */
    public static boolean isRealNumber(String str) {
        // Whole numbers or decimals, so "7", "-7", "7." and ".5" are true, while "", null or "1e3"
        // are false.
        return isWholeNumber(str) || isDecimal(str);
    }

    /**
     * 判断是不是大于等于0的整数
     */
    public static boolean isPositiveInteger(String str) {
        // Accepts leading zeros and an optional plus sign: "0", "007" and "+5" are true, "-5" is
        // false.
        return isMatch("^\\+{0,1}[0-9]\\d*", str);
    }

    /**
     * 判断是不是小于0的整数
     */
    public static boolean isNegativeInteger(String str) {
        // Needs a leading minus and at least one digit: "-3" and "-03" are true, "-" alone is
        // false.
        return isMatch("^-[0-9]\\d*", str);
    }

    /**
     * 判断是不是浮点数
     */
    public static boolean isDecimal(String str) {
        // Needs a decimal point with digits on at least one side: "3.", ".5", "-1.25" are true,
        // "3" and "." are false.
        return isMatch("[-+]{0,1}\\d+\\.\\d*|[-+]{0,1}\\d*\\.\\d+", str);
    }

    /**
     * 判断是不是大于0的浮点数
     */
    public static boolean isPositiveDecimal(String str) {
        // The first alternative covers values below one with a leading 0, the second values with a
        // non-zero leading digit, so "0.5" and "12.0" are true.
        return isMatch("\\+{0,1}[0]\\.[1-9]*|\\+{0,1}[1-9]\\d*\\.\\d*", str);
    }

    /**
     * 判断是不是小于0的浮点数
     */
    public static boolean isNegativeDecimal(String str) {
        // Negative counterpart of isPositiveDecimal: "-0.5" and "-12.3" are true.
        return isMatch("^-[0]\\.[1-9]*|^-[1-9]\\d*\\.\\d*", str);
    }

    /**
     * 判断字符串是否完全匹配正则, 空字符串返回false
     */
    public static boolean isMatch(String regex, String orginal) {
        // Null or whitespace-only input is rejected first, so every number check built on this
        // returns false for them instead of throwing.
        if (orginal == null || orginal.trim().equals("")) {
            return false;
        }
        // The regex is compiled anew on each call; matches() requires the whole string to fit, so
        // the ^ anchors used by callers add nothing.
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(orginal).matches();
    }

    /**
     * 判断是否为电子邮件(邮箱格式)
     *
     * @param str
     */
    public static boolean isEmail(String str) {
        String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        return Pattern.matches(regex, str);
    }

    /**
     * 判断是否为14位字符的电话号码
     */
    public static boolean isPhone(String str) {
        // Checks length only: any 14 characters pass, digits or not, and line terminators do not
        // match the dot.
        return Pattern.matches("^.{14}$", str);
    }

    public static String getDes() {
        // Reads the key field of the first DESBean row; with no row stored the result is "".
        DESBean desBean = DataSupport.findFirst(DESBean.class);
        return desBean == null ? "" : desBean.key;
    }

    /**
     * 计算字符串的MD5值(小写十六进制)
     */
    public static String md5(final String s) {
        // Hashes the UTF-8 bytes of s; both checked exceptions are rethrown unchecked, since MD5
        // and UTF-8 are available on standard Java platforms.
        byte[] uniqueKey = null;
        byte[] hash = null;
        try {
            uniqueKey = s.getBytes("UTF-8");
            hash = MessageDigest.getInstance("MD5").digest(uniqueKey);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        // The 16-byte MD5 digest always yields 32 hex characters, two per byte.
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Masking turns a signed byte into 0 to 255, for example byte -1 becomes 255 and
            // prints as "ff" instead of a negative value.
            int i = (b & 0xFF);
            // Values below 16 need a leading zero, since Integer.toHexString(10) gives "a" and the
            // pair must be "0a".
            if (i < 0x10) hex.append('0');
            hex.append(Integer.toHexString(i));
        }

        return hex.toString();
    }

    /**
     * 得到设备的屏幕宽度
     */
    public static int getScreenWidth() {
        // Pixel size of the display as reported by the application context's resources; the height
        // helper below works the same way.
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 得到设备的屏幕高度
     */
    public static int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 得到设备屏幕的密度
     */
    public static float getbizhi() {
        // Scale factor from dp to px, for example 2.0 on a 320 dpi screen.
        return getResources().getDisplayMetrics().density;
    }

    /**
     * 获取当前应用的包名
     */
    public static String getPackageName() {
        return getContext().getPackageName();
    }

    /**
     * 获取资源
     */
    public static Resources getResources() {
        return getContext().getResources();
    }

    /**
     * 获取文字
     *
     * @param id
     */
    public static String getString(int id) {
        return getResources().getString(id);
    }

    /**
     * 获取文字数组
     *
     * @param id
     */
    public static String[] getStrings(int id) {
        return getResources().getStringArray(id);
    }

    /**
     * 获取颜色
     *
     * @param id
     */
    public static int getColor(int id) {
        return getResources().getColor(id);
    }

    /**
     * 获取整数资源
     *
     * @param id
     */
    public static int getInteger(int id) {
        return getResources().getInteger(id);
    }

    /**
     * 查找到文字对应的数组索引值(下拉列表选中索引), 数字文字对比 比如"50,100" 和 "50.0,100.0" 会匹配出相同的索引值, 未找到返回0
     *
     * @param items 文字列表
     * @param item  文字
     */
    public static int getStringItem(String[] items, String item) {
        // An exact text match is tried first; only when it fails are both strings parsed as
        // doubles, so "50" finds "50.0".
        for (int i = 0; i < items.length; i++) {
            if (item.equals(items[i])) {
                return i;
            } else {
                try {
                    // Non-numeric items make parseDouble throw; the exception is swallowed and the
                    // loop moves on to the next item.
                    if ((Double.parseDouble(items[i]) == Double.parseDouble(item))) {
                        return i;
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
        // Not found also returns 0, the same as a match at the first item, so callers cannot tell
        // the two apart.
        return 0;
    }

    /**
     * 获取指定位置的字符, 超出长度返回空字符串
     */
    public static String getItemChar(String str, int index) {
        // Returns a one-character string, for example ("abc", 1) gives "b" and ("abc", 5) gives
        // "".
        if (index < str.length()) {
            return str.substring(index, index + 1);
        }
        return "";
    }

    /**
     * 获取尺寸
     *
     * @param id
     */
    public static int getDimension(int id) {
        // getDimensionPixelOffset converts the dimension to pixels and truncates to an int.
        return getResources().getDimensionPixelOffset(id);
    }

    /**
     * 获取分辨率
     */
    public static int getDPI(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static int getSaveDPI(Context context) {
        // A stored "dpi" of 0 is treated as unset and the live screen densityDpi is used instead.
        int dpi = AppSettings.getInt(context, "dpi", 0);
        if (dpi == 0) {
            dpi = Utils.getDPI(context);
        }
        return dpi;
    }

    /**
     * 获取Sdk版本号
     */
    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean checkPermission(Context context, String permission) {
        // A null permission name returns false without asking the system.
        if (permission == null) {
            return false;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkPackagePermission(Context context, String permission) {
        PackageManager localPackageManager = context.getPackageManager();
        // Asks PackageManager about this app's own package rather than using the runtime check in
        // checkPermission.
        return localPackageManager.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 获取Drawable
     */
    public static Drawable getDrawable(Context context, int resId) {
        // From Lollipop on, the drawable is resolved against the context's theme; older versions
        // use the theme-less call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getResources().getDrawable(resId, context.getTheme());
        }
        return context.getResources().getDrawable(resId);
    }

    /**
     * Drawable转Bitmap
     */
    public static Bitmap getBitmap(Drawable drawable) {
        // Only works for BitmapDrawable; any other drawable type, such as a vector or shape, makes
        // the cast throw ClassCastException.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * dp转 px
     */

    public static int dp2px(Context mContext, int dp) {
        // 160 dpi is the Android baseline where 1 dp equals 1 px; adding 0.5 before truncation
        // rounds to the nearest pixel, for example 320 dpi and 15 dp give 2.0 * 15 + 0.5 = 30.5,
        // so 30.
        int dpi = mContext.getResources().getDisplayMetrics().densityDpi;
        return (int) ((dpi / 160f) * dp + 0.5f);
    }

    public static int dp2px(Context mContext, float dp) {
        // Same rounding with the density factor directly, for example 1.5 * 10.2 + 0.5 = 15.8, so
        // 15.
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static int dp2px(int dp) {
        // applyDimension multiplies by density and the int cast truncates without rounding, so 3
        // dp at density 1.5 gives 4.5, then 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public static int px2dp(Context ctx, int px) {
        // Inverse of dp2px with rounding, for example 30 px at 480 dpi gives 30 * 160 / 480 + 0.5
        // = 10.5, so 10.
        int dpi = ctx.getResources().getDisplayMetrics().densityDpi;
        return (int) (px * 160f / dpi + 0.5f);
    }

    //获得屏幕密度
    public static float getScreenDensity(Context con) {
        // Density is read from the application context.
        return getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * 检查是否有指定朝向的摄像头
     */
    public static boolean checkCameraFacing(final int facing) {
        //Build 2.3版本以下，没有摄像头接口
        if (getSdkVersion() < Build.VERSION_CODES.GINGERBREAD) {
            // Camera.getNumberOfCameras appeared in Gingerbread, so older systems report no
            // camera.
            return false;
        }
        //获取支持摄像头的数量
        final int cameraCount = Camera.getNumberOfCameras();

        Camera.CameraInfo info = new Camera.CameraInfo();
        // Reuses one CameraInfo for each index and returns at the first camera whose facing equals
        // the argument.
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, info);
            if (facing == info.facing) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否有摄像头
     */
    public static boolean hasCamera() {
        return hasBackFacingCamera() || hasFrontFacingCamera();
    }

    /**
     * 是否有后置摄像头
     */
    public static boolean hasBackFacingCamera() {
        // 0 and 1 match the values of Camera.CameraInfo.CAMERA_FACING_BACK and
        // CAMERA_FACING_FRONT.
        final int CAMERA_FACING_BACK = 0;
        return checkCameraFacing(CAMERA_FACING_BACK);
    }

    /**
     * 是否有前置摄像头
     */
    public static boolean hasFrontFacingCamera() {
        final int CAMERA_FACING_FRONT = 1;
        return checkCameraFacing(CAMERA_FACING_FRONT);
    }

    /**
     * 移除HTML标签
     */
    public static String delHTMLTag(String htmlStr) {
        // Lazy [\s\S]*? ends each match at the nearest closing tag, so two script blocks are
        // removed separately along with the text between their tags.
        String regExscript = "<script[^>]*?>[\\s\\S]*?<\\/script>"; //定义script的正则表达式
        String regExstyle = "<style[^>]*?>[\\s\\S]*?<\\/style>"; //定义style的正则表达式
        String regExhtml = "<[^>]+>"; //定义HTML标签的正则表达式
        Pattern p_script = Pattern.compile(regExscript, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        // Script and style blocks are dropped with their content before the generic tag pass;
        // doing the tag pass first would leave their inner text behind, for example
        // "<p>Hi<style>p{}</style></p>" ends up as "Hi" only in this order.
        htmlStr = m_script.replaceAll(""); //过滤script标签

        Pattern p_style = Pattern.compile(regExstyle, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); //过滤style标签

        Pattern p_html = Pattern.compile(regExhtml, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); //过滤html标签
        // Trims the leading and trailing whitespace left where tags were removed.
        return htmlStr.trim(); //返回文本字符串
    }

    /**
     * 将整型转时间格式 如3转为03
     */
    public static String getDD(String time) {
        // Non-numeric input comes back unchanged, so "ab" stays "ab" while "3" becomes "03".
        if (!Utils.isRealNumber(time)) {
            return time;
        }
        int timeInt = Integer.parseInt(time);
        return getDD(timeInt);
    }

    /**
     * 将整型转时间格式 如3转为03
     */
    public static String getDD(int timeInt) {
        String time = timeInt + "";
        //如果小于10 而且大于等于0
        if (timeInt < 10 && timeInt >= 0) {
            time = "0" + timeInt;
        } else if (timeInt < 0 && timeInt > -10) {//小于0 ,而且大于 -10 所以应该是负的一位数
            time = "-0" + Math.abs(timeInt);
        }
        return time;
    }

    /**
     * 隐藏当前焦点的软键盘
     *
     * @param mActivity
     */
    public static void hide_keyboard(Activity mActivity) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = mActivity.getCurrentFocus();
        // When nothing has focus a new unattached View is used so getWindowToken is not called on
        // null.
        if (view == null)
            view = new View(mActivity);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity mActivity) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's window token works whichever view has focus; a null manager skips
            // the call.
            imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Context mContext, TextView textview) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // The hide request is sent only when the input method reports itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(
                    textview.getApplicationWindowToken(), 0);
        }
    }

    public static boolean isKeyboardOpen(Activity mActivity) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns InputMethodManager.isActive() as is.
        return imm.isActive();
    }

    public static String getRealHoldCool(String holdCool) {
        // For a "cool-heat" pair such as "75-68" this gives "75"; without "-" the input comes back
        // whole.
        if (holdCool.contains("-")) {
            try {
                return holdCool.split("-")[0];
            } catch (Exception e) {
                return holdCool;
            }
        } else {
            return holdCool;
        }
    }

    public static String getRealHoldHeat(String holdCool) {
        if (holdCool.contains("-")) {
            try {
                String[] list = holdCool.split("-");
                // Second part of the pair, so "75-68" gives "68"; "75-" has no second part, the
                // index throws and the whole string "75-" is returned.
                return list[1];
            } catch (Exception e) {
                return holdCool;
            }
        } else {
            return holdCool;
        }
    }

    /**
     * 获取制冷温度
     *
     * @param holdCool 制冷及制热温度
     */
    public static String getHoldCool(String holdCool) {
        if (holdCool.contains("-")) {
            try {
                String[] list = holdCool.split("-");
                // Like getRealHoldCool but drops the fraction, so "75.5-68.0" gives "75".
                return splitTempInte(list[0]);
            } catch (Exception e) {
                return splitTempInte(holdCool);
            }
        } else {
            return splitTempInte(holdCool);
        }
    }

    /**
     * 获取制热温度
     *
     * @param holdHeat 制冷及制热温度
     */
    public static String getHoldHeat(String holdHeat) {
        if (holdHeat.contains("-")) {
            try {
                String[] list = holdHeat.split("-");
                // Second part with the fraction dropped, so "75.5-68.0" gives "68"; a missing
                // second part falls back to the whole string, also cut at its first dot.
                return splitTempInte(list[1]);
            } catch (Exception e) {
                return splitTempInte(holdHeat);
            }
        } else {
            return splitTempInte(holdHeat);
        }
    }

    /**
     * 获取温度整数部分
     *
     * @param temp
     */
    public static String splitTempInte(String temp) {
        String result = temp;
        if (temp.contains(".")) {
            // Cuts at the first dot, so "72.5" gives "72" and ".5" gives "".
            result = temp.substring(0, temp.indexOf("."));
        }
        return result;
    }

    /**
     * 获取小数点部分
     *
     * @param temp
     */
    public static String splitTempPoint(String temp) {
        String result = "0";
        if (temp.contains(".")) {
            // Text after the first dot, so "72.5" gives "5", "72" gives "0" and "72." gives "".
            result = temp.substring(temp.indexOf(".") + 1);
        }
        return result;
    }

    public static String ToPinyin(String words) {
        char[] chars = words.toCharArray();
        HanyuPinyinOutputFormat hf = new HanyuPinyinOutputFormat();
        hf.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        hf.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        String str = "";
        for (int i = 0; i < chars.length; i++) {
            // Characters above 0x80 go to pinyin4j; ASCII letters, digits and symbols are appended
            // unchanged, so "北京A" becomes "beijingA".
            if (chars[i] > 0x80) {//表示不是英文数字等
                try {
                    // Only the first reading of a character with several readings is kept,
                    // lower-case and without tone marks.
                    str += PinyinHelper.toHanyuPinyinStringArray(chars[i], hf)[0];
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    Log.e("转换失败", "==" + e.getMessage());
                }
            } else str = str + chars[i];
        }
        return str;
    }


    /**
     * 通过查找su文件判断系统是否root
     */


    public static final int kSystemRootStateUnknow = -1;

    /**
     * Values of systemRootState: -1 not checked yet, 0 no su found, 1 su found.
     */
    public static final int kSystemRootStateDisable = 0;
    public static final int kSystemRootStateEnable = 1;

    /**
     * Process-wide cache; once set to 0 or 1 it makes isRootSystem return without touching the
     * file system again.
     */
    public static int systemRootState = kSystemRootStateUnknow;

    public static boolean isRootSystem() {

        // A cached result is returned at once; only the unknown state falls through to the file
        // scan.
        if (systemRootState == kSystemRootStateEnable) {
            return true;
        } else if (systemRootState == kSystemRootStateDisable) {
            return false;
        }
        File f;
        // An su binary in any of these directories counts as rooted, and the first hit ends the
        // scan.
        final String kSuSearchPaths[] = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        try {
            for (int i = 0; i < kSuSearchPaths.length; i++) {
                f = new File(kSuSearchPaths[i] + "su");
                if (f.exists()) {
                    systemRootState = kSystemRootStateEnable;
                    return true;
                }
            }
        } catch (Exception e) {

        }
        // Reached when no path matched or the scan threw, so a failed scan is also cached as not
        // rooted.
        systemRootState = kSystemRootStateDisable;
        return false;
    }

    /**
     * 判断gps或网络定位是否打开
     */
    public static boolean isLocationOpen(Context context) {

        boolean locationNet = false, locationGps = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Each provider is queried separately; either being enabled is enough.
        locationGps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        locationNet = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // True if GPS or network location is on, false only when both are off.
        if (locationGps || locationNet) {
            return true;
        } else {
            return false;
        }

    }
}
