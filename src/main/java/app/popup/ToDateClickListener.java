/*
 * Click handler that opens a MaterialDialog with a spinner-style DatePicker for the
 * DateRangePopup. The picker starts at the popup's end day and is clamped by
 * FromDateChangedListener. Its buttons go to DatePickerConfirmListener and DialogDismissListener.
 */
package app.popup;

import android.view.View;
import android.widget.DatePicker;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import com.afollestad.materialdialogs.MaterialDialog;

public class ToDateClickListener implements View.OnClickListener {
    public final DateRangePopup popup;
    public ToDateClickListener(DateRangePopup popup){
        this.popup = popup;
    }
    @Override
    public void onClick(View v) {
        final MaterialDialog.Builder builder = UIUtils.createCustomDialog(popup.context,
                Utils.getString(R.string.setdate), Utils.getString(R.string.OK),
                Utils.getString(R.string.cancel));
        builder.customView(R.layout.date_dialog, false);
        // The dialog is built before the picker lookup because the custom view exists only on the
        // built dialog.
        final MaterialDialog confirmDialog = builder.build();
        final DatePicker datePicker = (DatePicker) confirmDialog.getCustomView().findViewById(R.id.date_picker);
        datePicker.setCalendarViewShown(false);
        // Blocking focus on the spinner fields stops typed edits, so only scrolling changes the
        // date.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS); // 禁用编辑
        UIUtils.set_datepicker_text_colour(datePicker, Utils.getColor(R.color.maincolor));// 修改文字颜色
        UIUtils.setDatePickerDividerColor(popup.context, datePicker); // 修改分隔线颜色
        // Subtracting 1 converts the popup's 1-based end month to the picker's 0-based month, and
        // the popup's end fields must already be set.
        datePicker.init(popup.endYear, popup.endMonth - 1, popup.endDay, new FromDateChangedListener(popup));
        builder.onPositive(new DatePickerConfirmListener(popup, datePicker));
        builder.onNegative(new DialogDismissListener(popup));
        confirmDialog.show();
    }
}
