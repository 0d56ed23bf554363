/*
 * Holds initial setup values as public fields with no methods: mostly strings, plus one boolean
 * and two ints. When unset, those three read false and zero while the strings read null.
 */
package com.bosch.tt.us.bcc100.bean;

public class InitBean {

    public String coolStage;
    public String heatPumpType;
    public String dehumidifier;
    public String missingData;
    public String heatStage;
    public String ssid;
    public String scheduleName;
    public String accessory;
    public String distr;
    public String schedule;
    public String fanControl;
    public String heatPumpEA;
    public boolean wifiComin;
    public String heatType;
    public int dualFuelBP;
    public int dualFuelCD;
    public String auto;
    public String date;
    public String macId;
    public String code;
    public String humidifier;
    public String is24h;
}
