/*
 * Binds the three annotated view fields of UserMessagePushListActivity to views under source and
 * clears them again in unbind.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class UserMessagePushListActivity_ViewBinding implements Unbinder {
    public UserMessagePushListActivity target;

    public UserMessagePushListActivity_ViewBinding(UserMessagePushListActivity target, View source) {
        this.target = target;

        // A missing view or a view of another type throws an exception naming the field at bind
        // time.
        target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
        target.mIvHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
        target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UserMessagePushListActivity target = this.target;
        // Unbinding a second time throws, because the target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHeadDesc = null;
        target.mIvHeadLeft = null;
        target.mRvData = null;
    }
}
