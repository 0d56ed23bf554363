/*
 * Value-change listener for a Fragment_Insert number picker. It forwards every change to the
 * fragment's static limitTempDifference.
 */
package app.ui.listener;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.bosch.tt.us.bcc100.activity.dev919.Fragment_Insert;

/**
 * Any value change calls limitTempDifference on the insert fragment; the old and new values
 * are ignored.
 */
public class InsertPickerValueChangeListener implements NumberPickerView.OnValueChangeListener {

    /**
     * Passed to the static method on each change. It is held for the listener's lifetime.
     */
    private final Fragment_Insert fragment;

    public InsertPickerValueChangeListener(Fragment_Insert fragment){
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal){
        // The changed picker is not passed on, so limitTempDifference works only from the
        // fragment's state.
        Fragment_Insert.limitTempDifference(fragment);
    }
}
