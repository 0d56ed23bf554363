/*
 * Binds fifteen of ShowWifiInfoActivity's view fields to a layout root. Taps on six of them go to
 * the single onViewClicked(View) handler, which tells them apart by id: the back arrow, right
 * header button, password label, copy text, QR image and confirm button. The other nine are only
 * looked up, including the SSID and password texts, the before/after layouts, mTvEdit and the
 * scroll view. unbind nulls all fifteen fields, detaches the six listeners through the view
 * references kept here, and throws on a second call.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class ShowWifiInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which checks it to reject a repeated call.
     */
    public ShowWifiInfoActivity target;

    /**
     * Each of the six view fields holds a clickable view only so unbind can remove its listener
     * later.
     */
    public View viewIvHeadLeft;

    public View viewBtnHeadRight;

    public View viewTvPwdName;

    public View viewTvCopy;

    public View viewIvSetQr;

    public View viewAddDeviceSure;

    /**
     * Lookups run in order against source, and the first missing id or mismatched type throws,
     * leaving every later field unset.
     */
    public ShowWifiInfoActivity_ViewBinding(final ShowWifiInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'ivHeadLeft' and method 'onViewClicked'");
        target.ivHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
        viewIvHeadLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", AutoResizeTextView.class);
        // Here the right header button is clickable and shares onViewClicked with the other five
        // views.
        view = Utils.findRequiredView(source, R.id.btn_head_right, "field 'btnHeadRight' and method 'onViewClicked'");
        target.btnHeadRight = Utils.castView(view, R.id.btn_head_right, "field 'btnHeadRight'", Button.class);
        viewBtnHeadRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The lookup only requires a TextView, and an EditText would also pass because it is a
        // TextView subclass.
        target.tvSsidName = Utils.findRequiredViewAsType(source, R.id.et_ssid_name, "field 'tvSsidName'", TextView.class);
        // The password label and the copy text each get a listener, so onViewClicked has to handle
        // both ids.
        view = Utils.findRequiredView(source, R.id.tv_pwd_name, "field 'tvPwdName' and method 'onViewClicked'");
        target.tvPwdName = Utils.castView(view, R.id.tv_pwd_name, "field 'tvPwdName'", TextView.class);
        viewTvPwdName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        viewTvCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
        target.mLlAfter = Utils.findRequiredViewAsType(source, R.id.ll_after, "field 'mLlAfter'", LinearLayout.class);
        target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
        target.mLlBefore = Utils.findRequiredViewAsType(source, R.id.ll_before, "field 'mLlBefore'", LinearLayout.class);
        // The QR image is the fifth view routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_set_qr, "field 'mIvSetQr' and method 'onViewClicked'");
        target.mIvSetQr = Utils.castView(view, R.id.iv_set_qr, "field 'mIvSetQr'", ImageView.class);
        viewIvSetQr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvAfter = Utils.findRequiredViewAsType(source, R.id.tv_after, "field 'mTvAfter'", TextView.class);
        target.mLlBeforeTv = Utils.findRequiredViewAsType(source, R.id.ll_before_tv, "field 'mLlBeforeTv'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_device_sure, "field 'mAddDeviceSure' and method 'onViewClicked'");
        target.mAddDeviceSure = Utils.castView(view, R.id.add_device_sure, "field 'mAddDeviceSure'", Button.class);
        viewAddDeviceSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mSv is looked up last, so a layout without the sv id throws only after all six listeners
        // are already attached.
        target.mSv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mSv'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the activity fields be cleared after this.target has been nulled.
        ShowWifiInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeadLeft = null;
        target.tvHeadDesc = null;
        target.btnHeadRight = null;
        target.tvSsidName = null;
        target.tvPwdName = null;
        target.tvCopy = null;
        target.tvPwd = null;
        target.mLlAfter = null;
        target.mTvEdit = null;
        target.mLlBefore = null;
        target.mIvSetQr = null;
        target.mTvAfter = null;
        target.mLlBeforeTv = null;
        target.mAddDeviceSure = null;
        target.mSv = null;

        // Removing each listener through the kept views stops those views from holding the
        // activity through their listener instances.
        viewIvHeadLeft.setOnClickListener(null);
        viewIvHeadLeft = null;
        viewBtnHeadRight.setOnClickListener(null);
        viewBtnHeadRight = null;
        viewTvPwdName.setOnClickListener(null);
        viewTvPwdName = null;
        viewTvCopy.setOnClickListener(null);
        viewTvCopy = null;
        viewIvSetQr.setOnClickListener(null);
        viewIvSetQr = null;
        viewAddDeviceSure.setOnClickListener(null);
        viewAddDeviceSure = null;
    }
}
