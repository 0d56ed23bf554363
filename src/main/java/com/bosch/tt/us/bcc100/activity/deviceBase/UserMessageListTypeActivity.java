/*
 * Offers a menu screen with two rows that open the push message list and the server message list,
 * and shows an indicator icon when the launching Intent flags a new message.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class UserMessageListTypeActivity extends BaseActivity {
	@BindView(R.id.iv_head_left)
	public ImageView mIvHeadLeft;
	@BindView(R.id.tv_head_desc)
	public AutoResizeTextView mTvHeadDesc;
	@BindView(R.id.iv_left)
	public ImageView mIvLeft;

	public boolean hasNewMessage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_type_usermessage_list);
		ButterKnife.bind(this);
		hasNewMessage = getIntent().getBooleanExtra("userHasNewMessage", false);
		mIvHeadLeft.setVisibility(View.VISIBLE);
		mTvHeadDesc.setText(Utils.getString(R.string.User_message));
		// INVISIBLE rather than GONE keeps the indicator's space in the layout, so nothing shifts
		// when it appears.
		if (hasNewMessage) {
			mIvLeft.setVisibility(View.VISIBLE);
		} else {
			mIvLeft.setVisibility(View.INVISIBLE);
		}
	}

	@OnClick({R.id.iv_head_left, R.id.rl_push, R.id.rl_server})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.iv_head_left:
			finish();
			break;
		case R.id.rl_push:
			// This screen is not finished, so backing out of either list returns here.
			startActivity(new Intent(UserMessageListTypeActivity.this, UserMessagePushListActivity.class));
			break;
		case R.id.rl_server:
			startActivity(new Intent(UserMessageListTypeActivity.this, UserMessageList_Activity.class));
			break;
		}
	}
}
