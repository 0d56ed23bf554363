/*
 * Keeps a DatePicker between the popup's start day and today: after each change the picked day is
 * compared with the start fields, then with now, and the picker is reset to the bound it crossed.
 */
package app.popup;

import android.widget.DatePicker;

import org.joda.time.DateTime;

import java.util.Calendar;

public class FromDateChangedListener implements DatePicker.OnDateChangedListener {
    public final DateRangePopup popup;
    public FromDateChangedListener(DateRangePopup popup){
        this.popup = popup;
    }
    @Override
    public void onDateChanged(final DatePicker datePicker, int y, int m, int d) {
        // The popup's start fields must already be set, because Joda rejects a zero month or day.
        DateTime startDate = new DateTime(popup.startYear, popup.startMonth, popup.startDay, 0, 0, 0, 0);
        int choosedYear = datePicker.getYear();
        int choosedMonth = datePicker.getMonth();
        int choosedDay = datePicker.getDayOfMonth();
        DateTime choosedDate = new DateTime(choosedYear, choosedMonth + 1, choosedDay, 0, 0, 0, 0);
        if (choosedDate.isBefore(startDate)) {
            // Subtracting 1 turns the stored 1-based month back into the picker's 0-based month;
            // passing this keeps the listener attached.
            datePicker.init(popup.startYear, popup.startMonth - 1, popup.startDay, this);
        } else {
            final Calendar calendar = Calendar.getInstance();
            final Calendar chosedCalendar = Calendar.getInstance();
            // The chosen day is set to midnight, so today stays allowed while tomorrow resets the
            // picker to today.
            chosedCalendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
            if (chosedCalendar.after(calendar)) {
                final Calendar today = Calendar.getInstance();
                datePicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), this);
            }
        }
    }
}
