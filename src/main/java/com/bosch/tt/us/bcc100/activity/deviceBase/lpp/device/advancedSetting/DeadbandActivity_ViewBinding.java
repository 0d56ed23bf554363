/*
 * Connects DeadbandActivity's annotated fields to the views in its layout and routes taps on the
 * set-code row to onViewClicked. unbind reverses this and can run only once.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class DeadbandActivity_ViewBinding implements Unbinder {
    public DeadbandActivity target;

    /**
     * The clickable row is kept so unbind can remove its listener.
     */
    public View setCodeView;

    public DeadbandActivity_ViewBinding(final DeadbandActivity target, View source) {
        this.target = target;

        View view;
        target.etSetLockCode = Utils.findRequiredViewAsType(source, R.id.et_set_lock_code, "field 'etSetLockCode'", TextView.class);
        // findRequiredView fails with the quoted description if the id is absent; the same view
        // fills llSetCode and carries the click handler.
        view = Utils.findRequiredView(source, R.id.ll_set_code, "field 'llSetCode' and method 'onViewClicked'");
        target.llSetCode = Utils.castView(view, R.id.ll_set_code, "field 'llSetCode'", LinearLayout.class);
        setCodeView = view;
        // The debouncing listener drops a repeat click that arrives before the first is handled,
        // so one tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'rlHeadContent'", RelativeLayout.class);
        target.mIvHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
        target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
    }

    @Override
    public void unbind() {
        DeadbandActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSetLockCode = null;
        target.llSetCode = null;
        target.rlHeadContent = null;
        target.mIvHeadLeft = null;
        target.mTvHeadDesc = null;

        setCodeView.setOnClickListener(null);
        setCodeView = null;
    }
}
