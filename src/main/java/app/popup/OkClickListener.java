/*
 * Ok-button handler that closes the DateRangePopup and reports its range through onConfirm as
 * "year-month-day" strings.
 */
package app.popup;

import android.view.View;

public class OkClickListener implements View.OnClickListener {
    public final DateRangePopup popup;
    public OkClickListener(DateRangePopup popup){
        this.popup = popup;
    }
    @Override
    public void onClick(View v) {
        // If the popup is showing, dismiss() also runs DateRangeDismissListener, which calls
        // onConfirm before this code does.
        popup.dismiss();
        if (popup.listener != null) {
            popup.startText = popup.startYear + "-" +popup.startMonth + "-" + popup.startDay;
            popup.endText = popup.endYear + "-" +popup.endMonth + "-" + popup.endDay;
            popup.listener.onConfirm(popup.startText,popup.endText);
        }
    }
}
