/*
 * Closes the new-mode popup on click, and its dismiss listener then restores the dimmed background
 * to full opacity.
 */
package app.popup;

import android.view.View;

public class NewModeDismissClickListener implements View.OnClickListener {

    public final ProgrammingNewModePopup popup;

    public NewModeDismissClickListener(ProgrammingNewModePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }

}
