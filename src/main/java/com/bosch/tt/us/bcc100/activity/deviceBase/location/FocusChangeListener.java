/*
 * Focus listener for the address search bar of SearchAddressGaoDe_Activity. Gaining and losing
 * focus are only written to the log and change no state.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.location;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.bosch.tt.us.bcc100.util.LogUtil;

/**
 * Focus changes of the address search bar are only logged.
 */
public class FocusChangeListener implements FloatingSearchView.OnFocusChangeListener {
    public final SearchAddressGaoDe_Activity activity;

    public FocusChangeListener(SearchAddressGaoDe_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocus() {
        // Both callbacks log under the same tag, so they appear together when the log is filtered.
        LogUtil.i("SearchAddressActivity", "onFocus");
    }

    @Override
    public void onFocusCleared() {
        LogUtil.i("SearchAddressActivity", "onFocusCleared");
    }
}
