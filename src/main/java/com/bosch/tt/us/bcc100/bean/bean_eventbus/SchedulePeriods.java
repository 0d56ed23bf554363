/*
 * Wraps one int in a public field that the constructor, getter and setter all read or write.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

public class SchedulePeriods {
    public int Periods;

    public int getPeriods() {
        return Periods;
    }

    public void setPeriods(int date) {
        this.Periods = date;
    }

    public SchedulePeriods(int date) {

        this.Periods = date;
    }
}
