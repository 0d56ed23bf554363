/*
 * Dialog-button callback that sets LauncherActivity's static launchState to 2, dismisses the
 * dialog and then calls handleRootedDevice, so that method already sees state 2 when it runs.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.bosch.tt.us.bcc100.activity.deviceBase.LauncherActivity;

public class LauncherContinueListener implements MaterialDialog.SingleButtonCallback {
    public final LauncherActivity activity;

    public LauncherContinueListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        LauncherActivity.launchState = 2;
        dialog.dismiss();
        activity.handleRootedDevice();
    }
}
