/*
 * Connects AddSmartLinkActivity's layout to its fields and click handler through ButterKnife. The
 * constructor looks up each view by id and casts it to the field's type. For the three clickable
 * views it also keeps the view and routes clicks to target.onClick. unbind later reverses all of
 * this and may be called only once.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.smartlink;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class AddSmartLinkActivity_ViewBinding implements Unbinder {

    public AddSmartLinkActivity target;
    public View viewHeadLeft;
    public View viewHeadRight;
    public View viewNextAdd;

    /**
     * Each required lookup throws an exception naming the field when the id is absent from source,
     * so a layout missing any of these ids cannot bind.
     */
    public AddSmartLinkActivity_ViewBinding(final AddSmartLinkActivity target, View source) {
        this.target = target;

        View view;
        target.mLlAddDevice = Utils.findRequiredViewAsType(source, R.id.ll_add_device, "field 'mLlAddDevice'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvLeft' and method 'onClick'");
        target.mIvLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvLeft'", ImageView.class);
        viewHeadLeft = view;
        // The debouncing listener collapses rapid repeated taps into a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", AutoResizeTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_head_right, "field 'mIvRight' and method 'onClick'");
        target.mIvRight = Utils.castView(view, R.id.btn_head_right, "field 'mIvRight'", Button.class);
        viewHeadRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_add, "field 'tvNextAdd' and method 'onClick'");
        target.tvNextAdd = Utils.castView(view, R.id.tv_next_add, "field 'tvNextAdd'", TextView.class);
        viewNextAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddSmartLinkActivity target = this.target;
        // After one unbind the target is null, so a second unbind throws and each binding is
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlAddDevice = null;
        target.mIvLeft = null;
        target.tvHeadDesc = null;
        target.mIvRight = null;
        target.tvNextAdd = null;

        // The stored views let the listeners be removed after the target's fields are nulled, so
        // the views stop holding a reference to the activity.
        viewHeadLeft.setOnClickListener(null);
        viewHeadLeft = null;
        viewHeadRight.setOnClickListener(null);
        viewHeadRight = null;
        viewNextAdd.setOnClickListener(null);
        viewNextAdd = null;
    }
}
