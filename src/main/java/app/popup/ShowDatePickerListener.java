package app.popup;

import android.view.View;
import android.widget.DatePicker;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

public class ShowDatePickerListener implements View.OnClickListener {

    public final DateRangePopup owner;

    public ShowDatePickerListener(DateRangePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        e.a.a.g_2.a_2 builder = UIUtils
                .createCustomDialog(owner.context, Utils.getString(R.string.setdate),
                        Utils.getString(R.string.OK),
                        Utils.getString(R.string.cancel));

        builder.a(R.layout.date_dialog, false);
        e.a.a.g_2 dialog = new e.a.a.g_2(builder);
        DatePicker datePicker = (DatePicker) dialog.l_2.s.findViewById(R.id.date_picker);
        datePicker.setCalendarViewShown(false);
        // Blocks focus on the picker's inner fields, so tapping a value does not open the soft
        // keyboard.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        UIUtils.set_datepicker_text_colour(datePicker, Utils.getColor(R.color.maincolor));
        UIUtils.setDatePickerDividerColor(owner.context,datePicker);

        // The popup stores months as 1 to 12, while DatePicker expects 0 to 11, hence startMonth -
        // 1.
        datePicker.init(owner.startYear, owner.startMonth - 1, owner.startDay,
                new ToDateChangedListener(owner));

        builder.A = new DatePickerConfirmCallback(owner, datePicker);
        builder.B = new DismissOnlyCallback(owner);
        dialog.show();
    }
}
