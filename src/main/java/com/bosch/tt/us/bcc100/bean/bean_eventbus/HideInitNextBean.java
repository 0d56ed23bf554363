/*
 * Carries a hide flag, an int tag and three strings in public fields. Each constructor sets only
 * some of them, and every field it skips keeps its Java default of false, 0 or null.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

public class HideInitNextBean {
    public boolean mIsHide;

    public int mTag;

    public String mTitle;

    public String mBefore;

    public String mAfter;

    public HideInitNextBean(boolean isHide) {
        mIsHide = isHide;
    }


    public HideInitNextBean(String title) {
        mTitle = title;
    }

    public HideInitNextBean(int tag, String title) {
        mTag = tag;
        mTitle = title;
    }
}
