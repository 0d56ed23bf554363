/*
 * Positive-button handler that copies the DatePicker's chosen day into the DateRangePopup as its
 * new start date and then closes the dialog.
 */
package app.popup;

import android.widget.DatePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class DatePickerConfirmCallback implements MaterialDialog.SingleButtonCallback {
    public final DateRangePopup popup;
    public final DatePicker picker;
    public DatePickerConfirmCallback(DateRangePopup popup, DatePicker datePicker){
        this.popup = popup;
        this.picker = datePicker;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction buttonView) {
        int choosedYear = picker.getYear();
        int choosedMonth = picker.getMonth();
        int choosedDay = picker.getDayOfMonth();
        // DatePicker months run 0 to 11 while Joda months run 1 to 12, so picking January (0)
        // passes 1 here.
        popup.setStartDate(choosedYear, choosedMonth + 1, choosedDay);
        dialog.dismiss();
    }
}
