/*
 * Binds HysteresisActivity's view fields through ButterKnife. The constructor resolves each
 * required view in source by id and type. Only the value row gets a debouncing click listener,
 * which calls the no-argument onViewClicked; the back arrow is only looked up. unbind clears the
 * fields and the row's listener, and throws if called a second time.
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

public class HysteresisActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind.
     */
    public HysteresisActivity target;

    /**
     * Held so unbind can detach the row's listener, which captures target.
     */
    public View llSetCodeView;

    public HysteresisActivity_ViewBinding(final HysteresisActivity target, View source) {
        this.target = target;

        View view;
        target.etSetLockCode = Utils.findRequiredViewAsType(source, R.id.et_set_lock_code, "field 'etSetLockCode'", TextView.class);
        // findRequiredView throws if the layout lacks this id; the text names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.ll_set_code, "field 'llSetCode' and method 'onViewClicked'");
        target.llSetCode = Utils.castView(view, R.id.ll_set_code, "field 'llSetCode'", LinearLayout.class);
        llSetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.rlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'rlHeadContent'", RelativeLayout.class);
        // No listener is set here; refreshView gives this arrow its click handling.
        target.mIvHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
        target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
    }

    @Override
    public void unbind() {
        HysteresisActivity target = this.target;
        // Refuses a second unbind, since target would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSetLockCode = null;
        target.llSetCode = null;
        target.rlHeadContent = null;
        target.mIvHeadLeft = null;
        target.mTvHeadDesc = null;

        llSetCodeView.setOnClickListener(null);
        llSetCodeView = null;
    }
}
