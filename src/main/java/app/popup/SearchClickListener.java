/*
 * Search-button handler that closes the DateRangePopup and sends its range to onSearch as
 * "year-month-day" strings.
 */
package app.popup;

import android.view.View;

public class SearchClickListener implements View.OnClickListener {
    public final DateRangePopup popup;
    public SearchClickListener(DateRangePopup popup){
        this.popup = popup;
    }
    @Override
    public void onClick(View v) {
        // When the popup is showing, this dismiss runs DateRangeDismissListener, so onConfirm
        // reaches the listener before onSearch does.
        popup.dismiss();
        if (popup.listener != null) {
            popup.startText = popup.startYear + "-" +popup.startMonth + "-" + popup.startDay;
            popup.endText = popup.endYear + "-" +popup.endMonth + "-" + popup.endDay;
            popup.listener.onSearch(popup.startText,popup.endText);
        }
    }
}
