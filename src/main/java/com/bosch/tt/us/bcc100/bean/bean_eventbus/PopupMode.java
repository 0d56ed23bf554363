/*
 * Only the boolean flag is set by the constructor; model_id, mode and name start at 0 or null and
 * are assigned directly.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

public class PopupMode {
    public boolean isNewMode;
    public int model_id;
    public String mode;
    public String name;

    public PopupMode(boolean isNewMode) {
        this.isNewMode = isNewMode;
    }
}
