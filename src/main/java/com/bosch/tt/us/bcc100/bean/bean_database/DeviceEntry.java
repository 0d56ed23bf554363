/*
 * Holds one device's settings and status as a LitePal-persisted record whose fields, apart from
 * the Long id, are strings. Nearly every setter runs its argument through DES.des with the key
 * from Utils.getDes() and mode 1, and keeps only that result in the public field. The matching
 * getter runs the field back through DES.des with mode 2. When values are set through the setters,
 * the field, its database column and any serialized copy therefore all hold the mode-1 output. The
 * exceptions are device_id and autoOffSet, which are stored as given; id has no accessors, and the
 * warn_high and warn_low getters can also round their result.
 */
package com.bosch.tt.us.bcc100.bean.bean_database;

import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChange;
import com.bosch.tt.us.bcc100.util.DES;
import com.bosch.tt.us.bcc100.util.Utils;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * The fields are public, so code that reads or assigns them directly sees the mode-1 form and
 * skips DES.des; use the accessors unless the stored form is wanted. A value read straight from a
 * field must not be handed to its setter, or it goes through mode 1 twice. Serialized copies carry
 * the fields in mode-1 form, so a receiver reads them back only through these getters and the key
 * that Utils.getDes() returns there.
 */
public class DeviceEntry extends DataSupport implements Serializable {

    /**
     * No getter or setter touches this field; it is read and written only through the public
     * field.
     */
    public Long id;         //本地id
    /**
     * Kept in plain form, unlike the settings fields, so it can be compared with a raw device id
     * without any DES.des call.
     */
    public String device_id;
    /**
     * From here down to OptionOfE, every String field except autoOffSet is written by its setter
     * only in mode-1 form, and is read back by its getter through mode 2.
     */
    public String auto_time;
    public String autoC;
    public String autoH;
    public String autoOffSet;
    public String autoT;
    public String code;
    public String cool_stages;
    public String d_hour;
    public String date_format;
    public String deadband;
    public String dis_humidity;
    public String dis_warn;
    public String distr;
    public String end_t;
    public String error_code;
    public String ez_temp1;
    public String ez_temp2;
    public String ez_temp3;
    public String ez_temp4;
    public String f_c_end;
    public String f_c_start;
    public String f_cir_mode;
    public String f_off_t;
    public String f_on_t;
    public String f_off_time;
    public String f_on_time;
    public String fan;
    public String fan_cir;
    public String fanstatus;
    public String fireware;
    public String heatPumpEA;
    /**
     * heatType and heat_type are two separate fields with separate columns and separate accessors;
     * setting one leaves the other unchanged.
     */
    public String heatType;
    public String heat_stages;
    public String heat_type;
    public String hold;
    public String hold_temp;
    public String humidity;
    public String humidity_type;
    public String humidity_value;
    public String is24h;
    public String isInit;
    public String l_cir;
    public String l_off_t;
    public String l_on_t;
    public String l_state;
    public String t_humidity;
    public String lock;
    public String m_grade;
    public String mode;
    public String mode_id;
    public String mode_name;
    public String light;
    public String screen;
    public String period;
    public String s_time;
    public String power;
    public String datetime;
    public String relay_status;
    public String temp_unit;
    public String period_hour;
    public String period_hour2;
    public String period_minute;
    public String period_minute2;
    public String period_temp;
    public String period_week;
    public String screen_level;
    public String screen_time;
    public String s_idle;
    public String start_t;
    public String t_auto;
    public String t_limit;
    public String temp;
    public String temp_high;
    public String temp_low;
    public String until_week;
    public String warn_high;
    public String warn_low;
    public String zone;

    public String OptionOfE;

    /**
     * Utils.getDes() is called again on every read, with no cached key. If it returns a different
     * key than it did when setAutoC ran, the value is read back under a key other than the one it
     * was written with.
     */
    public String getAutoC() {
        return DES.des(autoC, Utils.getDes(), 2);
    }

    /**
     * Example: setAutoC("75") stores DES.des("75", Utils.getDes(), 1) in autoC, not "75"; a later
     * getAutoC() returns DES.des(autoC, Utils.getDes(), 2).
     */
    public void setAutoC(String autoC) {
        this.autoC = DES.des(autoC, Utils.getDes(), 1);
    }

