/*
 * Scroll listener for one of Fragment_Insert's number pickers. On each scroll state change it
 * writes whether the picker is moving into the fragment's busy flag.
 */
package app.ui.listener;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.bosch.tt.us.bcc100.activity.dev919.Fragment_Insert;

/**
 * Sets the fragment's busy flag while the picker is scrolling (any scroll state other than 0);
 * the idle state 0 clears it.
 */
public class InsertPickerScrollStateListener3 implements NumberPickerView.OnScrollListener {

    /**
     * The fragment whose busy field is written. It is held for the listener's lifetime.
     */
    private final Fragment_Insert fragment;

    public InsertPickerScrollStateListener3(Fragment_Insert fragment){
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChange(NumberPickerView picker,int scrollState){
        // Every change overwrites the flag, so the last picker to report decides its value.
        fragment.busy = (scrollState != NumberPickerView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
