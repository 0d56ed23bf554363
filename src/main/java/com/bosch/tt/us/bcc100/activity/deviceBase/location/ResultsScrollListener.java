/*
 * Watches the result list's scroll state and, once the user starts a drag, clears the search bar's
 * focus on the screen it was given.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.location;

import android.support.v7.widget.RecyclerView;


/**
 * Dragging the result list takes the focus (and the keyboard) away from the search bar.
 */
public class ResultsScrollListener extends RecyclerView.OnScrollListener {
    public final SearchAddressGaoDe_Activity activity;

    public ResultsScrollListener(SearchAddressGaoDe_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only DRAGGING counts, so scrolling started by code and the settle phase of a fling leave
        // the focus as it is.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.searchView.setSearchFocused(false);
        }
    }
}
