/*
 * Connects DeviceNameActivity's fields to its layout views and routes the back arrow and confirm
 * button to their no-argument handlers. Since neither handler takes a view, each listener calls
 * one fixed method rather than a shared switch. unbind clears the five fields and both listeners,
 * and it may run only once.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class DeviceNameActivity_ViewBinding implements Unbinder {
    public DeviceNameActivity target;

    public View viewIvHeadLeft;

    public View viewAddDeviceSure;

    /**
     * Every id must exist under source with a matching widget type, or construction throws with a
     * message naming the field.
     */
    public DeviceNameActivity_ViewBinding(final DeviceNameActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onImageViewClicked'");
        target.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
        viewIvHeadLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is dropped because onImageViewClicked takes no argument, and
                // rapid repeat taps are debounced.
                target.onImageViewClicked();
            }
        });
        target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
        target.mBtnHeadRight = Utils.findRequiredViewAsType(source, R.id.btn_head_right, "field 'mBtnHeadRight'", Button.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_device_sure, "field 'mAddDeviceSure' and method 'onViewClicked'");
        target.mAddDeviceSure = Utils.castView(view, R.id.add_device_sure, "field 'mAddDeviceSure'", Button.class);
        viewAddDeviceSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DeviceNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvHeadLeft = null;
        target.mTvHeadDesc = null;
        target.mBtnHeadRight = null;
        // mEtName is nulled as well, so the activity must not read the entered name after unbind.
        target.mEtName = null;
        target.mAddDeviceSure = null;

        // The listeners are detached through the kept views because the activity fields are
        // already null.
        viewIvHeadLeft.setOnClickListener(null);
        viewIvHeadLeft = null;
        viewAddDeviceSure.setOnClickListener(null);
        viewAddDeviceSure = null;
    }
}
