/*
 * Mutable holder of settings read and written directly through public fields, with no methods; the
 * three Double fields start null, the int fields zero.
 */
package com.bosch.tt.us.bcc100.bean;

public class ConfigerBean {
    public int acsRuntime;
    public int minRuntime;
    public int cycleDelay;
    public int sc;
    public String autoOffSet;
    public int hc;
    public Double heatDB;
    public int hsd;
    public Double coolDB;
    public int fanCloseDelay;
    public int fanOnDelay;
    public int fanOnElecDelay;
    public int ss;
    public int stageBand;
    public Double stageBandTemp;
    public int stageBandDelay;
}
