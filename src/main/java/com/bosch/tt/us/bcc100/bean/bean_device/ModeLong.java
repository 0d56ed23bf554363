/*
 * Plain holder of six strings with a getter and setter for every field except c, so c is read and
 * written only as a public field.
 */
package com.bosch.tt.us.bcc100.bean.bean_device;

public class ModeLong {
    /**
     * Unlike the other five fields, c has no accessor pair.
     */
    public String c;
    public String h;
    public String h2;
    public String m;
    public String m2;
    public String t;

    public String getH() {
        return h;
    }

    public String getH2() {
        return h2;
    }

    public String getM() {
        return m;
    }

    public String getM2() {
        return m2;
    }

    public String getT() {
        return t;
    }

    public void setH(String h) {
        this.h = h;
    }

    public void setH2(String h2) {
        this.h2 = h2;
    }

    public void setM(String m) {
        this.m = m;
    }

    public void setM2(String m2) {
        this.m2 = m2;
    }

    public void setT(String t) {
        this.t = t;
    }
}
