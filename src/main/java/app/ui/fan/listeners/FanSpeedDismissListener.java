/*
 * Popup dismiss handler that calls confirm on the fragment's onTimePopup, so closing the popup
 * goes through that popup's confirm step.
 */
package app.ui.fan.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.mode.LppFanModeFragment;

/**
 * Confirms the fragment's on-time popup when it is dismissed.
 */
public class FanSpeedDismissListener implements android.widget.PopupWindow.OnDismissListener {
    public final LppFanModeFragment fragment;

    public FanSpeedDismissListener(LppFanModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.onTimePopup.confirm();
    }
}
