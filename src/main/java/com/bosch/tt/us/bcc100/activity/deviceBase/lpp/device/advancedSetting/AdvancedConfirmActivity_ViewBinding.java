/*
 * Assigns AdvancedConfirmActivity's four view fields from the inflated layout and clears them on
 * unbind. After unbind the binder holds no activity, and a further unbind throws.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class AdvancedConfirmActivity_ViewBinding implements Unbinder {
  public AdvancedConfirmActivity target;

  public AdvancedConfirmActivity_ViewBinding(AdvancedConfirmActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.mIvHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
    target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
    target.mIvHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'mIvHeadRight'", ImageView.class);
    target.mEtSetLockCode = Utils.findRequiredViewAsType(source, R.id.et_set_lock_code, "field 'mEtSetLockCode'", EditText.class);
  }

  @Override
  public void unbind() {
    AdvancedConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a repeated call fails at the null
    // check above.
    this.target = null;

    target.mIvHeadLeft = null;
    target.mTvHeadDesc = null;
    target.mIvHeadRight = null;
    target.mEtSetLockCode = null;
  }
}
