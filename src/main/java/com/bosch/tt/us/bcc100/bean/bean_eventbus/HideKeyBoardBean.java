package com.bosch.tt.us.bcc100.bean.bean_eventbus;

/**
 * An event without data: receiving it means "hide the soft keyboard".
 */
public class HideKeyBoardBean {
}
