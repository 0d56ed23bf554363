/*
 * Click handler that only closes the UpdateInfoPopup it was built with.
 */
package app.popup;

import android.view.View;

public class PopupDismissClickListener implements View.OnClickListener {
    public final UpdateInfoPopup popup;
    public PopupDismissClickListener(UpdateInfoPopup popup){
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
