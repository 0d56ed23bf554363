/*
 * Positive-button handler for the date dialog: it reads the picker's date and passes it to the
 * owner as the end date. DatePicker months are zero-based, so June arrives as 5 and is passed as
 * 6.
 */
package app.popup;

import android.widget.DatePicker;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

public class DatePickerConfirmListener implements MaterialDialog.SingleButtonCallback {

    public final DateRangePopup owner;
    public final DatePicker picker;

    public DatePickerConfirmListener(DateRangePopup owner, DatePicker picker) {
        this.owner = owner;
        this.picker = picker;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogView) {
        int year = picker.getYear();
        int month = picker.getMonth();
        int day = picker.getDayOfMonth();
        owner.setEndDate(year, month + 1, day);
        dialog.dismiss();
    }
}
