/*
 * Connects the registration activity's fields to the views in its layout and sends three views'
 * clicks to its onClick. The constructor looks up each required view by id and casts it to its
 * field's type. For the header-left, header-right and confirm-button views, it also keeps the view
 * and sets a debouncing listener that forwards to target.onClick. unbind reverses this: it clears
 * the target, nulls every bound field and removes the three listeners; a second call throws
 * IllegalStateException.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public RegisterActivity target;

  /**
   * Kept, like the two fields below, so unbind can remove the click listener this constructor
   * sets.
   */
  public View viewHeadLeft;

  public View viewHeadRight;

  public View viewRegisterOk;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error ButterKnife raises when the id is missing from
    // the layout; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onClick'");
    target.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    // ButterKnife's debouncing listener drops a tap that arrives while the previous one is still
    // being handled, so a quick double tap on a clickable view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single call.
    target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight' and method 'onClick'");
    target.mIvHeadRight = Utils.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'", ImageView.class);
    viewHeadRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'mRlHeadContent'", RelativeLayout.class);
    target.mRegisterUserId = Utils.findRequiredViewAsType(source, R.id.register_userId, "field 'mRegisterUserId'", EditText.class);
    target.mRegisterPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'mRegisterPassword'", EditText.class);
    target.mRegisterRetypePassword = Utils.findRequiredViewAsType(source, R.id.register_Retype_Password, "field 'mRegisterRetypePassword'", EditText.class);
    target.mRegisterEMail = Utils.findRequiredViewAsType(source, R.id.register_E_mail, "field 'mRegisterEMail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_ok, "field 'mBtnRegisterOk' and method 'onClick'");
    target.mBtnRegisterOk = Utils.castView(view, R.id.btn_register_ok, "field 'mBtnRegisterOk'", Button.class);
    viewRegisterOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCbTermsConditions = Utils.findRequiredViewAsType(source, R.id.cb_Terms_Conditions, "field 'mCbTermsConditions'", ImageView.class);
    target.mTvTermsConditions = Utils.findRequiredViewAsType(source, R.id.tv_Terms_Conditions, "field 'mTvTermsConditions'", TextView.class);
    target.mCbPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.cb_Privacy_Policy, "field 'mCbPrivacyPolicy'", ImageView.class);
    target.mTvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_Privacy_Policy, "field 'mTvPrivacyPolicy'", TextView.class);
    target.mPwdErrorInfo = Utils.findRequiredViewAsType(source, R.id.pwd_error_info, "field 'mPwdErrorInfo'", TextView.class);
    target.mUserErrorInfo = Utils.findRequiredViewAsType(source, R.id.user_error_info, "field 'mUserErrorInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Read-and-null of target makes the second unbind call fail here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadLeft = null;
    target.mTvHeadDesc = null;
    target.mIvHeadRight = null;
    target.mRlHeadContent = null;
    target.mRegisterUserId = null;
    target.mRegisterPassword = null;
    target.mRegisterRetypePassword = null;
    target.mRegisterEMail = null;
    target.mBtnRegisterOk = null;
    target.mCbTermsConditions = null;
    target.mTvTermsConditions = null;
    target.mCbPrivacyPolicy = null;
    target.mTvPrivacyPolicy = null;
    target.mPwdErrorInfo = null;
    target.mUserErrorInfo = null;

    // Removing the listeners drops the anonymous classes' reference to the finished activity.
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewHeadRight.setOnClickListener(null);
    viewHeadRight = null;
    viewRegisterOk.setOnClickListener(null);
    viewRegisterOk = null;
  }
}
