/*
 * Bundles a boolean flag, a name and an InitBean, all assigned once by the constructor into public
 * fields.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

import com.bosch.tt.us.bcc100.bean.InitBean;

public class InitSchedule {
    public boolean isNew;
    public InitBean mInitBean;
    public String name;

    public InitSchedule(boolean isNew, String name,InitBean bean) {
        this.isNew = isNew;
        this.name = name;
        mInitBean = bean;
    }
}
