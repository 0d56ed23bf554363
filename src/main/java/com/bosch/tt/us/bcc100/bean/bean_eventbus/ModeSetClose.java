/*
 * Carries one boolean flag; the constructor, getter and setter all read or write the same public
 * field.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

public class ModeSetClose {
    public boolean isClose;

    public ModeSetClose(boolean close) {
        isClose = close;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }
}
