/*
 * Dismiss listener that confirms the startTimePicker's selection whenever the popup it is attached
 * to closes.
 */
package app.ui.modepicker.listeners;

import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.fragment.FanModeFragment;

public class FanModeThirdPopupDismiss implements PopupWindow.OnDismissListener {
    public final FanModeFragment fragment;

    public FanModeThirdPopupDismiss(FanModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.startTimePicker.confirm();
    }
}
