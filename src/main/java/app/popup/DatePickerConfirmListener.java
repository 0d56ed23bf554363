package app.popup;

import android.widget.DatePicker;

public class DatePickerConfirmListener implements e.a.a.g_2.j_2 {

    public final DateRangePopup owner;
    public final DatePicker picker;

    public DatePickerConfirmListener(DateRangePopup owner, DatePicker picker) {
        this.owner = owner;
        this.picker = picker;
    }

    @Override
    public void a(e.a.a.g_2 dialog, e.a.a.b_2 dialogView) {
        int year = picker.getYear();
        int month = picker.getMonth();
        int day = picker.getDayOfMonth();
        // DatePicker months are zero-based, so the +1 gives 1 to 12; for example, index 0 becomes
        // 1 for January.
        owner.setEndDate(year, month + 1, day);
        dialog.dismiss();
    }
}
