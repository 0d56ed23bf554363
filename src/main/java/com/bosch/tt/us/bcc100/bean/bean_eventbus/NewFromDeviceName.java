/*
 * Carries a boolean flag and two strings, each assigned from the constructor argument in the same
 * position into a public field.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

public class NewFromDeviceName {
    public boolean fromWifiComin;

    public String fromCODE;

    public String fromSSID;

    public NewFromDeviceName(boolean fromWifiComin, String fromCODE, String fromSSID) {
        this.fromWifiComin = fromWifiComin;
        this.fromCODE = fromCODE;
        this.fromSSID = fromSSID;
    }
}
