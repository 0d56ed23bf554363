/*
 * Connects LPPModeActivity's header and mode views in an inflated layout to its fields, and sends
 * taps on the left header image and the right header button to the activity's onClick. The
 * constructor does the binding. unbind reverses it once, nulling the fields and detaching both
 * listeners.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.mode;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.view.ModeButtonOneView;
import com.lb.auto_fit_textview.AutoResizeTextView;

/**
 * Butter knife LPPModeActivity bind class
 */
public class LPPModeActivity_ViewBinding implements Unbinder {
    public LPPModeActivity target;
    /**
     * The two clickable views are also kept here, so that unbind can still detach their listeners
     * after it has nulled the target's fields.
     */
    public View viewIvHeadLeft;
    public View viewBtnHeadRight;

    public LPPModeActivity_ViewBinding(final LPPModeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source. The description string names
        // the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onClick'");
        target.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
        viewIvHeadLeft = view;
        // The debouncing listener ignores further taps until the current one has been dispatched,
        // so a rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_head_right, "field 'mBtnHeadRight' and method 'onClick'");
        target.mBtnHeadRight = Utils.castView(view, R.id.btn_head_right, "field 'mBtnHeadRight'", Button.class);
        viewBtnHeadRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mViewModeStyleBtn = Utils.findRequiredViewAsType(source, R.id.view_mode_style_btn, "field 'mViewModeStyleBtn'", ModeButtonOneView.class);
        target.mVpMode = Utils.findRequiredViewAsType(source, R.id.vp_mode, "field 'mVpMode'", ViewPager.class);
    }

    @Override
    public void unbind() {
        LPPModeActivity target = this.target;
        // A second call finds target null and throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvHeadLeft = null;
        target.mTvHeadDesc = null;
        target.mBtnHeadRight = null;
        target.mViewModeStyleBtn = null;
        target.mVpMode = null;

        viewIvHeadLeft.setOnClickListener(null);
        viewIvHeadLeft = null;
        viewBtnHeadRight.setOnClickListener(null);
        viewBtnHeadRight = null;
    }
}
