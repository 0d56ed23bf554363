/*
 * Opens a dialog with a spinner-style DatePicker preset to the owner's start date. Its OK and
 * cancel buttons are wired to callbacks that hold the owner.
 */
package app.popup;

import android.view.View;
import android.widget.DatePicker;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.afollestad.materialdialogs.MaterialDialog;

public class ShowDatePickerListener implements View.OnClickListener {

    public final DateRangePopup owner;

    public ShowDatePickerListener(DateRangePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MaterialDialog.Builder builder = UIUtils
                .createCustomDialog(owner.context, Utils.getString(R.string.setdate),
                        Utils.getString(R.string.OK),
                        Utils.getString(R.string.cancel));

        builder.customView(R.layout.date_dialog, false);
        MaterialDialog dialog = builder.build();
        DatePicker datePicker = (DatePicker) dialog.getCustomView().findViewById(R.id.date_picker);
        // Hides the calendar so only the spinners show; blocking descendant focus stops the
        // spinner fields from taking focus, so they cannot be edited by typing.
        datePicker.setCalendarViewShown(false);
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        UIUtils.set_datepicker_text_colour(datePicker, Utils.getColor(R.color.maincolor));
        UIUtils.setDatePickerDividerColor(owner.context,datePicker);

        // startMonth is 1-based while DatePicker months are 0-based, so March (3) is passed as 2.
        datePicker.init(owner.startYear, owner.startMonth - 1, owner.startDay,
                new ToDateChangedListener(owner));

        builder.onPositive(new DatePickerConfirmCallback(owner, datePicker));
        builder.onNegative(new DismissOnlyCallback(owner));
        dialog.show();
    }
}
