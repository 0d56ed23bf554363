/*
 * Binds UserMessageListTypeActivity's indicator, back icon and title views to its fields, and
 * sends taps on the back icon and the two list rows to onViewClicked through debouncing listeners.
 * The rows have no field in the activity, so only their views are kept here for unbind. unbind
 * nulls the activity fields and detaches all three listeners, and it can run only once.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class UserMessageListTypeActivity_ViewBinding implements Unbinder {

	public UserMessageListTypeActivity target;

	public View headLeftView;
	public View serverView;
	public View pushView;

	public UserMessageListTypeActivity_ViewBinding(final UserMessageListTypeActivity target, View source) {
		this.target = target;

		View view;
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onViewClicked'");
        target.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
        headLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
		// Bound for the click only: the description names just onViewClicked, and a missing
		// rl_server id makes findRequiredView throw with that text.
		view = Utils.findRequiredView(source, R.id.rl_server, "method 'onViewClicked'");
		serverView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_push, "method 'onViewClicked'");
		pushView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		UserMessageListTypeActivity target = this.target;
		// A second unbind throws, because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvLeft = null;
		target.mIvHeadLeft = null;
		target.mTvHeadDesc = null;

		headLeftView.setOnClickListener(null);
		headLeftView = null;
		serverView.setOnClickListener(null);
		serverView = null;
		pushView.setOnClickListener(null);
		pushView = null;
	}
}
