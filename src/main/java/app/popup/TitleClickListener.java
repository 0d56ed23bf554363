/*
 * Title-tap handler that acts like the ok button: it closes the DateRangePopup and reports its
 * range through onConfirm.
 */
package app.popup;

import android.view.View;

public class TitleClickListener implements View.OnClickListener {
    public final DateRangePopup popup;
    public TitleClickListener(DateRangePopup popup){
        this.popup = popup;
    }
    @Override
    public void onClick(View v) {
        popup.dismiss();
        // The strings are rebuilt from the int fields at click time, so they reflect the latest
        // start and end setter calls.
        if (popup.listener != null) {
            popup.startText = popup.startYear + "-" +popup.startMonth + "-" + popup.startDay;
            popup.endText = popup.endYear + "-" +popup.endMonth + "-" + popup.endDay;
            popup.listener.onConfirm(popup.startText,popup.endText);
        }
    }
}
