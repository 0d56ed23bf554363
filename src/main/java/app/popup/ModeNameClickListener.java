/*
 * Moves the caret of the mode popup's name field to the end of its current text each time the
 * field is tapped.
 */
package app.popup;

import android.view.View;
import android.widget.EditText;

public class ModeNameClickListener implements View.OnClickListener {

    public final ProgrammingModePopup popup;

    public ModeNameClickListener(ProgrammingModePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        EditText nameEdit = popup.nameEdit;
        // Selecting at the text length puts the caret after the last character, for example
        // position 5 for "Night".
        nameEdit.setSelection(nameEdit.getText().toString().length());
    }

}
