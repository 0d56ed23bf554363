/*
 * Closes the delete-device popup without sending anything; the popup's dismiss listener then
 * restores the background.
 */
package app.popup;

import android.view.View;

public class CancelDeleteListener implements View.OnClickListener {

    public final DeleteDevicePopup owner;

    public CancelDeleteListener(DeleteDevicePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
