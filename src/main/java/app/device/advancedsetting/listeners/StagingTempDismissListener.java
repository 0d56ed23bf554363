/*
 * Calls confirm on the staging temperature fragment's picker each time the popup window is
 * dismissed, so closing the popup by any means still passes through that confirm step.
 */
package app.device.advancedsetting.listeners;

import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.StagingTempFragment;

public class StagingTempDismissListener implements PopupWindow.OnDismissListener {

    public final StagingTempFragment fragment;

    public StagingTempDismissListener(StagingTempFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.picker.confirm();
    }
}
