/*
 * Bundles a boolean flag, a name and an optional InitBean in public fields.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

import com.bosch.tt.us.bcc100.bean.InitBean;

public class ScheduleChangeInit {
    public boolean isNew;
   public InitBean mInitBean;
   public String name;

    public ScheduleChangeInit(boolean aNew, String name, InitBean initBean) {
        isNew = aNew;
        this.name = name;
        mInitBean = initBean;
    }

    /**
     * mInitBean stays null here, so any code that reads it after this constructor must handle
     * null.
     */
    public ScheduleChangeInit(boolean aNew, String name) {
        isNew = aNew;
        this.name = name;
    }
}
