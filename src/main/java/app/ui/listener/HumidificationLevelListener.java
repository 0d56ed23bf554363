/*
 * Dialog-button callback that copies the picked humidity label into the activity's text view and
 * setLevel field. It then dismisses the dialog and calls sendSettings with the activity.
 */
package app.ui.listener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.bosch.tt.us.bcc100.activity.deviceBase.Humidification_Activity;

public class HumidificationLevelListener implements MaterialDialog.SingleButtonCallback {
    public final Humidification_Activity activity;
    public final NumberPickerView pickerView;

    public HumidificationLevelListener(Humidification_Activity activity,
                                       NumberPickerView pickerView) {
        this.activity = activity;
        this.pickerView = pickerView;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        String[] displayedValues = pickerView.getDisplayedValues();
        if (displayedValues != null) {
            // Displayed values are indexed from 0 while the picker's values start at its minimum.
            // With min 1 and value 3, the label at index 2 is used.
            int index = pickerView.getValue() - pickerView.getMinValue();
            String currentValue = displayedValues[index];
            activity.mTvHumiSetLevel.setText(currentValue);
            // The stored level drops the percent sign and surrounding spaces, so a label like
            // "45%" becomes "45".
            activity.setLevel = currentValue.replace("%", "").trim();
        }
        // These two steps run even when there are no displayed values, and in that case setLevel
        // keeps its earlier value.
        dialog.dismiss();
        Humidification_Activity.sendSettings(activity);
    }
}
