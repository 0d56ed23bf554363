/*
 * Prepares a signed-in user with one second-family thermostat and puts the app in the state the
 * device list leaves when that device is tapped, so a settings screen can be started directly with
 * intent(). The service gets the full status and configuration before sign-in. selectDevice then
 * fills the shared SystemBean and stores a status row built from the service state. A subclass
 * that changes the service state afterwards can call selectDevice again to rebuild status and the
 * stored row.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device;

import android.content.Intent;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.CloudService;

/**
 * A signed-in user with one second-family thermostat, its screen opened from the device list: the selected device
 * and its stored status row are what the device list leaves for the settings screens in its drawer.
 */
public abstract class LppSettingsTestBase extends AppTestBase {
    protected static final String MAC = "A0B1C2D3E4F5";
    protected static final String MODEL = "BCC50";
    /** The status reply the device screen stored. */
    protected JSONObject status;

    @Before
    public void seedDevice() throws Exception {
        // Clears sticky events left by earlier tests so screens opened in this one do not receive
        // them.
        EventBusUtils.removeAllStickyEvents();
        service.addUser("ann", "secret1", "ann@example.com");
        service.addDevice("ann", MAC, MODEL, CloudService.SECOND_FAMILY, "Hall");
        String[][] state = {
                {"temp", "72.5"}, {"humidity", "45"}, {"hold_temp", "78-70"}, {"temp_unit", "F"},
                {"warn_low", "50"}, {"warn_high", "85"}, {"dis_warn", "1"}, {"t_auto", "0"}, {"autoOffSet", "3"},
                {"mode", "3"}, {"power", "0"}, {"fan", "0"}, {"fan_cir", "1"}, {"f_c_start", "480"},
                {"f_c_end", "1020"}, {"f_on_time", "10"}, {"f_off_time", "20"}, {"hold", "0"},
                {"period_hour2", "17"}, {"period_minute2", "30"}, {"until_week", "2"}, {"distr", "0"},
                {"lock", "0"}, {"datetime", "2024-03-05 14:07:00"}, {"is24h", "0"}, {"d_hour", "0"},
                {"auto_time", "0"}, {"relay_status", "0"}, {"humidity_type", "0"}, {"dis_humidity", "0"},
                {"humidity_value", "45"}, {"screen_level", "1"}, {"screen_time", "1"}, {"s_idle", "0"},
                {"heatType", "0"}, {"heatPumpEA", "0"}, {"heat_stages", "2"}, {"cool_stages", "2"},
                {"isInit", "1"}, {"OptionOfE", "0"}, {"fireware", "1.0.2"}};
        for (String[] kv : state) {
            service.setState(MAC, kv[0], kv[1]);
        }
        // Configuration values are kept apart from the status map, for screens that read the
        // device's config.
        String[][] config = {
                {"fanOnDelay", "30"}, {"fanOnElecDelay", "2"}, {"fanCloseDelay", "60"}, {"minRuntime", "300"},
                {"acsRuntime", "180"}, {"cycleDelay", "120"}, {"heatDB", "1.0"}, {"coolDB", "1.5"},
                {"stageBand", "1"}, {"stageBandDelay", "10"}, {"stageBandTemp", "2.0"}, {"ss", "3"}, {"sc", "2"},
                {"hc", "-3"}, {"hsd", "4"}, {"autoOffSet", "3"}};
        for (String[] kv : config) {
            service.device(MAC).config.put(kv[0], kv[1]);
        }
        // Signs in only after the device, its status and its config exist at the service.
        signIn("ann", "secret1");
        selectDevice();
    }

    /** As DevicesActivity does on a tap: the device becomes the selected one and its status is stored. */
    protected void selectDevice() throws Exception {
        SystemBean.getInstance().setDevice_id(MAC);
        SystemBean.getInstance().setModel(MODEL);
        SystemBean.getInstance().setMemo("Hall");
        // Version fields are cleared so none is carried over from an earlier selection of the
        // shared singleton.
        SystemBean.getInstance().setSystemVersion(null);
        SystemBean.getInstance().setdVersion(null);
        // Rebuilt from the service's current state on every call, so it reflects any setState made
        // before.
        status = new JSONObject();
        for (Map.Entry<String, String> e : service.device(MAC).state.entrySet()) {
            status.put(e.getKey(), e.getValue());
        }
        status.put("error_code", "0");
        // Stores the row under the MAC and model through Utils.saveJson; status keeps the same
        // values for tests to compare with.
        Utils.save(MAC, Utils.saveJson(status, MODEL), MODEL);
    }

    /**
     * An explicit intent for the screen, with no extras.
     */
    protected static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }
}
