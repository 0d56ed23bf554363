/*
 * Dismiss listener that confirms the endTimePicker's selection whenever the popup it is attached
 * to closes.
 */
package app.ui.modepicker.listeners;

import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.fragment.FanModeFragment;

public class FanModeFourthPopupDismiss implements PopupWindow.OnDismissListener {
    public final FanModeFragment fragment;

    public FanModeFourthPopupDismiss(FanModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.endTimePicker.confirm();
    }
}
