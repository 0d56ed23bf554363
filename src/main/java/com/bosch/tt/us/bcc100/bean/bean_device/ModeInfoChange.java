/*
 * Has the same top-level fields as ModeInfo and is used as the display copy, whose item h values
 * hold formatted ranges.
 */
package com.bosch.tt.us.bcc100.bean.bean_device;

public class ModeInfoChange {
    public String defaultHome;
    public String mode;
    public String limit;
    public long model_id;
    public int state;
    public String name;
    public String error_code;
    public ModeInfo.DataBean data;
}
