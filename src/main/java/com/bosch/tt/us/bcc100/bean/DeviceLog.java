/*
 * Holds one page of log entries together with its paging counts, all kept as strings. It is
 * Serializable so a whole page can be stored or passed at once. Each LogItem in data is one entry
 * and is Serializable as well, which Java serialization needs for the list's contents to be
 * written. The fields are public and also have getters and setters, so both routes change the same
 * state.
 */
package com.bosch.tt.us.bcc100.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceLog implements Serializable {


    public String error_code;
    public String timestamp;
    /**
     * The paging numbers are text, so callers must parse them before doing any arithmetic.
     */
    public String totalPage;
    public String total;
    public String size;
    public String page;

    /**
     * Null until setData is called; getData returns this same list, so changes made through it
     * show up here.
     */
    public List<LogItem> data;

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setData(List<LogItem> data) {
        this.data = data;
    }

    public String getError_code() {
        return error_code;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public String getTotal() {
        return total;
    }

    public String getSize() {
        return size;
    }

    public String getPage() {
        return page;
    }

    public List<LogItem> getData() {
        return data;
    }

    /**
     * Static nested class, so entries can be created without an enclosing DeviceLog; create_date,
     * content and isDevice are all strings.
     */
    public static class LogItem implements Serializable{
        public String create_date;
        public String content;
        public String isDevice;

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIsDevice(String isDevice) {
            this.isDevice = isDevice;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getContent() {
            return content;
        }

        public String getIsDevice() {
            return isDevice;
        }
    }

}
