/*
 * Closes the edit-device popup without saving the typed name or sending anything.
 */
package app.popup;

import android.view.View;

public class DismissPopupListener implements View.OnClickListener {

    public final EditDevicePopup owner;

    public DismissPopupListener(EditDevicePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
