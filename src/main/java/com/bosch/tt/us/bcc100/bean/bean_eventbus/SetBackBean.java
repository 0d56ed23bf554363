/*
 * Carries a style string plus either a single value or a heatPumpType and heatPumpEA pair,
 * depending on which constructor is used. Any field the chosen constructor skips stays null.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

public class SetBackBean {
    public String style;
    public String heatPumpType;
    public String heatPumpEA;
    public String value;

    /**
     * ONE and TWO are string constants whose values equal their names.
     */
    public final static String ONE = "ONE";

    public final static String TWO = "TWO";

    public SetBackBean(String style, String value) {
        this.value = value;
        this.style = style;
    }
    public SetBackBean(String style, String heatPumpType,String heatPumpEA) {
        this.style = style;
        this.heatPumpType = heatPumpType;
        this.heatPumpEA = heatPumpEA;
    }

}
