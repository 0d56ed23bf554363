package app.ui.listener;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.bosch.tt.us.bcc100.activity.dev919.Fragment_Insert;

/**
 * Sets the fragment's busy flag for any selected index other than 0; index 0 clears it.
 */
public class InsertPickerChangeListener implements NumberPickerView.c_2 {

    private final Fragment_Insert fragment;

    public InsertPickerChangeListener(Fragment_Insert fragment){
        this.fragment = fragment;
    }

    @Override
    public void a(NumberPickerView picker,int index){
        fragment.busy = (index != 0);
    }
}
