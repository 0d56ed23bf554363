/*
 * Binds SkipWifiActivity's views from a layout root. The back arrow and both buttons are stored in
 * the activity and routed to onViewClicked(View), which branches on the view id. The title and
 * right header button are only looked up. unbind nulls those activity fields, detaches the three
 * listeners through the view fields kept here, and throws if run twice.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.smartlink;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class SkipWifiActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which also makes it the guard against a second unbind.
     */
    public SkipWifiActivity target;

    public View viewIvHeadLeft;

    public View viewTvNextWifi;

    public View viewTvSkipWifi;

    public SkipWifiActivity_ViewBinding(final SkipWifiActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'ivHeadLeft' and method 'onViewClicked'");
        target.ivHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
        viewIvHeadLeft = view;
        // The tapped view is passed through so the switch in onViewClicked can match its id, and
        // rapid repeat taps are debounced.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", AutoResizeTextView.class);
        // btnHeadRight must still exist in the layout, although the activity only hides it.
        target.btnHeadRight = Utils.findRequiredViewAsType(source, R.id.btn_head_right, "field 'btnHeadRight'", Button.class);
        view = Utils.findRequiredView(source, R.id.tv_next_wifi, "field 'tvNextWifi' and method 'onViewClicked'");
        target.tvNextWifi = Utils.castView(view, R.id.tv_next_wifi, "field 'tvNextWifi'", Button.class);
        viewTvNextWifi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_skip_wifi, "field 'tvSkipWifi' and method 'onViewClicked'");
        target.tvSkipWifi = Utils.castView(view, R.id.tv_skip_wifi, "field 'tvSkipWifi'", Button.class);
        viewTvSkipWifi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SkipWifiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields means any later unbind call hits the guard above.
        this.target = null;

        target.ivHeadLeft = null;
        target.tvHeadDesc = null;
        target.btnHeadRight = null;
        target.tvNextWifi = null;
        target.tvSkipWifi = null;

        // The activity fields are already null here, so the listeners are detached through the
        // kept view references.
        viewIvHeadLeft.setOnClickListener(null);
        viewIvHeadLeft = null;
        viewTvNextWifi.setOnClickListener(null);
        viewTvNextWifi = null;
        viewTvSkipWifi.setOnClickListener(null);
        viewTvSkipWifi = null;
    }
}
