/*
 * Reacts to the search bar's reports of its suggestion-list height by shifting the screen's result
 * view down by that many pixels.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.location;

import com.arlib.floatingsearchview.FloatingSearchView;

/**
 * Moves the result list down by the height of the suggestion list, so neither covers the other.
 */
public class SuggestionsHeightListener implements FloatingSearchView.OnSuggestionsListHeightChanged {
    public final SearchAddressGaoDe_Activity activity;

    public SuggestionsHeightListener(SearchAddressGaoDe_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuggestionsListHeightChanged(float newHeight) {
        // Translation moves only where the list is drawn, not its layout size; a height of 0 puts
        // it back in place.
        activity.resultsView.setTranslationY(newHeight);
    }
}
