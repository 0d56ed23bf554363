package com.bosch.tt.us.bcc100.bean.bean_eventbus;

/**
 * Asks the schedule screen to switch pages. The code is 97 for the list, 98 for copy, 99 for edit
 * and 100 for insert.
 */
public class ScheduleChangeBean {
    public int current;

    public ScheduleChangeBean(int current) {
        this.current = current;
    }
}
