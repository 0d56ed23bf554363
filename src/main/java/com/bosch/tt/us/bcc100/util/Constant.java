/*
 * Holds app-wide constants: server base addresses, key names for cached login, user and device
 * values, intent actions, date patterns, and three JSON templates for a default, a vacation and an
 * empty weekly schedule. The templates share one shape. Their data object holds unit plus items1
 * to items7, each a list of entries with t, c and h, and sits beside mode, limit, model_id, name,
 * state, defaultHome and error_code. In HOME, items1 to items5 have four entries and items6 and
 * items7 have two, with h rising through each list. Each t joins two numbers with the larger
 * first, while limit gives a range with the smaller first. VACATION holds one entry per day at h
 * 0, and ADDSCHEDULE leaves every list empty.
 */
package com.bosch.tt.us.bcc100.util;

import com.bosch.tt.us.bcc100.R;

public class Constant {
    /*
    HTTP URL
    */
    public static final String LINK_OFFICIAL = "https://api.control-service.example";
    /**
     * There are two base addresses over https and two over plain http. The choice among them
     * decides which server a request reaches.
     */
    public static final String LINK_TEST = "https://staging.vendor-service.example";
    public static final String LINK_OFFICIAL_HTTP = "http://api.connected-service.example";
    public static final String LINK_TEST_HTTP = "http://api.vendor-service.example";

    /*
    Firebase token
    */
    public static final String FIREBASE_TOKEN = "FIREBASE_TOKEN";

    /*
    jpush
    */
    public static final String JPUSH_TITLE = "Jpush_title";
    public static final String JPUSH_CONTENT = "Jpush_content";

    /*
    登录缓存
    */
    public static final String IS_LOGIN = "isLogin";
    /**
     * These are key names for cached login state and saved credentials. The strings must stay the
     * same for previously saved values to be read back.
     */
    public static final String IS_SAVE_PASS = "isSavePass";
    public static final String USER_NAME = "user_name";
    public static final String USER_PASSWORD = "user_password";

    /*
    默认home
    */
    public static final String HOME = "{\"data\":{\"unit\":\"F\",\"items1\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"360\"},{\"t\":\"78-68\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1020\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1320\"}],\"items2\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"360\"},{\"t\":\"78-68\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1020\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1320\"}],\"items3\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"360\"},{\"t\":\"78-68\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1020\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1320\"}],\"items4\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"360\"},{\"t\":\"78-68\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1020\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1320\"}],\"items5\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"360\"},{\"t\":\"78-68\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1020\"},{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"1320\"}],\"items6\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"78-70\",\"c\":\"0\",\"h\":\"1020\"}],\"items7\":[{\"t\":\"76-70\",\"c\":\"0\",\"h\":\"480\"},{\"t\":\"78-70\",\"c\":\"0\",\"h\":\"1020\"}]},\"mode\": \"3\",\"limit\": \"68-78\",\"model_id\": 260442,\"name\": \"Home\",\"state\": 1,\"defaultHome\": \"1\",\"error_code\": \"0\"}";

    /*
    默认vacation
    */
    public static final String VACATION = "{\"data\": {\"unit\": \"F\",\"items1\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}],\"items2\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}],\"items3\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}],\"items4\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}],\"items5\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}],\"items6\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}],\"items7\":[{\"t\":\"85-62\",\"c\":\"0\",\"h\":\"0\"}]},\"mode\": \"3\",\"limit\": \"62-85\",\"model_id\": 260442,\"name\": \"Home\",\"state\": 1,\"defaultHome\": \"1\",\"error_code\": \"0\"}";

    /*
    新增schedule数据
    */
    public static final String ADDSCHEDULE = "{\"data\": {\"unit\": \"F\",\"items1\":[],\"items2\":[],\"items3\":[],\"items4\":[],\"items5\":[],\"items6\":[],\"items7\":[]},\"mode\": \"3\",\"limit\": \"62-85\",\"model_id\": 260442,\"name\": \"Home\",\"state\": 1,\"defaultHome\": \"1\",\"error_code\": \"0\"}";

    /*
    设备信息
    */
    public static final String DEVICE_INFOS = "Device_List";
    /*
    不能修改的名字
    */
    public static final String NO_MODIFY_NAME_01 = Utils.getString(R.string.defaultname1);
    /**
     * Like NO_MODIFY_NAME_01, this is read through Utils.getString once, when Constant is first
     * initialized. Because the fields are static final, a later resource change does not update
     * them.
     */
    public static final String NO_MODIFY_NAME_02 = Utils.getString(R.string.defaultname2);
    public static final String DEVICE_UPDATE = "999";
    /* 屏幕像素密度*/
    public static final String DPI = "dpi";
    public static final String NETTYPE = "net_type";
    public static final String SET_TO_GO = "set_togo";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_TITLE = "title";
    public static final String ACTION_ONE = "com.test.EXTRA_MESSAGE";
    public static final String ACTION_TWO = "com.test.ACTION_NOTIFICATION_OPENED";
    /**
     * In these date patterns, HH is a 24-hour hour, hh is a 12-hour hour, and a is the AM/PM
     * marker written straight after the minutes with no space. Each _12 pattern mirrors the
     * 24-hour pattern of the same layout.
     */
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_FORMAT_12 = "yyyy-MM-dd hh:mma";
    public static final String TIME_FORMAT1 = "yyyy-MM-dd";
    public static final String TIME_FORMAT2 = "MM-dd-yyyy HH:mm:ss";
    public static final String TIME_FORMAT2_12 = "MM-dd-yyyy hh:mma";
    public static final int PINNED_TIME = 1000;
    /*
   用户信息缓存字段
    */
    public interface UAI {
        /**
         * These are key names for cached user account fields. The uai_ prefix keeps them apart
         * from the device keys in DI.
         */
        String address = "uai_address";
        String phone = "uai_phone";
        String fullname = "uai_fullname";
        String create_date = "uai_create_date";
        String username = "uai_username";
        String userId = "uai_userId";
        String email = "uai_email";
        String access_token = "uai_access_token";
        String login_ip = "uai_login_ip";
        String login_date = "uai_login_date";
    }

    /*
    设备缓存字段
     */
    public interface DI {
        /**
         * These are key names for cached device fields. The di_ prefix keeps them apart from the
         * user keys in UAI.
         */
        String memo = "di_memo";
        String device_id = "di_device_id";
        String online = "di_online";
        String resource = "di_resource";
        String model = "di_model";
        String create_date = "di_create_date";
        String isChecked = "di_isChecked";
    }
}
