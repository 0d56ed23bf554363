/*
 * Level picker callback: it shows the picked value in the view, stores it without "%" as the
 * fragment's targetLevel, applies a combined status string, and then sends the mode settings.
 */
package app.ui.modepicker.listeners;

import android.widget.TextView;

import com.bosch.tt.us.bcc100.fragment.HumDehumModeFragment;

import app.popup.NumberPickerPopup;

public class HumDehumOptionSelect implements NumberPickerPopup.ValueChangeCallback {
    public final HumDehumModeFragment fragment;
    public final String[] options;
    public final TextView view;

    public HumDehumOptionSelect(HumDehumModeFragment fragment, String[] options, TextView view) {
        this.fragment = fragment;
        this.options = options;
        this.view = view;
    }

    @Override
    public void onValueChanged(int value) {
        if (options != null) {
            String value1 = fragment.levelPickerDialog.getSelectedValue();
            view.setText(value1);
            // For example, "45 %" becomes "45".
            fragment.targetLevel = value1.replace("%", "").trim();
        }
        // The status joins mode, autoFlag and level with dashes, for example "1-0-45"; when
        // options is null, the earlier targetLevel is reused.
        fragment.applyStatus(fragment.mode + "-" + fragment.autoFlag + "-" + fragment.targetLevel);
        fragment.sendModeSettings();
    }
}
