package com.bosch.tt.us.bcc100.bean.bean_database;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * One received push message, stored per account. Queries name the columns after the fields,
 * "mId" and "mAccount". Serializable because the list hands a row to the detail screen as an
 * intent extra.
 */
public class JPushDataInfo extends DataSupport implements Serializable {
    public int mId;
    public String mAccount;
    public String title;
    public String content;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String account) {
        mAccount = account;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
