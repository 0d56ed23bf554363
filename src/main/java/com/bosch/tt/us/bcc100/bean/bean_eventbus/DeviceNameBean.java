/*
 * Wraps a single string in a public field set by the constructor.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

public class DeviceNameBean {
    public String deviceName;

    public DeviceNameBean(String deviceName) {
        this.deviceName = deviceName;
    }

}
