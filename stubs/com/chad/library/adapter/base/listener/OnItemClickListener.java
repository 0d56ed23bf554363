// Stand-in for BRVAH's com.chad.library.adapter.base.listener.OnItemClickListener, which no registry
// here serves: added to a RecyclerView with addOnItemTouchListener, it reports taps on the rows of a
// BaseQuickAdapter's items.
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector detector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (detector == null || recyclerView != rv) {
            recyclerView = rv;
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                    if (child == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
                        return false;
                    }
                    BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                    // The adapter position goes to onSimpleItemClick as it stands. BRVAH's
                    // listener subtracts the adapter's header count and ignores taps on header and
                    // footer rows.
                    int position = recyclerView.getChildAdapterPosition(child);
                    if (position >= 0 && position < adapter.getData().size()) {
                        onSimpleItemClick(adapter, child, position);
                        return true;
                    }
                    return false;
                }
            });
        }
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
