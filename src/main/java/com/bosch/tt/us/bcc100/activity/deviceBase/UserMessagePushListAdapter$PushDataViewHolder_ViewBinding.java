/*
 * Binds the four annotated fields of a PushDataViewHolder to views in its row, and clears them in
 * unbind, which can succeed only once.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class UserMessagePushListAdapter$PushDataViewHolder_ViewBinding implements Unbinder {
    public UserMessagePushListAdapter.PushDataViewHolder target;

    public UserMessagePushListAdapter$PushDataViewHolder_ViewBinding(UserMessagePushListAdapter.PushDataViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the row layout lacks the view or
        // has it with another type.
        target.mIvLeftPush = Utils.findRequiredViewAsType(source, R.id.iv_left_push, "field 'mIvLeftPush'", ImageView.class);
        target.mIvRightPush = Utils.findRequiredViewAsType(source, R.id.iv_right_push, "field 'mIvRightPush'", ImageView.class);
        target.mTvMessageTitlePush = Utils.findRequiredViewAsType(source, R.id.tv_message_title_push, "field 'mTvMessageTitlePush'", TextView.class);
        target.mRlPush = Utils.findRequiredViewAsType(source, R.id.rl_push, "field 'mRlPush'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UserMessagePushListAdapter.PushDataViewHolder target = this.target;
        // Unbinding a second time throws, because the target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvLeftPush = null;
        target.mIvRightPush = null;
        target.mTvMessageTitlePush = null;
        target.mRlPush = null;
    }
}
