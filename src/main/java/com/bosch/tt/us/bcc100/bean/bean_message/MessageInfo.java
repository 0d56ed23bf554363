/*
 * Carries one message's details as a plain bean. Every field is public and is also mirrored by a
 * getter and setter that read or assign it directly, with no validation, copying or conversion, so
 * both routes see the same state.
 */
package com.bosch.tt.us.bcc100.bean.bean_message;

import java.io.Serializable;

/**
 * Implements Serializable without a declared serialVersionUID, so the runtime derives one from the
 * class shape, and adding, removing or retyping a field makes instances serialized earlier
 * unreadable.
 */
public class MessageInfo implements Serializable {
    /**
     * As a primitive int, msg_id reads 0 until it is set, while each String field stays null.
     */
    public int msg_id;
    public String msg_type;
    public String title;
    public String no;
    public String create_date;
    public String content;
    public String yes;
    public String re_content;
    public String error_code;
    public String re_date;
    public String other;

    public String getContent() {
        return content;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getError_code() {
        return error_code;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getNo() {
        return no;
    }

    public String getOther() {
        return other;
    }

    public String getRe_content() {
        return re_content;
    }

    public String getRe_date() {
        return re_date;
    }

    public String getTitle() {
        return title;
    }

    public String getYes() {
        return yes;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setRe_content(String re_content) {
        this.re_content = re_content;
    }

    public void setRe_date(String re_date) {
        this.re_date = re_date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYes(String yes) {
        this.yes = yes;
    }
}
