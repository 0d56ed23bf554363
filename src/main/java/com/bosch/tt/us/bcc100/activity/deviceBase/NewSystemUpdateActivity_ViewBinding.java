/*
 * Binds NewSystemUpdateActivity's fourteen views from its layout and routes clicks on the update
 * button to the activity's onViewClicked(). unbind nulls those fields, detaches the button's
 * listener and may run only once.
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

public class NewSystemUpdateActivity_ViewBinding implements Unbinder {
  public NewSystemUpdateActivity target;

  /**
   * Kept so unbind can remove the click listener from the update button.
   */
  public View updateButtonView;

  public NewSystemUpdateActivity_ViewBinding(final NewSystemUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tvAccountId'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvGeoLocation = Utils.findRequiredViewAsType(source, R.id.tv_geo_location, "field 'tvGeoLocation'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvSwVersion = Utils.findRequiredViewAsType(source, R.id.tv_sw_version, "field 'tvSwVersion'", TextView.class);
    target.tvHdVersion = Utils.findRequiredViewAsType(source, R.id.tv_hd_version, "field 'tvHdVersion'", TextView.class);
    target.tvMacId = Utils.findRequiredViewAsType(source, R.id.tv_mac_id, "field 'tvMacId'", TextView.class);
    target.tvShowtext = Utils.findRequiredViewAsType(source, R.id.tv_showtext, "field 'tvShowtext'", TextView.class);
    // The raw view is kept for the listener before it is cast to Button; its description names
    // both the field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'mBtnUpdate' and method 'onViewClicked'");
    target.mBtnUpdate = Utils.castView(view, R.id.btn_update, "field 'mBtnUpdate'", Button.class);
    updateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
    // The header views and app-version text are required as well, so a missing id fails
    // construction.
    target.mIvHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
    target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
    target.mIvHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'mIvHeadRight'", ImageView.class);
    target.mTvAppversion = Utils.findRequiredViewAsType(source, R.id.tv_appversion, "field 'mTvAppversion'", TextView.class);
  }

  @Override
  public void unbind() {
    NewSystemUpdateActivity target = this.target;
    // A second unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChange = null;
    target.tvAccountId = null;
    target.tvCreateDate = null;
    target.tvGeoLocation = null;
    target.tvModel = null;
    target.tvSwVersion = null;
    target.tvHdVersion = null;
    target.tvMacId = null;
    target.tvShowtext = null;
    target.mBtnUpdate = null;
    target.mIvHeadLeft = null;
    target.mTvHeadDesc = null;
    target.mIvHeadRight = null;
    target.mTvAppversion = null;

    // Removes the listener, which captures target, from the button before the field is dropped.
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
  }
}
