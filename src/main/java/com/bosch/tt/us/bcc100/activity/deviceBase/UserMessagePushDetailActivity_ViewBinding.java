/*
 * Binds UserMessagePushDetailActivity's annotated view fields to views found under source, and
 * routes clicks on the delete button to the activity's onViewClicked. unbind reverses this: it
 * clears each field and the button's listener, and it can succeed only once per binding.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class UserMessagePushDetailActivity_ViewBinding implements Unbinder {
    public UserMessagePushDetailActivity target;

    /**
     * Kept so that unbind can detach the click listener after the target's field has been cleared.
     */
    public View deleteButtonView;

    public UserMessagePushDetailActivity_ViewBinding(final UserMessagePushDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception that names the field when the view is missing
        // or of another type, so a layout mismatch fails at bind time.
        target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
        target.mIvHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
        target.mIvHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'mIvHeadRight'", ImageView.class);
        target.mRlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'mRlHeadContent'", RelativeLayout.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mSv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mSv'", ScrollView.class);
        // The description names both the field and the method, so an error message for a missing
        // button points at both of them.
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onViewClicked'");
        target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
        deleteButtonView = view;
        // A DebouncingOnClickListener ignores rapid repeat taps, so one burst of clicks runs the
        // delete and finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mIvBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'mIvBottom'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserMessagePushDetailActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so the check above catches any later call.
        this.target = null;

        target.mTvHeadDesc = null;
        target.mIvHeadLeft = null;
        target.mIvHeadRight = null;
        target.mRlHeadContent = null;
        target.mTvContent = null;
        target.mSv = null;
        target.mBtnDelete = null;
        target.mIvBottom = null;

        // Detaches the listener so the button no longer holds a reference to the activity.
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
    }
}
