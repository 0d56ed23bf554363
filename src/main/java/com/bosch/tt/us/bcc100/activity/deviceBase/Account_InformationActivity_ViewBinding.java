/*
 * Connects Account_InformationActivity's layout to its public view fields and sends clicks from
 * the two header icons, the confirm text and the delete text to the activity's onClick. Each
 * clickable view is kept in a field so that unbind can detach its listener. unbind nulls every
 * field it set and can be called only once: a second call throws IllegalStateException.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class Account_InformationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public Account_InformationActivity target;

    /**
     * References to the four clickable views, kept only so unbind can remove their listeners.
     */
    public View viewIvHeadLeft;
    public View viewIvHeadRight;
    public View viewAccountInformationSure;
    public View viewAccountDelete;

    public Account_InformationActivity_ViewBinding(final Account_InformationActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception that carries the given description if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onClick'");
        // Checks that the found view is an ImageView before assigning it, using the description in
        // any failure message.
        target.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
        viewIvHeadLeft = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that have no click handler are looked up and type-checked in one call.
        target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight' and method 'onClick'");
        target.mIvHeadRight = Utils.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'", ImageView.class);
        viewIvHeadRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'mRlHeadContent'", RelativeLayout.class);
        target.mAccountInformationUserID = Utils.findRequiredViewAsType(source, R.id.account_information_userID, "field 'mAccountInformationUserID'", TextView.class);
        target.mAccountInformationName = Utils.findRequiredViewAsType(source, R.id.account_information_name, "field 'mAccountInformationName'", EditText.class);
        target.mAccountInformationPhone = Utils.findRequiredViewAsType(source, R.id.account_information_phone, "field 'mAccountInformationPhone'", EditText.class);
        target.mAccountInformationEmail = Utils.findRequiredViewAsType(source, R.id.account_information_email, "field 'mAccountInformationEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.account_information_sure, "field 'mAccountInformationSure' and method 'onClick'");
        target.mAccountInformationSure = Utils.castView(view, R.id.account_information_sure, "field 'mAccountInformationSure'", TextView.class);
        viewAccountInformationSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_delete, "field 'mAccountDelete' and method 'onClick'");
        target.mAccountDelete = Utils.castView(view, R.id.account_delete, "field 'mAccountDelete'", TextView.class);
        viewAccountDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        Account_InformationActivity target = this.target;
        // Guards against a second unbind after target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, so the activity no longer holds its views
        // through them.
        target.mIvHeadLeft = null;
        target.mTvHeadDesc = null;
        target.mIvHeadRight = null;
        target.mRlHeadContent = null;
        target.mAccountInformationUserID = null;
        target.mAccountInformationName = null;
        target.mAccountInformationPhone = null;
        target.mAccountInformationEmail = null;
        target.mAccountInformationSure = null;
        target.mAccountDelete = null;

        // Listeners are removed before the references are dropped, so the views stop calling back
        // into the activity.
        viewIvHeadLeft.setOnClickListener(null);
        viewIvHeadLeft = null;
        viewIvHeadRight.setOnClickListener(null);
        viewIvHeadRight = null;
        viewAccountInformationSure.setOnClickListener(null);
        viewAccountInformationSure = null;
        viewAccountDelete.setOnClickListener(null);
        viewAccountDelete = null;
    }
}
