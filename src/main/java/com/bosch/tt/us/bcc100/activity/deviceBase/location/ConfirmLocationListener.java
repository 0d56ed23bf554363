/*
 * Positive button of the confirm-location dialog. It dismisses the dialog and sends the first
 * entry of the activity's address list to changeDeviceLocation as text coordinates.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.location;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bosch.tt.us.bcc100.bean.AddressSearchTextEntity;

/**
 * "Use this location?" Yes: the head row's point becomes the device's location. changeDeviceLocation
 * takes the longitude first and the latitude second.
 */
public class ConfirmLocationListener implements MaterialDialog.SingleButtonCallback {
    public final ShareLocGaoDe_Activity activity;

    public ConfirmLocationListener(ShareLocGaoDe_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        // The head row is index 0. The list must not be empty, because get(0) throws on an empty
        // list.
        AddressSearchTextEntity head = activity.addressEntities.get(0);
        // Each double becomes its decimal text. For example, a longitude of 116.4 is sent as
        // "116.4".
        activity.changeDeviceLocation(String.valueOf(head.latLonPoint.getLongitude()),
                String.valueOf(head.latLonPoint.getLatitude()));
    }
}