    public String getAutoH() {
        return DES.des(autoH, Utils.getDes(), 2);
    }

    public void setAutoH(String autoH) {
        this.autoH = DES.des(autoH, Utils.getDes(), 1);
    }

    /**
     * Returns the field untouched, with no DES.des call, so unlike its neighbours its column holds
     * the raw value.
     */
    public String getAutoOffSet() {
        return autoOffSet;
    }

    /**
     * Stores the argument as given. If this setter were made to transform like the others, rows
     * already saved with raw values would then be read through mode 2.
     */
    public void setAutoOffSet(String autoOffSet) {
        this.autoOffSet = autoOffSet;
    }

    public String getAutoT() {
        return DES.des(autoT, Utils.getDes(), 2);
    }

    public void setAutoT(String autoT) {
        this.autoT = DES.des(autoT, Utils.getDes(), 1);
    }

    public String getAuto_time() {
        return DES.des(auto_time, Utils.getDes(), 2);
    }

    public void setAuto_time(String auto_time) {
        this.auto_time = DES.des(auto_time, Utils.getDes(), 1);
    }

    public String getCode() {
        return DES.des(code, Utils.getDes(), 2);
    }

    public void setCode(String code) {
        this.code = DES.des(code, Utils.getDes(), 1);
    }

    public String getCool_stages() {
        return DES.des(cool_stages, Utils.getDes(), 2);
    }

    public void setCool_stages(String cool_stages) {
        this.cool_stages = DES.des(cool_stages, Utils.getDes(), 1);
    }

    public String getD_hour() {
        return DES.des(d_hour, Utils.getDes(), 2);
    }

    public void setD_hour(String d_hour) {
        this.d_hour = DES.des(d_hour, Utils.getDes(), 1);
    }

    public String getDate_format() {
        return DES.des(date_format, Utils.getDes(), 2);
    }

    public void setDate_format(String date_format) {
        this.date_format = DES.des(date_format, Utils.getDes(), 1);
    }

    public String getDatetime() {
        return DES.des(datetime, Utils.getDes(), 2);
    }

    public void setDatetime(String datetime) {
        this.datetime = DES.des(datetime, Utils.getDes(), 1);
    }

    public String getDeadband() {
        return DES.des(deadband, Utils.getDes(), 2);
    }

    public void setDeadband(String deadband) {
        this.deadband = DES.des(deadband, Utils.getDes(), 1);
    }

    public String getDevice_id() {
        return device_id;
    }

    /**
     * Stored as given, matching the plain getter above, so the field always equals the last
     * argument passed here.
     */
    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDis_humidity() {
        return DES.des(dis_humidity, Utils.getDes(), 2);
    }

    public void setDis_humidity(String dis_humidity) {
        this.dis_humidity = DES.des(dis_humidity, Utils.getDes(), 1);
    }

    public String getDis_warn() {
        return DES.des(dis_warn, Utils.getDes(), 2);
    }

    public void setDis_warn(String dis_warn) {
        this.dis_warn = DES.des(dis_warn, Utils.getDes(), 1);
    }

    public String getDistr() {
        return DES.des(distr, Utils.getDes(), 2);
    }

    public void setDistr(String distr) {
        this.distr = DES.des(distr, Utils.getDes(), 1);
    }

    public String getEnd_t() {
        return DES.des(end_t, Utils.getDes(), 2);
    }

    public void setEnd_t(String end_t) {
        this.end_t = DES.des(end_t, Utils.getDes(), 1);
    }

    public String getError_code() {
        return DES.des(error_code, Utils.getDes(), 2);
    }

    public void setError_code(String error_code) {
        this.error_code = DES.des(error_code, Utils.getDes(), 1);
    }

    /**
     * ez_temp1 to ez_temp4 are four independent fields, each with its own pair of accessors and
     * its own column; none of them is derived from another.
     */
    public String getEz_temp1() {
        return DES.des(ez_temp1, Utils.getDes(), 2);
    }

