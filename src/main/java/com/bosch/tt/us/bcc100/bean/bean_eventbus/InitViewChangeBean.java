/*
 * Wraps one string tag in a public field set by the constructor.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

public class InitViewChangeBean {

    public String mTag;

    public InitViewChangeBean(String tag) {
        mTag = tag;
    }
}
