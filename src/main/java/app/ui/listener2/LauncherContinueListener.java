package app.ui.listener2;

import app.ui.ids.ConfirmDialog;
import app.ui.ids.DialogView;
import com.bosch.tt.us.bcc100.activity.deviceBase.LauncherActivity;

/**
 * Continue button handler: fixes launchState at 2, then handles the rooted device.
 */
public class LauncherContinueListener implements ConfirmDialog.DialogButtonListener {
    public final LauncherActivity activity;

    public LauncherContinueListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(ConfirmDialog dialog, DialogView which) {
        // Set before the handler runs, so the handler sees state 2.
        LauncherActivity.launchState = 2;
        dialog.dismiss();
        activity.handleRootedDevice();
    }
}
