/*
 * Clamps a DatePicker so it never goes past the popup's end day or past today: after each change
 * the picked day is checked against the end fields, then against now, and the picker is reset to
 * whichever bound it crossed.
 */
package app.popup;

import android.widget.DatePicker;

import org.joda.time.DateTime;

import java.util.Calendar;

public class ToDateChangedListener implements DatePicker.OnDateChangedListener {
    public final DateRangePopup popup;
    public ToDateChangedListener(DateRangePopup popup){
        this.popup = popup;
    }

    @Override
    public void onDateChanged(final DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // Built from the popup's end fields, which must already be set, because Joda rejects a
        // zero month or day.
        DateTime startDate = new DateTime(popup.endYear, popup.endMonth, popup.endDay, 0, 0, 0, 0);
        int choosedYear = datePicker.getYear();
        int choosedMonth = datePicker.getMonth();
        int choosedDay = datePicker.getDayOfMonth();
        DateTime choosedDate = new DateTime(choosedYear, choosedMonth + 1, choosedDay, 0, 0, 0, 0);
        if (choosedDate.isAfter(startDate)) {
            // Subtracting 1 converts the stored 1-based month to the picker's 0-based month;
            // passing this keeps the listener attached.
            datePicker.init(popup.endYear, popup.endMonth - 1, popup.endDay, this);
        } else {
            final Calendar calendar = Calendar.getInstance();
            final Calendar chosedCalendar = Calendar.getInstance();
            chosedCalendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
            // The chosen day is set to midnight, so today is still accepted while any later day
            // resets the picker to today.
            if (chosedCalendar.after(calendar)) {
                final Calendar today = Calendar.getInstance();
                datePicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), this);
            }
        }
    }
}
