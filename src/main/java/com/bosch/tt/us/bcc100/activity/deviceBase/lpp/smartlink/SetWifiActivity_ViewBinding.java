/*
 * Wires SetWifiActivity's Wi-Fi setup screen to its layout. The constructor finds each view by id
 * under the given root and stores it in the activity's field. It also sends taps from five of
 * those views to the activity's single onClick(View) handler, which must tell them apart by id.
 * unbind undoes this by nulling the activity fields and detaching the listeners, and it may run
 * only once for each binding.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.smartlink;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class SetWifiActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, where a null value marks the binding as already released.
     */
    public SetWifiActivity target;

    /**
     * These view fields keep each clickable view so unbind can still remove its listener after the
     * matching activity fields are nulled.
     */
    public View viewIvWifiPwd;

    public View viewTvSetWifi;

    public View viewIvRight;

    public View viewIvLeft;

    public View viewIvCloseWifiName;

    /**
     * Every id below must exist under source with a matching widget type. Otherwise the lookup
     * throws, and the message names the field from the description string, so layout and field
     * types must change together.
     */
    public SetWifiActivity_ViewBinding(final SetWifiActivity target, View source) {
        this.target = target;

        View view;
        target.mTvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'mTvWifiName'", TextView.class);
        target.mEtWifiPwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'mEtWifiPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_wifi_pwd, "field 'mIvWifiPwd' and method 'onClick'");
        target.mIvWifiPwd = Utils.castView(view, R.id.iv_wifi_pwd, "field 'mIvWifiPwd'", ImageView.class);
        viewIvWifiPwd = view;
        // Each clickable view gets its own debouncing listener that passes the tapped view on, so
        // onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_wifi, "field 'mTvSetWifi' and method 'onClick'");
        target.mTvSetWifi = Utils.castView(view, R.id.tv_set_wifi, "field 'mTvSetWifi'", Button.class);
        viewTvSetWifi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvLeft' and method 'onClick'");
        target.mIvLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvLeft'", ImageView.class);
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The header title is bound without a listener, so there is no view field for unbind to
        // clear.
        target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", AutoResizeTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_head_right, "field 'mIvRight' and method 'onClick'");
        target.mIvRight = Utils.castView(view, R.id.btn_head_right, "field 'mIvRight'", Button.class);
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_wifi_name, "field 'ivCloseWifiName' and method 'onClick'");
        target.ivCloseWifiName = Utils.castView(view, R.id.iv_close_wifi_name, "field 'ivCloseWifiName'", ImageView.class);
        viewIvCloseWifiName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetWifiActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvWifiName = null;
        target.mEtWifiPwd = null;
        target.mIvWifiPwd = null;
        target.mTvSetWifi = null;
        target.mIvLeft = null;
        target.tvHeadDesc = null;
        target.mIvRight = null;
        target.ivCloseWifiName = null;

        // The activity fields were nulled above, so listeners are removed through the kept views;
        // left in place, each listener would keep the activity reachable from its view.
        viewIvWifiPwd.setOnClickListener(null);
        viewIvWifiPwd = null;
        viewTvSetWifi.setOnClickListener(null);
        viewTvSetWifi = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewIvCloseWifiName.setOnClickListener(null);
        viewIvCloseWifiName = null;
    }
}
