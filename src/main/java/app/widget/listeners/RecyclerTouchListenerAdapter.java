/*
 * Gives empty bodies for two of the three RecyclerView.OnItemTouchListener methods, so subclasses
 * only have to implement onInterceptTouchEvent.
 */
package app.widget.listeners;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTouchListenerAdapter implements RecyclerView.OnItemTouchListener {

    // stub
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    // stub
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {

    }
}
