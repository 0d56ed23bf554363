/*
 * Holds only an empty nested class, whose instances carry no data beyond their type.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

public class CloseActivity {
    public static class ClossSchedule{}
}
