/*
 * Carries one boolean flag; the constructor, getter and setter all read or write the same public
 * field.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

public class ScheduleChangeMode {
    public boolean changeMode;

    public ScheduleChangeMode(boolean changeMode) {
        this.changeMode = changeMode;
    }

    public boolean isChangeMode() {
        return changeMode;
    }

    public void setChangeMode(boolean changeMode) {
        this.changeMode = changeMode;
    }
}
