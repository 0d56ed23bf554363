/*
 * Hook that the search bar's suggestion list calls once for each bound row, passing the row view,
 * its icon, its text and its position; the body is empty, so each row keeps what the library
 * itself drew.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

/**
 * The screen swaps in no suggestions, so their rows keep the library's default look.
 */
public class SuggestionBindCallback implements SearchSuggestionsAdapter.OnBindSuggestionCallback {
    public final SearchAddressGaoDe_Activity activity;

    public SuggestionBindCallback(SearchAddressGaoDe_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindSuggestion(View suggestionView, ImageView leftIcon, TextView textView,
                                 SearchSuggestion item, int itemPosition) {
    }
}
