/*
 * Forwards RecyclerView scroll events to a RefreshView. Each scroll delta goes to dispatchScroll
 * together with the adapter given at construction. Each scroll-state change goes to the view's
 * externalScrollListener when one is set.
 */
package app.refresh;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

public class RefreshScrollListener extends RecyclerView.OnScrollListener {
    public final BaseRecyclerAdapter listener;

    public final RefreshView owner;

    public RefreshScrollListener(RefreshView RefreshView, BaseRecyclerAdapter recyclerAdapter) {
        this.owner = RefreshView;
        this.listener = recyclerAdapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int scrollX, int scrollY) {
        this.owner.dispatchScroll(recyclerView, this.listener, scrollX, scrollY, false);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        // The field is read on every state change, so an external listener that is set or cleared
        // later takes effect at the next change, and a null one is skipped.
        if (this.owner.externalScrollListener != null) {
            this.owner.externalScrollListener.onScrollStateChanged(recyclerView, state);
        }
    }

}
