/*
 * Carries one boolean flag; the constructor, getter and setter all read or write the same public
 * field.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

public class AccountRemoveBean {
    public boolean isRemove;

    public AccountRemoveBean(boolean isRemove) {
        this.isRemove = isRemove;
    }

    public boolean isRemove() {
        return isRemove;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }
}
