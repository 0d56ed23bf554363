/*
 * Home-button listener for the address search bar. It closes the search screen.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.location;

import com.arlib.floatingsearchview.FloatingSearchView;

/**
 * The search bar's home (back) action closes the search screen.
 */
public class HomeActionListener implements FloatingSearchView.OnHomeActionClickListener {
    public final SearchAddressGaoDe_Activity activity;

    public HomeActionListener(SearchAddressGaoDe_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onHomeClicked() {
        // Finishing the activity returns to the screen beneath it, with no result set here.
        activity.finish();
    }
}
