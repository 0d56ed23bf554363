/*
 * Connects SocketSuccessedActivity's annotated fields and click methods to its layout. The
 * constructor finds each view by id, casts it, and stores it in the target's fields. It also
 * attaches debounced click listeners that call onImageViewClicked and onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class SocketSuccessedActivity_ViewBinding implements Unbinder {
    /**
     * Non-null means the bindings are live; unbind sets it to null to mark them cleared.
     */
    public SocketSuccessedActivity target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    public View ivHeadLeftView;
    public View tvNextView;

    public SocketSuccessedActivity_ViewBinding(final SocketSuccessedActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onImageViewClicked'");
        target.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
        ivHeadLeftView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not
        // finish the screen and fire the Wi-Fi picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageViewClicked();
            }
        });
        // findRequiredViewAsType looks up the view and casts it in one step, for views that need
        // no listener.
        target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
        target.mBtnHeadRight = Utils.findRequiredViewAsType(source, R.id.btn_head_right, "field 'mBtnHeadRight'", Button.class);
        target.mTvSsid = Utils.findRequiredViewAsType(source, R.id.tv_ssid, "field 'mTvSsid'", TextView.class);
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", Button.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SocketSuccessedActivity target = this.target;
        // A second unbind fails fast here instead of failing on the view fields that are already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvHeadLeft = null;
        target.mTvHeadDesc = null;
        target.mBtnHeadRight = null;
        target.mTvSsid = null;
        target.mTvAccount = null;
        target.mTvNext = null;

        // Detaching the listeners drops the anonymous classes' references to the target, so the
        // activity is not kept alive through its views.
        ivHeadLeftView.setOnClickListener(null);
        ivHeadLeftView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
