package com.bosch.tt.us.bcc100.activity.dev919;

import app.ui.adapter.ScheduleListAdapter;

import java.util.List;

/**
 * Delete and insert callback holding the fragment and the list it was built for.
 */
public class ListCallback implements ScheduleListAdapter.DeleteListener, ScheduleListAdapter.InsertListener {
    public final List items;
    public final Fragment_List fragment;

    public ListCallback(Fragment_List fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }
}