    public void setEz_temp1(String ez_temp1) {
        this.ez_temp1 = DES.des(ez_temp1, Utils.getDes(), 1);
    }

    public String getEz_temp2() {
        return DES.des(ez_temp2, Utils.getDes(), 2);
    }

    public void setEz_temp2(String ez_temp2) {
        this.ez_temp2 = DES.des(ez_temp2, Utils.getDes(), 1);
    }

    public String getEz_temp3() {
        return DES.des(ez_temp3, Utils.getDes(), 2);
    }

    public void setEz_temp3(String ez_temp3) {
        this.ez_temp3 = DES.des(ez_temp3, Utils.getDes(), 1);
    }

    public String getEz_temp4() {
        return DES.des(ez_temp4, Utils.getDes(), 2);
    }

    public void setEz_temp4(String ez_temp4) {
        this.ez_temp4 = DES.des(ez_temp4, Utils.getDes(), 1);
    }

    public String getF_c_end() {
        return DES.des(f_c_end, Utils.getDes(), 2);
    }

    public void setF_c_end(String f_c_end) {
        this.f_c_end = DES.des(f_c_end, Utils.getDes(), 1);
    }

    public String getF_c_start() {
        return DES.des(f_c_start, Utils.getDes(), 2);
    }

    public void setF_c_start(String f_c_start) {
        this.f_c_start = DES.des(f_c_start, Utils.getDes(), 1);
    }

    public String getF_cir_mode() {
        return DES.des(f_cir_mode, Utils.getDes(), 2);
    }

    public void setF_cir_mode(String f_cir_mode) {
        this.f_cir_mode = DES.des(f_cir_mode, Utils.getDes(), 1);
    }

    public String getF_off_t() {
        return DES.des(f_off_t, Utils.getDes(), 2);
    }

    public void setF_off_t(String f_off_t) {
        this.f_off_t = DES.des(f_off_t, Utils.getDes(), 1);
    }

    /**
     * f_off_t and f_off_time, like f_on_t and f_on_time, are distinct fields with their own
     * accessors, so writing one never updates the other.
     */
    public String getF_off_time() {
        return DES.des(f_off_time, Utils.getDes(), 2);
    }

    public void setF_off_time(String f_off_time) {
        this.f_off_time = DES.des(f_off_time, Utils.getDes(), 1);
    }

    public String getF_on_t() {
        return DES.des(f_on_t, Utils.getDes(), 2);
    }

    public void setF_on_t(String f_on_t) {
        this.f_on_t = DES.des(f_on_t, Utils.getDes(), 1);
    }

    public String getF_on_time() {
        return DES.des(f_on_time, Utils.getDes(), 2);
    }

    public void setF_on_time(String f_on_time) {
        this.f_on_time = DES.des(f_on_time, Utils.getDes(), 1);
    }

    public String getFan() {
        return DES.des(fan, Utils.getDes(), 2);
    }

    public void setFan(String fan) {
        this.fan = DES.des(fan, Utils.getDes(), 1);
    }

    public String getFan_cir() {
        return DES.des(fan_cir, Utils.getDes(), 2);
    }

    public void setFan_cir(String fan_cir) {
        this.fan_cir = DES.des(fan_cir, Utils.getDes(), 1);
    }

    public String getFanstatus() {
        return DES.des(fanstatus, Utils.getDes(), 2);
    }

    public void setFanstatus(String fanstatus) {
        this.fanstatus = DES.des(fanstatus, Utils.getDes(), 1);
    }

    public String getFireware() {
        return DES.des(fireware, Utils.getDes(), 2);
    }

    public void setFireware(String fireware) {
        this.fireware = DES.des(fireware, Utils.getDes(), 1);
    }

    public String getHeatPumpEA() {
        return DES.des(heatPumpEA, Utils.getDes(), 2);
    }

    public void setHeatPumpEA(String heatPumpEA) {
        this.heatPumpEA = DES.des(heatPumpEA, Utils.getDes(), 1);
    }

    /**
     * Reads heatType only; for heat_type use getHeat_type further down.
     */
    public String getHeatType() {
        return DES.des(heatType, Utils.getDes(), 2);
    }

