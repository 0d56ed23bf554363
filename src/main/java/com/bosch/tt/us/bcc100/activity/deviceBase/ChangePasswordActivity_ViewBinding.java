/*
 * Wires ChangePasswordActivity to its layout. It finds each required view in the source view,
 * casts it to the field's type and stores it on the target activity. The back icon, the right
 * header icon and the confirm button get debouncing listeners that forward clicks to the
 * activity's onClick. Those three views are also kept here so that unbind can detach their
 * listeners and clear every field it set.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  public ChangePasswordActivity target;

  /**
   * These references to the clickable views exist only so unbind can remove their listeners; the
   * target's fields are nulled separately.
   */
  public View viewHeadLeft;

  public View viewHeadRight;

  public View viewEnterSure;

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view. It is used in the
    // exception findRequiredView throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onClick'");
    target.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    // The debouncing wrapper drops rapid repeat taps, so a double tap on confirm does not call
    // submitPassword twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.mChangepasswordEnterPassword = Utils.findRequiredViewAsType(source, R.id.changepassword_Enter_Password, "field 'mChangepasswordEnterPassword'", EditText.class);
    target.mChangepasswordNewPassword = Utils.findRequiredViewAsType(source, R.id.changepassword_new_Password, "field 'mChangepasswordNewPassword'", EditText.class);
    target.mChangepasswordNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.changepassword_new_Password_again, "field 'mChangepasswordNewPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.changepassword_Enter_sure, "field 'mChangepasswordEnterSure' and method 'onClick'");
    target.mChangepasswordEnterSure = Utils.castView(view, R.id.changepassword_Enter_sure, "field 'mChangepasswordEnterSure'", Button.class);
    viewEnterSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Clearing target first makes a second call to unbind fail with IllegalStateException instead
    // of acting on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadLeft = null;
    target.mTvHeadDesc = null;
    target.mIvHeadRight = null;
    target.mRlHeadContent = null;
    target.mChangepasswordEnterPassword = null;
    target.mChangepasswordNewPassword = null;
    target.mChangepasswordNewPasswordAgain = null;
    target.mChangepasswordEnterSure = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity after unbinding.
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewHeadRight.setOnClickListener(null);
    viewHeadRight = null;
    viewEnterSure.setOnClickListener(null);
    viewEnterSure = null;
  }
}
