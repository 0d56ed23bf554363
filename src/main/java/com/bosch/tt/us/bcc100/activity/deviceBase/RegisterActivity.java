/*
 * Collects a new account's user ID, e-mail and password and sends them to the server as a
 * registration request. onCreate inflates and binds the views, registers with the event bus,
 * builds the two linked policy labels and attaches the checkbox and password key listeners.
 * attemptRegister checks every field, marks the bad ones with an error background and shows one
 * dialog for the first failed check; only when all checks pass does it issue the request.
 * RegisterCallback closes the progress dialog on handled outcomes, and on success finishes the
 * screen and posts a RegisterBean. onDestroy undoes the event-bus registration made in onCreate.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.HideKeyBoardBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.RegisterBean;
import com.bosch.tt.us.bcc100.model.Register_User;
import com.bosch.tt.us.bcc100.util.AntiHijackingUtil;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.Max8Dialog;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.ui.listener.RegisterRetypeKeyListener;
import app.ui.listener.RegisterPasswordKeyListener;
import app.ui.listener.RegisterRetypeVisibilityClickListener;
import app.ui.listener.RegisterShowPasswordClickListener;

import app.util.TextHelper;
import api.NetRequest;
import api.callback.ResultHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.iv_head_left)
	public ImageView mIvHeadLeft;
	@BindView(R.id.tv_head_desc)
	public AutoResizeTextView mTvHeadDesc;
	@BindView(R.id.iv_head_right)
	public ImageView mIvHeadRight;
	@BindView(R.id.rl_head_content)
	public RelativeLayout mRlHeadContent;
	@BindView(R.id.register_userId)
	public EditText mRegisterUserId;
	@BindView(R.id.register_password)
	public EditText mRegisterPassword;
	@BindView(R.id.register_Retype_Password)
	public EditText mRegisterRetypePassword;
	@BindView(R.id.register_E_mail)
	public EditText mRegisterEMail;
	@BindView(R.id.btn_register_ok)
	public Button mBtnRegisterOk;
	@BindView(R.id.cb_Terms_Conditions)
	public ImageView mCbTermsConditions;
	@BindView(R.id.tv_Terms_Conditions)
	public TextView mTvTermsConditions;
	@BindView(R.id.cb_Privacy_Policy)
	public ImageView mCbPrivacyPolicy;
	@BindView(R.id.tv_Privacy_Policy)
	public TextView mTvPrivacyPolicy;
	@BindView(R.id.pwd_error_info)
	public TextView mPwdErrorInfo;
	@BindView(R.id.user_error_info)
	public TextView mUserErrorInfo;

	/**
	 * attemptRegister refills this object on every attempt and passes it to the register request,
	 * so the setters overwrite whatever the previous attempt stored.
	 */
	public Register_User registerUser;
	/**
	 * Created once in onCreate and reused for every validation and server message: callers call
	 * setText and then show.
	 */
	public Max8Dialog dialog;

	/**
	 * Static, so all instances share these flags and they keep their values across recreations
	 * within the process; updateCheckboxes reads them, and starting at true means the confirm
	 * button begins enabled.
	 */
	public static boolean termsAccepted = true;      // 默认已选中
	public static boolean privacyAccepted = true;    // 默认已选中

	public String logTag = "RegisterActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		dialog = new Max8Dialog(this);
		// Must follow setContentView because the lookups read the inflated layout. Before this
		// call every @BindView field is null; the call also wires the @OnClick ids to onClick.
		ButterKnife.bind(this);

		// Paired with the unregister in onDestroy; onRegister and onHide are the subscriber
		// methods.
		EventBusUtils.register(this);
		registerUser = new Register_User();

		mTvHeadDesc.setText(R.string.Registration);

		mIvHeadRight.setImageResource(R.drawable.sele_head_right_sure);

