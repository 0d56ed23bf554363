/*
 * Click handler that only closes the WarningPopup it was built with.
 */
package app.popup;

import android.view.View;

public class PopupCloseClickListener implements View.OnClickListener {
    public final WarningPopup popup;
    public PopupCloseClickListener(WarningPopup popup){
        this.popup = popup;
    }
    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
