/*
 * Scroll listener for one of Fragment_Edit's number pickers. On each scroll state change it writes
 * whether the picker is moving into the fragment's waiting flag.
 */
package app.ui.listener;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.bosch.tt.us.bcc100.activity.dev919.Fragment_Edit;

/**
 * Sets the fragment's waiting flag while the picker is scrolling (any scroll state other than 0);
 * the idle state 0 clears it.
 */
public class EditPickerScrollStateListener implements NumberPickerView.OnScrollListener{

    /**
     * The fragment whose waiting field is written. It is held for the listener's lifetime.
     */
    private final Fragment_Edit fragment;

    public EditPickerScrollStateListener(Fragment_Edit fragment){
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChange(NumberPickerView picker, int scrollState){
        // Every change overwrites the flag, so the last picker to report decides its value.
        fragment.waiting = (scrollState != NumberPickerView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
