/*
 * Stores each edit of the search bar's text in the screen's keyword field; it starts no search
 * itself, which happens only when the search key fires.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.location;

import com.arlib.floatingsearchview.FloatingSearchView;

/**
 * Keeps the screen's keyword equal to the text in the search bar.
 */
public class QueryChangeListener implements FloatingSearchView.OnQueryChangeListener {
    public final SearchAddressGaoDe_Activity activity;

    public QueryChangeListener(SearchAddressGaoDe_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchTextChanged(String oldQuery, String newQuery) {
        activity.keyword = newQuery;
    }
}
