package com.bosch.tt.us.bcc100.bean.bean_eventbus;

/**
 * Names the weekday (1..7) whose periods the copy page copies to other days.
 */
public class ScheduleCopyBean {
    private int day;

    public ScheduleCopyBean(int day) {
        this.day = day;
    }

    public int getDay() {
        return day;
    }
}
