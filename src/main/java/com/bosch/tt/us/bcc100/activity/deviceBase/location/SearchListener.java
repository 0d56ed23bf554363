/*
 * Handles the search bar's two actions: a suggestion tap does nothing, while the search key stores
 * the submitted query as the keyword and starts a fresh search on the screen.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.location;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

/**
 * The search key of the address search bar: the typed text becomes the keyword and the list is
 * searched again from page 0.
 */
public class SearchListener implements FloatingSearchView.OnSearchListener {
    public final SearchAddressGaoDe_Activity activity;

    public SearchListener(SearchAddressGaoDe_Activity activity) {
        this.activity = activity;
    }

    /**
     * Tapping a suggestion has no effect.
     */
    @Override
    public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
    }

    @Override
    public void onSearchAction(String currentQuery) {
        // Written first, so the search that follows starts from the submitted text even if no
        // text-change event came before it.
        activity.keyword = currentQuery;
        SearchAddressGaoDe_Activity.resetAndSearch(activity);
    }
}
