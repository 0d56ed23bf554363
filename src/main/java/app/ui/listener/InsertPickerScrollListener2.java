package app.ui.listener;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.bosch.tt.us.bcc100.activity.dev919.Fragment_Insert;

/**
 * Any scroll event calls limitTempDifference on the insert fragment; the scroll state and value
 * are ignored.
 */
public class InsertPickerScrollListener2 implements NumberPickerView.d_2 {

    private final Fragment_Insert fragment;

    public InsertPickerScrollListener2(Fragment_Insert fragment){
        this.fragment = fragment;
    }

    @Override
    public void a(NumberPickerView picker, int scrollState,int value){
        Fragment_Insert.limitTempDifference(fragment);
    }
}
