/*
 * A RecyclerView adapter that shows each JPushDataInfo's title in one row of the push message
 * list. BaseRecycleViewAdapter holds the data list and calls onMyCreateViewHolder and
 * onMyBindViewHolder, and each PushDataViewHolder binds its views through ButterKnife.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseRecycleViewAdapter;
import com.bosch.tt.us.bcc100.bean.bean_database.JPushDataInfo;

public class UserMessagePushListAdapter extends BaseRecycleViewAdapter<JPushDataInfo> {
    /**
     * Kept for the LayoutInflater used in onMyCreateViewHolder.
     */
    public Context context;

    public UserMessagePushListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onMyCreateViewHolder creates only PushDataViewHolder instances.
        PushDataViewHolder pushDataViewHolder = (PushDataViewHolder) holder;
        pushDataViewHolder.mTvMessageTitlePush.setText(getList().get(position).getTitle());
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached, because RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pushdata, parent, false);
        return new PushDataViewHolder(view);
    }

    public class PushDataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_left_push)
        public ImageView mIvLeftPush;
        @BindView(R.id.iv_right_push)
        public ImageView mIvRightPush;
        @BindView(R.id.tv_message_title_push)
        public TextView mTvMessageTitlePush;
        @BindView(R.id.rl_push)
        public RelativeLayout mRlPush;
        public PushDataViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from this row's view, so every field is set before the
            // first bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
