/*
 * Plain holder for a version-check result: an integer error code, version details as strings, and
 * a boolean flag.
 */
package com.bosch.tt.us.bcc100.bean;

public class checkVersion {
    public int error_code;
    public String version;
    public String size;
    public String remark;
    public String release_date;
    public String url;
    public String os;
    public boolean excution;
}