    public void setHeatType(String heatType) {
        this.heatType = DES.des(heatType, Utils.getDes(), 1);
    }

    public String getHeat_stages() {
        return DES.des(heat_stages, Utils.getDes(), 2);
    }

    public void setHeat_stages(String heat_stages) {
        this.heat_stages = DES.des(heat_stages, Utils.getDes(), 1);
    }

    public String getHeat_type() {
        return DES.des(heat_type, Utils.getDes(), 2);
    }

    public void setHeat_type(String heat_type) {
        this.heat_type = DES.des(heat_type, Utils.getDes(), 1);
    }

    public String getHold() {
        return DES.des(hold, Utils.getDes(), 2);
    }

    public void setHold(String hold) {
        this.hold = DES.des(hold, Utils.getDes(), 1);
    }

    public String getHold_temp() {
        return DES.des(hold_temp, Utils.getDes(), 2);
    }

    public void setHold_temp(String hold_temp) {
        this.hold_temp = DES.des(hold_temp, Utils.getDes(), 1);
    }

    public String getHumidity() {
        return DES.des(humidity, Utils.getDes(), 2);
    }

    public void setHumidity(String humidity) {
        this.humidity = DES.des(humidity, Utils.getDes(), 1);
    }

    public String getHumidity_type() {
        return DES.des(humidity_type, Utils.getDes(), 2);
    }

    public void setHumidity_type(String humidity_type) {
        this.humidity_type = DES.des(humidity_type, Utils.getDes(), 1);
    }

    public String getHumidity_value() {
        return DES.des(humidity_value, Utils.getDes(), 2);
    }

    public void setHumidity_value(String humidity_value) {
        this.humidity_value = DES.des(humidity_value, Utils.getDes(), 1);
    }

    /**
     * is24h, like isInit, is kept as a string rather than a boolean. A check must compare the
     * result of this getter, because the field holds the mode-1 form, and comparing the field
     * itself with a plain flag text tests the stored form instead.
     */
    public String getIs24h() {
        return DES.des(is24h, Utils.getDes(), 2);
    }

    public void setIs24h(String is24h) {
        this.is24h = DES.des(is24h, Utils.getDes(), 1);
    }

    public String getIsInit() {
        return DES.des(isInit, Utils.getDes(), 2);
    }

    public void setIsInit(String isInit) {
        this.isInit = DES.des(isInit, Utils.getDes(), 1);
    }

    public String getL_cir() {
        return DES.des(l_cir, Utils.getDes(), 2);
    }

    public void setL_cir(String l_cir) {
        this.l_cir = DES.des(l_cir, Utils.getDes(), 1);
    }

    public String getL_off_t() {
        return DES.des(l_off_t, Utils.getDes(), 2);
    }

    public void setL_off_t(String l_off_t) {
        this.l_off_t = DES.des(l_off_t, Utils.getDes(), 1);
    }

    public String getL_on_t() {
        return DES.des(l_on_t, Utils.getDes(), 2);
    }

    public void setL_on_t(String l_on_t) {
        this.l_on_t = DES.des(l_on_t, Utils.getDes(), 1);
    }

    public String getL_state() {
        return DES.des(l_state, Utils.getDes(), 2);
    }

    public void setL_state(String l_state) {
        this.l_state = DES.des(l_state, Utils.getDes(), 1);
    }

    public String getT_humidity() {
        return DES.des(t_humidity, Utils.getDes(), 2);
    }

    public void setT_humidity(String t_humidity) {
        this.t_humidity = DES.des(t_humidity, Utils.getDes(), 1);
    }

    public String getLock() {
        return DES.des(lock, Utils.getDes(), 2);
    }

    public void setLock(String lock) {
        this.lock = DES.des(lock, Utils.getDes(), 1);
    }

    public String getM_grade() {
        return DES.des(m_grade, Utils.getDes(), 2);
    }

    public void setM_grade(String m_grade) {
        this.m_grade = DES.des(m_grade, Utils.getDes(), 1);
    }

    public String getMode() {
        return DES.des(mode, Utils.getDes(), 2);
    }

