/*
 * Connects ClineWifiActivity's layout to its nine view fields through ButterKnife and routes
 * clicks on the back icon and the next control to its onClick. The constructor casts each
 * looked-up view to its field's type and keeps the two clickable views so unbind can detach their
 * listeners. unbind nulls every field and may run only once.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.smartlink;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.view.HoloCircularProgressBar;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class ClineWifiActivity_ViewBinding implements Unbinder {

    public ClineWifiActivity target;
    public View viewHeadLeft;
    public View viewNextAdd;

    /**
     * Lookups are required: an id missing from source throws with a message naming the field, so
     * the layout must contain all nine ids.
     */
    public ClineWifiActivity_ViewBinding(final ClineWifiActivity target, View source) {
        this.target = target;

        View view;
        target.mHpClineWifi = Utils.findRequiredViewAsType(source, R.id.hp_cline_wifi, "field 'mHpClineWifi'", HoloCircularProgressBar.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mLlDevicesNomel = Utils.findRequiredViewAsType(source, R.id.ll_devices_nomel, "field 'mLlDevicesNomel'", LinearLayout.class);
        target.mRlProgress = Utils.findRequiredViewAsType(source, R.id.rl_lin_prosses, "field 'mRlProgress'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'ivHeadLeft' and method 'onClick'");
        target.ivHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
        viewHeadLeft = view;
        // Clicks pass through a debouncing listener, so rapid repeated taps on the back icon reach
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", AutoResizeTextView.class);
        target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
        target.rlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'rlHeadContent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_next_add, "field 'tvNextAdd' and method 'onClick'");
        target.tvNextAdd = Utils.castView(view, R.id.tv_next_add, "field 'tvNextAdd'", TextView.class);
        viewNextAdd = view;
        // Tapping next calls onClick, which restarts the link through startLink.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClineWifiActivity target = this.target;
        // A cleared binding has a null target, so a second unbind throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHpClineWifi = null;
        target.mTvProgress = null;
        target.mLlDevicesNomel = null;
        target.mRlProgress = null;
        target.ivHeadLeft = null;
        target.tvHeadDesc = null;
        target.ivHeadRight = null;
        target.rlHeadContent = null;
        target.tvNextAdd = null;

        // Removing the listeners drops the anonymous classes that hold the target, which lets the
        // destroyed activity be collected.
        viewHeadLeft.setOnClickListener(null);
        viewHeadLeft = null;
        viewNextAdd.setOnClickListener(null);
        viewNextAdd = null;
    }
}
