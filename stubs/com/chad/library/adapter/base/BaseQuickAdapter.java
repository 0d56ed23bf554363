// Stand-in for BRVAH's com.chad.library.adapter.base.BaseQuickAdapter, which no registry here
// serves: a RecyclerView adapter over a list of items, bound by convert(), followed by a loading row
// while "load more" is open (binding it asks the RequestLoadMoreListener for the next page) and by
// the footer views.
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private static final int LOADING_VIEW = 0x00000222;
    private static final int FOOTER_VIEW = 0x00000333;

    protected List<T> mData;
    private final int layoutResId;
    private final SparseIntArray layouts = new SparseIntArray();

    private RequestLoadMoreListener loadMoreListener;
    private boolean nextLoadEnable;
    private boolean loadingMore;
    private int pageSize = -1;
    private View loadingView;
    private View loadMoreFailedView;
    private final List<View> footerViews = new ArrayList<>();
    private LinearLayout footerLayout;
    private boolean openAnimation;
    private int lastAnimatedPosition = -1;

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    /** Binds one item to its row. */
    protected abstract void convert(BaseViewHolder helper, T item);

    /** For adapters over MultiItemEntity items: the row layout of one item type. */
    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item instanceof MultiItemEntity ? ((MultiItemEntity) item).getItemType() : 0;
    }

    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = layouts.get(viewType, layoutResId);
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    // ---- load more ----------------------------------------------------------------------------

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Opens "load more": once the list holds at least pageSize items, a loading row follows it. */
    public void openLoadMore(int pageSize) {
        this.pageSize = pageSize;
        nextLoadEnable = true;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    /** The requested page has arrived: the loading row may ask for the next one. */
    public void loadMoreComplete() {
        if (nextLoadEnable) {
            loadingMore = false;
        }
        notifyDataSetChanged();
    }

    /** There is nothing more to load: the loading row goes away. */
    public void loadComplete() {
        nextLoadEnable = false;
        loadingMore = false;
        notifyDataSetChanged();
    }

    /** The view shown by showLoadMoreFailedView(); tapping it removes it and loads the page again. */
    public void setLoadMoreFailedView(final View view) {
        loadMoreFailedView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFooterView(view);
                openLoadMore(pageSize);
            }
        });
    }

    public void showLoadMoreFailedView() {
        loadComplete();
        if (loadMoreFailedView != null) {
            addFooterView(loadMoreFailedView);
        }
    }

    public void addFooterView(View footer) {
        if (footer != null && !footerViews.contains(footer)) {
            footerViews.add(footer);
            if (footerLayout != null) {
                attachFooter(footer);
            }
            notifyDataSetChanged();
        }
    }

    public void removeFooterView(View footer) {
        if (footerViews.remove(footer)) {
            if (footerLayout != null) {
                footerLayout.removeView(footer);
            }
            notifyDataSetChanged();
        }
    }

    /** Rows fade in the first time they are shown. */
    public void openLoadAnimation() {
        openAnimation = true;
    }

    // ---- RecyclerView.Adapter -----------------------------------------------------------------

    private boolean showsLoadingRow() {
        return nextLoadEnable && loadMoreListener != null && pageSize != -1 && mData.size() >= pageSize;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (showsLoadingRow() ? 1 : 0) + (footerViews.isEmpty() ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mData.size()) {
            return getDefItemViewType(position);
        }
        if (position == mData.size() && showsLoadingRow()) {
            return LOADING_VIEW;
        }
        return FOOTER_VIEW;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOADING_VIEW) {
            View view = loadingView != null ? loadingView : new ProgressBar(parent.getContext());
            detach(view);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new BaseViewHolder(view);
        }
        if (viewType == FOOTER_VIEW) {
            if (footerLayout == null) {
                footerLayout = new LinearLayout(parent.getContext());
                footerLayout.setOrientation(LinearLayout.VERTICAL);
                footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                for (View footer : footerViews) {
                    attachFooter(footer);
                }
            }
            detach(footerLayout);
            return new BaseViewHolder(footerLayout);
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            if (!loadingMore && loadMoreListener != null) {
                loadingMore = true;
                loadMoreListener.onLoadMoreRequested();
            }
            return;
        }
        if (type == FOOTER_VIEW) {
            return;
        }
        convert(holder, mData.get(position));
        if (openAnimation && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
        }
    }

    private void attachFooter(View footer) {
        detach(footer);
        footerLayout.addView(footer);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
