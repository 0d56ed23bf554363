/*
 * Closes the mode popup on click, and the popup's dismiss listener then restores the dimmed
 * background.
 */
package app.popup;

import android.view.View;

public class ModeDismissClickListener implements View.OnClickListener {

    public final ProgrammingModePopup popup;

    public ModeDismissClickListener(ProgrammingModePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }

}
