package com.bosch.tt.us.bcc100.bean.bean_database;

import org.litepal.crud.DataSupport;

/**
 * The signed-in user's account, filled by Gson from the sign-in and user-info replies. Those
 * replies carry the user's id under "id", which callers rename to "userId" before parsing, so it
 * does not collide with the row id of the stored entity.
 */
public class UserAccountInfo extends DataSupport {
    public long userId;
    public String username;
    public String access_token;
    public String email;
    public String phone;
    public String fullname;
    public String address;
    public String login_ip;
    public String login_date;
    public String create_date;
    public String timestamp;

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getFullname() {
        return fullname;
    }

    public String getAddress() {
        return address;
    }

    public String getLogin_ip() {
        return login_ip;
    }

    public String getLogin_date() {
        return login_date;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
