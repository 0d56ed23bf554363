/*
 * Connects SetIpActivity's fields to its layout and routes taps on the header back icon to
 * onViewClicked, which finishes the activity. The other three views are bound as required lookups
 * only. unbind clears all four fields and the listener, and it throws if called a second time.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class SetIpActivity_ViewBinding implements Unbinder {
    public SetIpActivity target;
    /**
     * Kept so unbind can detach the click listener; otherwise the anonymous listener, which holds
     * the target, would stay attached to the view.
     */
    public View viewHeadLeft;

    public SetIpActivity_ViewBinding(final SetIpActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'ivHeadLeft' and method 'onViewClicked'");
        target.ivHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
        viewHeadLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", AutoResizeTextView.class);
        target.etSetIpCode = Utils.findRequiredViewAsType(source, R.id.et_set_ip_code, "field 'etSetIpCode'", EditText.class);
        target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    }

    @Override
    public void unbind() {
        SetIpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeadLeft = null;
        target.tvHeadDesc = null;
        target.etSetIpCode = null;
        target.tvUrl = null;

        viewHeadLeft.setOnClickListener(null);
        viewHeadLeft = null;
    }
}
