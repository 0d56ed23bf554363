/*
 * Runs the deadband picker's confirm step whenever the popup window is dismissed, so closing the
 * popup by any means still reaches confirm on activity.picker.
 */
package app.device.advancedsetting.listeners;

import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.DeadbandActivity;

public class DeadbandDismissListener implements PopupWindow.OnDismissListener {

    public final DeadbandActivity activity;

    public DeadbandDismissListener(DeadbandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.picker.confirm();
    }
}
