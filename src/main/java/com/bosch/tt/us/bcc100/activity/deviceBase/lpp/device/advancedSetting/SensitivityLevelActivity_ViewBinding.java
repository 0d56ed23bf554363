/*
 * Connects SensitivityLevelActivity's fields to the views of its inflated layout, and routes taps
 * on the set-code row to the activity's onViewClicked; unbind undoes both. The constructor needs a
 * source view whose layout holds every listed id, because each lookup is a required one. unbind
 * may run only once, and after it the activity's view fields are null.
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

public class SensitivityLevelActivity_ViewBinding implements Unbinder {
    public SensitivityLevelActivity target;
    /**
     * Kept only so unbind can remove the click listener installed on the set-code row.
     */
    public View viewSetCode;

    public SensitivityLevelActivity_ViewBinding(final SensitivityLevelActivity target, View source) {
        this.target = target;

        View view;
        target.etSetLockCode = Utils.findRequiredViewAsType(source, R.id.et_set_lock_code, "field 'etSetLockCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_set_code, "field 'llSetCode' and method 'onViewClicked'");
        target.llSetCode = Utils.castView(view, R.id.ll_set_code, "field 'llSetCode'", LinearLayout.class);
        viewSetCode = view;
        // Butter Knife's debouncing listener ignores a repeat tap that arrives before the previous
        // one has been dispatched, so a quick double tap reaches onViewClicked once.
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
        SensitivityLevelActivity target = this.target;
        // A second unbind fails fast here, because the first call already cleared the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSetLockCode = null;
        target.llSetCode = null;
        target.rlHeadContent = null;
        target.mIvHeadLeft = null;
        target.mTvHeadDesc = null;

        viewSetCode.setOnClickListener(null);
        viewSetCode = null;
    }
}
