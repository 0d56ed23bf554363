package com.bosch.tt.us.bcc100.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over one list of T. Subclasses create and bind the rows; this class keeps
 * the list and passes row clicks and long clicks to the listener set with
 * setOnRecyclerItemClickLitener.
 */
public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;

    /**
     * Never null; replaceDataList refills it in place.
     */
    public final List<T> list = new ArrayList<T>();

    public onRecyclerItemClickLitener mOnItemClickLitener;

    public BaseRecycleViewAdapter(Context context) {
        mContext = context;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Shows data instead of the current rows. Null shows no rows.
     */
    public void replaceDataList(List<T> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickLitener(onRecyclerItemClickLitener listener) {
        mOnItemClickLitener = listener;
    }

    public abstract RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onMyCreateViewHolder(parent, viewType);
    }

    /**
     * The listener is told the holder's position at click time, so rows moved since binding
     * report where they are now.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        onMyBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onRecyclerItemClick(holder, holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onRecyclerItemLongClick(holder, holder.getLayoutPosition());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface onRecyclerItemClickLitener {
        void onRecyclerItemClick(RecyclerView.ViewHolder holder, int position);

        void onRecyclerItemLongClick(RecyclerView.ViewHolder holder, int position);
    }
}
