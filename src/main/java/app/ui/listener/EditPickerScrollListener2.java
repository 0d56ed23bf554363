package app.ui.listener;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.bosch.tt.us.bcc100.activity.dev919.Fragment_Edit;

/**
 * Any scroll event calls syncTempPickers on the edit fragment; the scroll state and value are
 * ignored.
 */
public class EditPickerScrollListener2 implements NumberPickerView.d_2 {

    private final Fragment_Edit fragment;

    public EditPickerScrollListener2(Fragment_Edit fragment){
        this.fragment = fragment;
    }

    @Override
    public void a(NumberPickerView picker, int scrollState, int value){
        Fragment_Edit.syncTempPickers(fragment);
    }
}