    public void setMode(String mode) {
        this.mode = DES.des(mode, Utils.getDes(), 1);
    }

    public String getMode_id() {
        return DES.des(mode_id, Utils.getDes(), 2);
    }

    public void setMode_id(String mode_id) {
        this.mode_id = DES.des(mode_id, Utils.getDes(), 1);
    }

    public String getMode_name() {
        return DES.des(mode_name, Utils.getDes(), 2);
    }

    public void setMode_name(String mode_name) {
        this.mode_name = DES.des(mode_name, Utils.getDes(), 1);
    }

    public String getLight() {
        return DES.des(light, Utils.getDes(), 2);
    }

    public void setLight(String light) {
        this.light = DES.des(light, Utils.getDes(), 1);
    }

    public String getScreen() {
        return DES.des(screen, Utils.getDes(), 2);
    }

    public void setScreen(String screen) {
        this.screen = DES.des(screen, Utils.getDes(), 1);
    }

    public String getPeriod() {
        return DES.des(period, Utils.getDes(), 2);
    }

    public void setPeriod(String period) {
        this.period = DES.des(period, Utils.getDes(), 1);
    }

    public String getS_time() {
        return DES.des(s_time, Utils.getDes(), 2);
    }

    public void setS_time(String s_time) {
        this.s_time = DES.des(s_time, Utils.getDes(), 1);
    }

    public String getPower() {
        return DES.des(power, Utils.getDes(), 2);
    }

    public void setPower(String power) {
        this.power = DES.des(power, Utils.getDes(), 1);
    }

    public String getRelay_status() {
        return DES.des(relay_status, Utils.getDes(), 2);
    }

    public void setRelay_status(String relay_status) {
        this.relay_status = DES.des(relay_status, Utils.getDes(), 1);
    }

    public String getTemp_unit() {
        return DES.des(temp_unit, Utils.getDes(), 2);
    }

    public void setTemp_unit(String temp_unit) {
        this.temp_unit = DES.des(temp_unit, Utils.getDes(), 1);
    }

    public String getPeriod_hour() {
        return DES.des(period_hour, Utils.getDes(), 2);
    }

    public void setPeriod_hour(String period_hour) {
        this.period_hour = DES.des(period_hour, Utils.getDes(), 1);
    }

    /**
     * period_hour2 and period_minute2 are stored apart from period_hour and period_minute, each
     * through its own DES.des call, so the two pairs can be set independently.
     */
    public String getPeriod_hour2() {
        return DES.des(period_hour2, Utils.getDes(), 2);
    }

    public void setPeriod_hour2(String period_hour2) {
        this.period_hour2 = DES.des(period_hour2, Utils.getDes(), 1);
    }

    public String getPeriod_minute() {
        return DES.des(period_minute, Utils.getDes(), 2);
    }

    public void setPeriod_minute(String period_minute) {
        this.period_minute = DES.des(period_minute, Utils.getDes(), 1);
    }

    public String getPeriod_minute2() {
        return DES.des(period_minute2, Utils.getDes(), 2);
    }

    public void setPeriod_minute2(String period_minute2) {
        this.period_minute2 = DES.des(period_minute2, Utils.getDes(), 1);
    }

    public String getPeriod_temp() {
        return DES.des(period_temp, Utils.getDes(), 2);
    }

    public void setPeriod_temp(String period_temp) {
        this.period_temp = DES.des(period_temp, Utils.getDes(), 1);
    }

    public String getPeriod_week() {
        return DES.des(period_week, Utils.getDes(), 2);
    }

    public void setPeriod_week(String period_week) {
        this.period_week = DES.des(period_week, Utils.getDes(), 1);
    }

    public String getScreen_level() {
        return DES.des(screen_level, Utils.getDes(), 2);
    }

    public void setScreen_level(String screen_level) {
        this.screen_level = DES.des(screen_level, Utils.getDes(), 1);
    }

    public String getScreen_time() {
        return DES.des(screen_time, Utils.getDes(), 2);
    }

    public void setScreen_time(String screen_time) {
        this.screen_time = DES.des(screen_time, Utils.getDes(), 1);
    }

