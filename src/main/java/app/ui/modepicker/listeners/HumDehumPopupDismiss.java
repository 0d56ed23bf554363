/*
 * Dismiss listener that confirms the level picker's selection whenever the popup it is attached to
 * closes.
 */
package app.ui.modepicker.listeners;

import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.fragment.HumDehumModeFragment;

public class HumDehumPopupDismiss implements PopupWindow.OnDismissListener {
    public final HumDehumModeFragment fragment;

    public HumDehumPopupDismiss(HumDehumModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.levelPickerDialog.confirm();
    }
}
