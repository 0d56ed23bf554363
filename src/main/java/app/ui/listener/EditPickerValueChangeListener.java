/*
 * Value-change listener for a Fragment_Edit number picker. It forwards every change to the
 * fragment's static syncTempPickers.
 */
package app.ui.listener;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.bosch.tt.us.bcc100.activity.dev919.Fragment_Edit;

/**
 * Any value change calls syncTempPickers on the edit fragment; the old and new values are
 * ignored.
 */
public class EditPickerValueChangeListener implements NumberPickerView.OnValueChangeListener{

    /**
     * Passed to the static method on each change. It is held for the listener's lifetime.
     */
    private final Fragment_Edit fragment;

    public EditPickerValueChangeListener(Fragment_Edit fragment){
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal){
        // The changed picker itself is not passed on, so syncTempPickers works only from the
        // fragment's state.
        Fragment_Edit.syncTempPickers(fragment);
    }
}
