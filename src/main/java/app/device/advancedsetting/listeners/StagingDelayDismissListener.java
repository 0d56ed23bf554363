/*
 * Calls confirm on the staging delay fragment's picker each time the popup window is dismissed, so
 * closing the popup by any means reaches that confirm step.
 */
package app.device.advancedsetting.listeners;

import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.StagingDelayFragment;

public class StagingDelayDismissListener implements PopupWindow.OnDismissListener {

    public final StagingDelayFragment fragment;

    public StagingDelayDismissListener(StagingDelayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.picker.confirm();
    }
}
