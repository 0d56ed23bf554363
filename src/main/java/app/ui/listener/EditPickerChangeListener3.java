package app.ui.listener;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.bosch.tt.us.bcc100.activity.dev919.Fragment_Edit;

/**
 * Sets the fragment's waiting flag for any selected index other than 0; index 0 clears it.
 */
public class EditPickerChangeListener3 implements NumberPickerView.c_2 {

    private final Fragment_Edit fragment;

    public EditPickerChangeListener3(Fragment_Edit fragment){
        this.fragment = fragment;
    }

    @Override
    public void a(NumberPickerView picker, int index){
        fragment.waiting = (index != 0);
    }
}
