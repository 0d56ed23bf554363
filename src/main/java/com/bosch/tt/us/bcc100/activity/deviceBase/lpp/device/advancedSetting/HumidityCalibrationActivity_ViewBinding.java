/*
 * Connects HumidityCalibrationActivity's view fields and its click handler to an inflated layout
 * through ButterKnife. The constructor looks up each required view in source by id, casts it and
 * stores it on the activity. It gives the offset row and the back arrow debouncing listeners that
 * forward the clicked view to onViewClicked. unbind reverses this once: it clears the activity's
 * fields and both listeners, and a second call throws.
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

public class HumidityCalibrationActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets this to null, which marks the bindings as cleared.
     */
    public HumidityCalibrationActivity target;

    /**
     * Kept only so unbind can remove the listener attached to the back arrow.
     */
    public View ivHeadLeftView;

    /**
     * Kept only so unbind can remove the listener attached to the offset row.
     */
    public View llSetCodeView;

    public HumidityCalibrationActivity_ViewBinding(final HumidityCalibrationActivity target,
                                                   View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.rlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'rlHeadContent'", RelativeLayout.class);
        target.tvCurrentTemp = Utils.findRequiredViewAsType(source, R.id.tv_current_temp, "field 'tvCurrentTemp'", TextView.class);
        target.etSetLockCode = Utils.findRequiredViewAsType(source, R.id.et_set_lock_code, "field 'etSetLockCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_set_code, "field 'llSetCode' and method 'onViewClicked'");
        target.llSetCode = Utils.castView(view, R.id.ll_set_code, "field 'llSetCode'", LinearLayout.class);
        llSetCodeView = view;
        // Both click targets call the same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvAdjustTemp = Utils.findRequiredViewAsType(source, R.id.tv_adjust_temp, "field 'tvAdjustTemp'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onViewClicked'");
        target.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
        ivHeadLeftView = view;
        // refreshView later replaces this listener with a HumidityCloseListener, so this
        // forwarding applies only until the configuration loads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
    }

    @Override
    public void unbind() {
        HumidityCalibrationActivity target = this.target;
        // Refuses a second unbind, since target would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlHeadContent = null;
        target.tvCurrentTemp = null;
        target.etSetLockCode = null;
        target.llSetCode = null;
        target.tvAdjustTemp = null;
        target.tvMsg = null;
        target.mIvHeadLeft = null;
        target.mTvHeadDesc = null;

        // Detaching the listeners drops the anonymous classes that hold the captured target.
        llSetCodeView.setOnClickListener(null);
        llSetCodeView = null;
        ivHeadLeftView.setOnClickListener(null);
        ivHeadLeftView = null;
    }
}
