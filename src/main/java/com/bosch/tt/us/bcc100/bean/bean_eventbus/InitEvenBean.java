/*
 * Groups three strings in a static nested class, which can be created without an instance of the
 * outer class.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

public class InitEvenBean {

    public static class SenDateTime {
        public String auto;
        public String datetime;
        public String is24h;

        /**
         * The arguments come as datetime, is24h, auto, an order that differs from the field
         * declarations.
         */
        public SenDateTime(String datetime, String is24h, String auto) {
            this.datetime = datetime;
            this.is24h = is24h;
            this.auto = auto;
        }
    }

}
