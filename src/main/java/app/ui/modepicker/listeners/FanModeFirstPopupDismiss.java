/*
 * Dismiss listener that confirms the onTimePicker's selection whenever its popup closes, however
 * it is closed.
 */
package app.ui.modepicker.listeners;

import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.fragment.FanModeFragment;

public class FanModeFirstPopupDismiss implements PopupWindow.OnDismissListener {
    public final FanModeFragment fragment;

    public FanModeFirstPopupDismiss(FanModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.onTimePicker.confirm();
    }
}
