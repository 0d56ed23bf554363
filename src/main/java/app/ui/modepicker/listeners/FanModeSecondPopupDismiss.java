/*
 * Dismiss listener that confirms the offTimePicker's selection whenever the popup it is attached
 * to closes.
 */
package app.ui.modepicker.listeners;

import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.fragment.FanModeFragment;

public class FanModeSecondPopupDismiss implements PopupWindow.OnDismissListener {
    public final FanModeFragment fragment;

    public FanModeSecondPopupDismiss(FanModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.offTimePicker.confirm();
    }
}
