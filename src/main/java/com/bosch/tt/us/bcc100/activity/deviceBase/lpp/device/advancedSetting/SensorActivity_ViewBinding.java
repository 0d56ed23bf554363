/*
 * Connects SensorActivity's fields to its layout's views and wires two clickable views, the
 * set-code row and the header's back icon, to the activity's single onViewClicked(View). That
 * method tells the two apart by view id. unbind reverses the wiring: it clears every bound field,
 * removes both click listeners and drops its own references, and it may be called only once.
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

public class SensorActivity_ViewBinding implements Unbinder {
    public SensorActivity target;
    /**
     * Clickable views are held here so unbind can detach their listeners; for the other views,
     * nulling the activity's fields is enough.
     */
    public View viewSetCode;
    public View viewHeadLeft;

    public SensorActivity_ViewBinding(final SensorActivity target, View source) {
        this.target = target;

        View view;
        target.rlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'rlHeadContent'", RelativeLayout.class);
        target.tvCurrentTemp = Utils.findRequiredViewAsType(source, R.id.tv_current_temp, "field 'tvCurrentTemp'", TextView.class);
        target.etSetLockCode = Utils.findRequiredViewAsType(source, R.id.et_set_lock_code, "field 'etSetLockCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_set_code, "field 'llSetCode' and method 'onViewClicked'");
        target.llSetCode = Utils.castView(view, R.id.ll_set_code, "field 'llSetCode'", LinearLayout.class);
        viewSetCode = view;
        // Passing v lets onViewClicked branch on the view's id, and the debouncing wrapper ignores
        // a repeat tap that arrives before the previous one is dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAdjustTemp = Utils.findRequiredViewAsType(source, R.id.tv_adjust_temp, "field 'tvAdjustTemp'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onViewClicked'");
        target.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
        viewHeadLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
    }

    @Override
    public void unbind() {
        SensorActivity target = this.target;
        // A repeated unbind throws, because the first call already cleared the target.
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

        // Each anonymous listener captures the final target, so the listeners are detached here;
        // otherwise the views would keep a reference to the activity after unbind.
        viewSetCode.setOnClickListener(null);
        viewSetCode = null;
        viewHeadLeft.setOnClickListener(null);
        viewHeadLeft = null;
    }
}
