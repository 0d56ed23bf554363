/*
 * Builds one message list entry from a JSON object holding msg_id, status, title and create_date.
 * The empty constructor instead leaves the fields at their defaults for the setters to fill.
 */
package com.bosch.tt.us.bcc100.bean.bean_message;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListItem {
    public int msg_id;
    public int status;
    public String title;
    public String create_date;

    /**
     * Each JSON getter throws JSONException when its key is missing or its value cannot be
     * converted, so the constructor fails instead of returning a half-filled item.
     */
    public MessageListItem(JSONObject jsonObject) throws JSONException {
        msg_id = jsonObject.getInt("msg_id");
        status = jsonObject.getInt("status");
        title = jsonObject.getString("title");
        create_date = jsonObject.getString("create_date");
    }

    public String getCreate_date() {
        return create_date;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MessageListItem() {
    }
}