    public String getS_idle() {
        return DES.des(s_idle, Utils.getDes(), 2);
    }

    public void setS_idle(String s_idle) {
        this.s_idle = DES.des(s_idle, Utils.getDes(), 1);
    }

    public String getStart_t() {
        return DES.des(start_t, Utils.getDes(), 2);
    }

    public void setStart_t(String start_t) {
        this.start_t = DES.des(start_t, Utils.getDes(), 1);
    }

    public String getT_auto() {
        return DES.des(t_auto, Utils.getDes(), 2);
    }

    public void setT_auto(String t_auto) {
        this.t_auto = DES.des(t_auto, Utils.getDes(), 1);
    }

    public String getT_limit() {
        return DES.des(t_limit, Utils.getDes(), 2);
    }

    public void setT_limit(String t_limit) {
        this.t_limit = DES.des(t_limit, Utils.getDes(), 1);
    }

    /**
     * Example: after setTemp("72"), comparing the temp field with "72" tests the stored mode-1
     * string, while getTemp() gives the mode-2 result of that string.
     */
    public String getTemp() {
        return DES.des(temp, Utils.getDes(), 2);
    }

    public void setTemp(String temp) {
        this.temp = DES.des(temp, Utils.getDes(), 1);
    }

    public String getTemp_high() {
        return DES.des(temp_high, Utils.getDes(), 2);
    }

    public void setTemp_high(String temp_high) {
        this.temp_high = DES.des(temp_high, Utils.getDes(), 1);
    }

    public String getTemp_low() {
        return DES.des(temp_low, Utils.getDes(), 2);
    }

    public void setTemp_low(String temp_low) {
        this.temp_low = DES.des(temp_low, Utils.getDes(), 1);
    }

    public String getUntil_week() {
        return DES.des(until_week, Utils.getDes(), 2);
    }

    public void setUntil_week(String until_week) {
        this.until_week = DES.des(until_week, Utils.getDes(), 1);
    }

    /**
     * With toInt true, the mode-2 result is passed through UtilsModeInfoChange.getRounded and that
     * value is returned. With false, the mode-2 result is returned unchanged. Each call takes one
     * branch, and each branch makes its own DES.des call.
     */
    public String getWarn_high(boolean toInt) {
        if (toInt) {
            return UtilsModeInfoChange.getRounded(DES.des(warn_high, Utils.getDes(), 2));
        }
        return DES.des(warn_high, Utils.getDes(), 2);
    }

    /**
     * Takes no rounding flag: the given string is transformed and stored exactly, so rounding
     * happens only on the way out through getWarn_high(true).
     */
    public void setWarn_high(String warn_high) {
        this.warn_high = DES.des(warn_high, Utils.getDes(), 1);
    }

    /**
     * Same two paths as getWarn_high, applied to warn_low. Since the setter never rounds, calling
     * this with false and with true may give different strings for the same stored value.
     */
    public String getWarn_low(boolean toInt) {
        if (toInt) {
            return UtilsModeInfoChange.getRounded(DES.des(warn_low, Utils.getDes(), 2));
        }
        return DES.des(warn_low, Utils.getDes(), 2);
    }

    /**
     * Callers that need a rounded stored value must round before calling, because this setter
     * stores whatever string it receives.
     */
    public void setWarn_low(String warn_low) {
        this.warn_low = DES.des(warn_low, Utils.getDes(), 1);
    }

    /**
     * Reads zone through mode 2 under the current Utils.getDes() key, like the other transformed
     * getters.
     */
    public String getZone() {
        return DES.des(zone, Utils.getDes(), 2);
    }

    public void setZone(String zone) {
        this.zone = DES.des(zone, Utils.getDes(), 1);
    }

    /**
     * Read through mode 2 like the other settings, despite the field's capitalised name.
     */
    public String getOptionOfE() {
        return DES.des(OptionOfE, Utils.getDes(), 2);
    }

    /**
     * The parameter is lower-case optionOfE, so the bare assignment reaches the capitalised field
     * without needing this.
     */
    public void setOptionOfE(String optionOfE) {
        OptionOfE = DES.des(optionOfE, Utils.getDes(), 1);
    }
}
