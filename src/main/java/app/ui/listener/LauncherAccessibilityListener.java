/*
 * Dialog-button callback that opens the system Accessibility settings screen from
 * LauncherActivity, increments the static launchState by one and closes the dialog.
 */
package app.ui.listener;

import android.content.Intent;
import android.provider.Settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.bosch.tt.us.bcc100.activity.deviceBase.LauncherActivity;

public class LauncherAccessibilityListener implements MaterialDialog.SingleButtonCallback {
    public final LauncherActivity activity;

    public LauncherAccessibilityListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        activity.startActivity(intent);
        // The counter is static, so the increment persists across LauncherActivity instances in
        // the same process.
        LauncherActivity.launchState++;
        dialog.dismiss();
    }
}
