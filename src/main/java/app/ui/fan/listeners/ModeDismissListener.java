package app.ui.fan.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.mode.LPPHumDehumModeFragment;

/**
 * Confirms the level popup of LPPHumDehumModeFragment when it is dismissed.
 */
public class ModeDismissListener implements android.widget.PopupWindow.OnDismissListener {
    public final LPPHumDehumModeFragment fragment;

    public ModeDismissListener(LPPHumDehumModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // Every dismissal calls confirm() on the level popup, so closing the popup counts as
        // confirming.
        fragment.levelPopup.confirm();
    }
}
