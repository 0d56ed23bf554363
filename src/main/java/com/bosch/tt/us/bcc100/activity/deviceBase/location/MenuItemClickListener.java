/*
 * Menu-item listener for the address search bar. It reruns the search for the typed keyword
 * through resetAndSearch.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.location;

import android.view.MenuItem;

import com.arlib.floatingsearchview.FloatingSearchView;

/**
 * A menu action of the search bar searches the typed keyword again.
 */
public class MenuItemClickListener implements FloatingSearchView.OnMenuItemClickListener {
    public final SearchAddressGaoDe_Activity activity;

    public MenuItemClickListener(SearchAddressGaoDe_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionMenuItemSelected(MenuItem item) {
        // The item is ignored, so every menu action behaves the same. The static method receives
        // the stored activity.
        SearchAddressGaoDe_Activity.resetAndSearch(activity);
    }
}
