/*
 * Bundles an InitBean, a boolean flag and two strings, all assigned once by the constructor into
 * public fields.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

import com.bosch.tt.us.bcc100.bean.InitBean;

public class DateTimeToDateBean {
    public  InitBean mInitBean;

    public boolean mIsInit;

    public String mIs24;

    public String Macid;

    /**
     * The id argument is stored in Macid, and the arguments come in a different order from the
     * field declarations.
     */
    public DateTimeToDateBean(InitBean initBean, boolean isInit, String id, String is24) {
        mInitBean = initBean;
        mIsInit = isInit;
        Macid = id;
        mIs24 = is24;
    }
}
