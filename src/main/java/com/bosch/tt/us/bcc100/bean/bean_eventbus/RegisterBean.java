/*
 * Holds a username and a password string in public fields, which the getters and setters read and
 * write directly.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

public class RegisterBean {
    public String PassWord;

    public String username;

    /**
     * The username comes first and the password second, which is the reverse of the field
     * declaration order.
     */
    public RegisterBean(String username, String passWord) {
        this.username = username;
        PassWord = passWord;
    }

    public String getPassWord() {
        return PassWord;
    }

    public String getUsername() {
        return username;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
