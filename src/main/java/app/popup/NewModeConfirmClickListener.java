/*
 * Passes a confirm tap in the new-mode popup on to its ConfirmCallback, and does nothing when no
 * callback is set.
 */
package app.popup;

import android.view.View;

public class NewModeConfirmClickListener implements View.OnClickListener {

    public final ProgrammingNewModePopup popup;

    public NewModeConfirmClickListener(ProgrammingNewModePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.callback != null) {
            popup.callback.onConfirm();
        }
    }

}