//		添加超链接
		SpannableString sp1 = new SpannableString("I accept the Terms and Conditions of Service");
		sp1.setSpan(new URLSpan("https://www.thermostat-vendor.example/files/Terms_and_Conditions_US.pdf"), 13, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannableString sp2 = new SpannableString("I accept the Privacy Policy");
		sp2.setSpan(new URLSpan("https://www.thermostat-vendor.example/files/Privacy_Policy_US.pdf"), 13, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Offsets 13 to 44 colour "Terms and Conditions of Service", which runs to the end of the
		// 44-character string; 13 to 27 below does the same for "Privacy Policy".
		sp1.setSpan(new ForegroundColorSpan(Color.rgb(0, 100, 166)), 13, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp2.setSpan(new ForegroundColorSpan(Color.rgb(0, 100, 166)), 13, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		mTvTermsConditions.setText(sp1);
		//需要加上这句话否则点击无效
		mTvTermsConditions.setMovementMethod(LinkMovementMethod.getInstance());
		mTvPrivacyPolicy.setText(sp2);
		mTvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

		// Sets the first checkbox images and button state from the static flags before the user
		// can interact.
		updateCheckboxes();

		// Each checkbox image gets its own click listener, built with this activity.
		mCbTermsConditions.setOnClickListener(new RegisterShowPasswordClickListener(this));
		mCbPrivacyPolicy.setOnClickListener(new RegisterRetypeVisibilityClickListener(this));
		mIvHeadLeft.setVisibility(View.VISIBLE);

		// Both password fields get key listeners built with this activity.
		mRegisterPassword.setOnKeyListener(new RegisterPasswordKeyListener(this));

		mRegisterRetypePassword.setOnKeyListener(new RegisterRetypeKeyListener(this));  //监听按下按键事件的监听器
	}

	/**
	 * Shows each box as checked or unchecked from its flag. Either false flag dims the confirm
	 * button to 0.4 alpha and disables it; only both true restores 1.0 and enables it. For
	 * example, terms true and privacy false leaves the button disabled at 0.4.
	 */
	public final void updateCheckboxes() {
		if (termsAccepted) {
			mCbTermsConditions.setImageResource(R.drawable.checkbox_check);
		} else {
			mCbTermsConditions.setImageResource(R.drawable.checkbox_discheck);
			mBtnRegisterOk.setAlpha(0.4f);
			mBtnRegisterOk.setEnabled(false);
		}
		if (privacyAccepted) {
			mCbPrivacyPolicy.setImageResource(R.drawable.checkbox_check);
		} else {
			mCbPrivacyPolicy.setImageResource(R.drawable.checkbox_discheck);
			mBtnRegisterOk.setAlpha(0.4f);
			mBtnRegisterOk.setEnabled(false);
		}
		if (termsAccepted && privacyAccepted) {
			mBtnRegisterOk.setAlpha(1.0f);
			mBtnRegisterOk.setEnabled(true);
		}
	}

	/**
	 * Receives the three ids bound through ButterKnife; the header's right icon and the confirm
	 * button both run the same attemptRegister.
	 */
	@Override
	@OnClick({R.id.iv_head_left,
			R.id.iv_head_right,
			R.id.btn_register_ok,
	})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_head_left:
				// LoginActivity, which opened this screen, is still below it.
				finish();

				break;
			case R.id.btn_register_ok:
				attemptRegister();
				break;
			case R.id.iv_head_right:
				attemptRegister();
				break;
		}
	}

	public final void attemptRegister() {
		// Every field background is reset first, so error marks from an earlier attempt disappear
		// before the new checks run.
		Utils.hideKeyboard(this);
		mRegisterEMail.setBackgroundResource(R.drawable.edit_back);
		mRegisterPassword.setBackgroundResource(R.drawable.edit_back);
		mRegisterRetypePassword.setBackgroundResource(R.drawable.edit_back);
		mRegisterUserId.setBackgroundResource(R.drawable.edit_back);

		String userId = TextHelper.getEditTextValue(mRegisterUserId);
		registerUser.setUsername(userId);
		boolean isRight_UserId = true;
		// A user ID must be 4 to 30 characters inclusive: "abc" (3) is marked as an error, "abcd"
		// passes, and an empty value is marked too.
		if (0 == userId.length()) {
			mRegisterUserId.setBackgroundResource(R.drawable.information_error_bar);
			isRight_UserId = false;
		} else if (userId.length() < 4 || userId.length() > 30) {
			mRegisterUserId.setBackgroundResource(R.drawable.information_error_bar);
			isRight_UserId = false;
		} else {
			mRegisterUserId.setBackgroundResource(R.drawable.edit_back);
			isRight_UserId = true;
		}


		//验证邮箱
		String email = TextHelper.getEditTextValue(mRegisterEMail);
		registerUser.setEmail(email);
		boolean emailYES = true;
		// The e-mail fails when empty or when Utils.isEmail rejects it. Its dialog comes last in
		// the chain below, so it is shown only after the other checks pass.
		if (email.length() == 0) {
			mRegisterEMail.setBackgroundResource(R.drawable.information_error_bar);
			emailYES = false;
		} else if (!Utils.isEmail(email)) {
			mRegisterEMail.setBackgroundResource(R.drawable.information_error_bar);
			emailYES = false;
		} else {
			mRegisterEMail.setBackgroundResource(R.drawable.edit_back);
		}

		//验证密码
		String pwd = TextHelper.getEditTextValue(mRegisterPassword);
		registerUser.setPassword(pwd);
		// The retype value is read straight from its field and trimmed.
		String pwd2 = mRegisterRetypePassword.getText().toString().trim();
		registerUser.setPassword2(pwd2);
		boolean password = true;
		// A password must be 12 to 30 characters, using only ASCII letters and digits, and neither
		// all digits nor all letters. "abcdefghijkl" fails, "abcdefghijk1" passes, and
		// "abcdefghij1!" fails because of '!'. Any failure marks both password fields.
		if (pwd.length() == 0) {
			mRegisterPassword.setBackgroundResource(R.drawable.information_error_bar);
			mRegisterRetypePassword.setBackgroundResource(R.drawable.information_error_bar);
			password = false;
		} else if (pwd.length() < 12 || pwd.length() > 30) {
			mRegisterPassword.setBackgroundResource(R.drawable.information_error_bar);
			mRegisterRetypePassword.setBackgroundResource(R.drawable.information_error_bar);
			password = false;
		} else if (!pwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{12,30}$")) {

			mRegisterPassword.setBackgroundResource(R.drawable.information_error_bar);
			mRegisterRetypePassword.setBackgroundResource(R.drawable.information_error_bar);

			password = false;

		} else {
			mRegisterPassword.setBackgroundResource(R.drawable.edit_back);
			mRegisterRetypePassword.setBackgroundResource(R.drawable.edit_back);
			password = true;
		}

		registerUser.getPassword().equals(registerUser.getPassword2());

		// The dialog reports only the first failure, checked in this order: user ID, password,
		// mismatch between the two passwords, then e-mail. A mismatch also marks the retype field.
		if (isRight_UserId == false) {
			dialog.setText(Utils.getString(R.string.regist_user_error));
			dialog.show();
		} else if (password == false) {
			dialog.setText(Utils.getString(R.string.regist_pwd_error));
			dialog.show();
		} else if (!registerUser.getPassword().equals(registerUser.getPassword2())) {//不相同，提示
			dialog.setText(Utils.getString(R.string.regist_pwd_notmatch));
			dialog.show();
			mRegisterRetypePassword.setBackgroundResource(R.drawable.information_error_bar);
		} else {
			if (emailYES == false) {
				dialog.setText(Utils.getString(R.string.regist_email_error));
				dialog.show();
				return;
			}

			// A wait indicator is shown before the request. RegisterCallback cancels
			// NetProgressBar's dialog on success and on error codes 1 and 100.
			Utils.showWaitMess(this);
			NetRequest.getInstance(this).register(registerUser, this, new RegisterCallback());
		}
	}


	/**
	 * Starts the given activity on top of this one without finishing it.
	 */
	public final void openActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	/**
	 * An inner class, so it can reach this activity's views, dialog and logTag; the activity is
	 * passed to ResultHandler's constructor.
	 */
	public class RegisterCallback extends ResultHandler {
		public RegisterCallback() {
			super(RegisterActivity.this);
		}

		@Override
		public void handleData(JSONObject result) {
			NetProgressBar.cancelProgressDialog();
			LogUtil.i(logTag, TextHelper.newBuilder(
					"RegisterResult:")
					.append(result.toString()).toString());
			UIUtils.showToast(RegisterActivity.this, RegisterActivity.this.getString(R.string.Registration_successful));
			// finish only schedules destruction, so the field values read on the next line are
			// still available.
			RegisterActivity.this.finish();
			EventBusUtils.post(new RegisterBean(TextHelper.getEditTextValue(mRegisterUserId), TextHelper.getEditTextValue(mRegisterPassword)));

		}

		@Override
		public void showErrorCode(int errorCode, String arg) {
			// Code 1 shows a toast. Code 100 marks the user ID field and shows the dialog. Every
			// other code falls through to ResultHandler's handling, which here does not cancel the
			// progress dialog.
			if (errorCode == 1) {
				NetProgressBar.cancelProgressDialog();
				UIUtils.showToast(RegisterActivity.this, Utils.getString(R.string.password_nopass));
			} else if (errorCode == 100) {
				NetProgressBar.cancelProgressDialog();
				mRegisterUserId.setBackgroundResource(R.drawable.information_error_bar);
				dialog.setText("User ID or E-mail invalid.");
				dialog.show();

			} else {
				super.showErrorCode(errorCode, arg);
			}
		}
	}
	/**
	 * Delivered on the main thread; it only logs.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRegister(RegisterBean bean) {
		LogUtil.i(logTag, "onRegister");
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onHide(HideKeyBoardBean bean) {
		LogUtil.i(logTag, "onHide");

	}

	/**
	 * After the superclass stop, a toast is shown when AntiHijackingUtil.checkActivity returns
	 * false and the inherited isFinish is false. Any exception from the check is printed and
	 * swallowed, so onStop does not throw.
	 */
	@Override
	public void onStop() {
		super.onStop();
		try {
			if (!AntiHijackingUtil.checkActivity(this) && !isFinish) {
				UIUtils.showToast(this, Utils.getString(R.string.runinback));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the event-bus registration made in onCreate, so no events reach a destroyed
	 * activity.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusUtils.unregister(this);
	}

}
