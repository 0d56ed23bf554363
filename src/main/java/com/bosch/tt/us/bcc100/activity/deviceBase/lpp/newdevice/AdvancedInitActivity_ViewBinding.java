/*
 * Binds the AdvancedInitActivity views by ID: it finds the header icon, title, tab button and
 * pager, stores them in the activity's fields, and routes icon clicks through a
 * DebouncingOnClickListener to onViewClicked. unbind clears those fields and the click listener.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.NoScrollViewPager;
import com.bosch.tt.us.bcc100.view.ModeButtonView;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class AdvancedInitActivity_ViewBinding implements Unbinder {
    public AdvancedInitActivity target;
    /**
     * Kept so unbind can remove the click listener from the header icon.
     */
    public View view18;

    public AdvancedInitActivity_ViewBinding(final AdvancedInitActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the ID is missing from the layout, using this description in
        // the message.
        View view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'ivHeadLeft' and method 'onViewClicked'");
        target.ivHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
        this.view18 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", AutoResizeTextView.class);
        target.viewModeStyleBtn = Utils.findRequiredViewAsType(source, R.id.view_mode_style_btn, "field 'viewModeStyleBtn'", ModeButtonView.class);
        target.vpConfiguration = Utils.findRequiredViewAsType(source, R.id.vp_configuration, "field 'vpConfiguration'", NoScrollViewPager.class);
    }

    /**
     * Works once; a second call throws because target has already been set to null.
     */
    @Override
    public void unbind() {
        AdvancedInitActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivHeadLeft = null;
            target.tvHeadDesc = null;
            target.viewModeStyleBtn = null;
            target.vpConfiguration = null;
            this.view18.setOnClickListener(null);
            this.view18 = null;
        }
    }
}
