/*
 * Wraps one InitBean in a public field; the constructor stores the reference as passed.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

import com.bosch.tt.us.bcc100.bean.InitBean;

public class DualFueDateBean {
    public InitBean mInitBean;

    public DualFueDateBean(InitBean initBean) {
        mInitBean = initBean;
    }
}
