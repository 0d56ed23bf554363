/*
 * Looks up TermsActivity's views by id in the source view and stores them in the activity's
 * fields. Taps on the header-left icon, the Continue button and the select-login text are
 * forwarded to TermsActivity.onClick. The three clickable views are also kept in fields here so
 * unbind can detach their listeners. unbind then nulls every field it set and can run only once.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class TermsActivity_ViewBinding implements Unbinder {

	public TermsActivity target;

	/**
	 * Kept only so unbind can remove the click listeners these views receive in the constructor.
	 */
	public View headLeftView;
	public View headRightView;
	public View selectLoginView;

	public TermsActivity_ViewBinding(final TermsActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws an IllegalStateException naming the field and method from this
		// description when the id is missing from the layout, so the layout and the field list
		// must stay in step.
		view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onClick'");
		target.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
		headLeftView = view;
		// DebouncingOnClickListener ignores further clicks on bound views until a re-enable posted
		// to the main thread runs, so a rapid double tap on Continue does not reach onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
		view = Utils.findRequiredView(source, R.id.btn_head_right, "field 'mBtnHeadRight' and method 'onClick'");
		target.mBtnHeadRight = Utils.castView(view, R.id.btn_head_right, "field 'mBtnHeadRight'", Button.class);
		headRightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mCbTermsConditions = Utils.findRequiredViewAsType(source, R.id.cb_Terms_Conditions, "field 'mCbTermsConditions'", ImageView.class);
		target.mTvTermsConditions = Utils.findRequiredViewAsType(source, R.id.tv_Terms_Conditions, "field 'mTvTermsConditions'", TextView.class);
		target.mCbPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.cb_Privacy_Policy, "field 'mCbPrivacyPolicy'", ImageView.class);
		target.mTvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_Privacy_Policy, "field 'mTvPrivacyPolicy'", TextView.class);
		target.tvContont = Utils.findRequiredViewAsType(source, R.id.tv_contont, "field 'tvContont'", TextView.class);
		target.mTvEndUser = Utils.findRequiredViewAsType(source, R.id.tv_end_user, "field 'mTvEndUser'", TextView.class);
		target.mEndUser = Utils.findRequiredViewAsType(source, R.id.cb_end_user, "field 'mEndUser'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.tv_select_login, "field 'tvSelectLogin' and method 'onClick'");
		target.tvSelectLogin = Utils.castView(view, R.id.tv_select_login, "field 'tvSelectLogin'", TextView.class);
		selectLoginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		TermsActivity target = this.target;
		// A null target means unbind already ran, so a second call fails instead of silently doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvHeadLeft = null;
		target.mTvHeadDesc = null;
		target.mBtnHeadRight = null;
		target.mCbTermsConditions = null;
		target.mTvTermsConditions = null;
		target.mCbPrivacyPolicy = null;
		target.mTvPrivacyPolicy = null;
		target.tvContont = null;
		target.mTvEndUser = null;
		target.mEndUser = null;
		target.tvSelectLogin = null;

		// With the listeners detached, a late tap on a bound view can no longer reach onClick
		// after the activity fields above have been nulled.
		headLeftView.setOnClickListener(null);
		headLeftView = null;
		headRightView.setOnClickListener(null);
		headRightView = null;
		selectLoginView.setOnClickListener(null);
		selectLoginView = null;
	}
}
