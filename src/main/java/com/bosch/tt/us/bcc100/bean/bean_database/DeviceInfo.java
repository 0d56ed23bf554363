/*
 * Describes one listed device as a LitePal-persisted record. getDeviceSketchs turns each element
 * of a JSON array into a DeviceInfo through the JSON constructor, which copies the fields as plain
 * strings and turns online into a boolean.
 */
package com.bosch.tt.us.bcc100.bean.bean_database;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class DeviceInfo extends DataSupport {

    public String create_date;
    public String device_id;
    public String memo;
    public String model;
    public boolean online;
    public String resource;
    /**
     * Not set by the JSON constructor and has no accessor, so it starts false and changes only
     * through direct field access.
     */
    public boolean isChecked;

    public Long id;

    /**
     * Creates an instance without JSON; every field starts null or false.
     */
    public DeviceInfo() {
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public boolean getOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }


    /**
     * Keeps array order, and an empty array gives an empty list. A JSONException from any element
     * propagates, so one malformed entry means no list is returned at all.
     */
    public static List<DeviceInfo> getDeviceSketchs(JSONArray jo) throws JSONException {
        List<DeviceInfo> pkgs = new ArrayList<>();
        for (int n = 0; n < jo.length(); n++) {
            JSONObject sptrkr = jo.getJSONObject(n);
            pkgs.add(new DeviceInfo(sptrkr));
        }
        return pkgs;
    }

    /**
     * model, device_id, memo, create_date and online are required; getString throws JSONException
     * if any of them is missing.
     */
    public DeviceInfo(JSONObject jo) throws JSONException {
        setModel(jo.getString("model"));
        setDevice_id(jo.getString("device_id"));
        setMemo(jo.getString("memo"));
        setCreate_date(jo.getString("create_date"));
        String onlineBool = jo.getString("online");
        // The comparison is exact and case-sensitive, so only the text "true" sets online, and
        // "TRUE" or any other string leaves it false.
        setOnline("true".equals(onlineBool));
        // "resource" is optional in the payload
        if (jo.toString().contains("\"resource\"")) {
            setResource(jo.getString("resource"));
        }
    }


}
