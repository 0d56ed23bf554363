/*
 * Holds app-wide session and account values, reachable through a shared static instance. These are
 * credentials, an access token, device and model identifiers, version strings, a numeric user id
 * and two flags. getInstance creates that instance on its first call, so every caller that goes
 * through it reads and writes the same fields. The fields are public and also have getters and
 * setters, so both routes change the same state.
 */
package com.bosch.tt.us.bcc100.bean;

public class SystemBean {

    /**
     * Shared instance handed out by getInstance; it is null until the first call and public, so it
     * can also be read or replaced directly.
     */
    public static SystemBean instance;
    public String PassWord;
    public String SystemVersion;
    public String UserName;
    public String access_token;
    public String device_id;
    public String login_date;
    public String memo;
    public String model;
    public String model_id;
    public String online;
    public String question;
    public String remark;
    public String resource;
    public String sign;
    public String timestamp;
    public String url;
    /**
     * A primitive long, so it reads 0 until set, whereas the String fields read null.
     */
    public long userId;
    public String version;
    public String dVersion;
    /**
     * Both flags start false; isExcution and setExcution cover excution, while isNew and setNew
     * cover isNew.
     */
    public boolean excution = false;
    public boolean isNew = false;

    public boolean isExcution() {
        return excution;
    }

    public void setExcution(boolean excution) {
        this.excution = excution;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * The parameter is named aNew so it does not shadow the field; the assignment still targets
     * the isNew field.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    /**
     * Checks for null twice. The outer check skips locking once the instance exists. The inner
     * check, inside the class lock, stops two threads that both saw null from each creating an
     * instance.
     */
    public static SystemBean getInstance() {
        if (instance == null) {
            synchronized (SystemBean.class) {
                if (instance == null) {
                    instance = new SystemBean();
                }
            }
        }
        return instance;
    }

    /**
     * Public, so instances separate from the shared one can also be created; their fields are not
     * seen by getInstance callers.
     */
    public SystemBean() {
    }

    public String getVersion() {
        return version;
    }

    /**
     * dVersion is stored apart from version, and each has its own getter and setter.
     */
    public String getdVersion() {
        return dVersion;
    }

    public void setdVersion(String dVersion) {
        this.dVersion = dVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

    public String getSystemVersion() {
        return SystemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        SystemVersion = systemVersion;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getLogin_date() {
        return login_date;
    }

    public void setLogin_date(String login_date) {
        this.login_date = login_date;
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

    public String getModel_id() {
        return model_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}
