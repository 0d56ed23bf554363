/*
 * Wraps one DeviceEntry in a public field, storing the reference passed to the constructor.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;

public class SendDeviceInfoBean {
    public DeviceEntry mEntry;

    public SendDeviceInfoBean(DeviceEntry entry) {
        mEntry = entry;
    }
}
