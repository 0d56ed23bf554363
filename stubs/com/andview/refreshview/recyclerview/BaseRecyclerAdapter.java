// Stand-in for XRefreshView's com.andview.refreshview.recyclerview.BaseRecyclerAdapter, which no
// registry here serves: a RecyclerView adapter whose item count is the subclass's
// getAdapterItemCount().
package com.andview.refreshview.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getAdapterItemCount();

    @Override
    public int getItemCount() {
        // This stub adds no footer or header rows, unlike the library's adapter, which adds them
        // to getAdapterItemCount().
        return getAdapterItemCount();
    }
}
