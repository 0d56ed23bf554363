/*
 * Negative button of the confirm-location dialog. It leaves the device's location unchanged and
 * only dismisses the dialog.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.location;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * "Use this location?" No: only closes the dialog.
 */
public class CancelLocationListener implements MaterialDialog.SingleButtonCallback {
    public final ShareLocGaoDe_Activity activity;

    public CancelLocationListener(ShareLocGaoDe_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // Nothing on the activity is touched, so its address list and map keep their state.
        dialog.dismiss();
    }
}
