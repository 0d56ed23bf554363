/*
 * Handles the yes button of the delete-device popup. It closes the popup and then, if a confirm
 * callback is set, shows a wait message and asks NetRequest for the device group of the popup's
 * device id.
 */
package app.popup;

import android.view.View;

import com.bosch.tt.us.bcc100.util.Utils;

import api.NetRequest;
import app.ui.listener.DevicesCallback;

public class ConfirmDeleteListener implements View.OnClickListener {

    public final DeleteDevicePopup owner;

    public ConfirmDeleteListener(DeleteDevicePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
        if(owner.confirmCallback != null){
            // confirmCallback must be a DevicesCallback, or this cast throws ClassCastException.
            DevicesCallback devicesCallback = (DevicesCallback) owner.confirmCallback;
            Utils.showWaitMess(devicesCallback.activity);
            NetRequest.getInstance(devicesCallback.activity).queryDeviceGroup(owner.deviceId, devicesCallback,
                    devicesCallback.activity.new DeviceRefreshHandler());
        }
    }
}
