/*
 * Connects DualFueActivity's fields to views in the inflated layout by id, and routes clicks on
 * the header's left icon to onViewClicked through a debouncing listener. Each lookup is a required
 * one, so a layout missing any of these ids fails in the constructor instead of leaving a null
 * field. unbind reverses the work, clearing the fields and the click listener.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.view.DualFueView;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class DualFueActivity_ViewBinding implements Unbinder {
    public DualFueActivity target;
    public View ivHeadLeftView;

    public DualFueActivity_ViewBinding(final DualFueActivity target, View source) {
        this.target = target;
        target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", AutoResizeTextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'ivHeadLeft' and method 'onViewClicked'");
        target.ivHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
        ivHeadLeftView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a fast double
        // tap on the back icon reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'rlHeadContent'", RelativeLayout.class);
        target.viewModeStyleBtn = Utils.findRequiredViewAsType(source, R.id.view_mode_style_btn, "field 'viewModeStyleBtn'", DualFueView.class);
        target.vpDualfue = Utils.findRequiredViewAsType(source, R.id.vp_dualfue, "field 'vpDualfue'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DualFueActivity target = this.target;
        // A second call finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvHeadDesc = null;
        target.ivHeadLeft = null;
        target.rlHeadContent = null;
        target.viewModeStyleBtn = null;
        target.vpDualfue = null;

        ivHeadLeftView.setOnClickListener(null);
        ivHeadLeftView = null;
    }
}
