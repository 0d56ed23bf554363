/*
 * Connects StagingActivity's annotated fields to views in the inflated layout and routes clicks on
 * the back arrow to onViewClicked. The constructor resolves each id from source and fails with the
 * quoted field description if a required view is absent or of the wrong type. unbind clears those
 * fields and the click listener, and it can be called only once.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.view.ModeButtonView;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class StagingActivity_ViewBinding implements Unbinder {
  public StagingActivity target;

  public View headLeftView;

  public StagingActivity_ViewBinding(final StagingActivity target, View source) {
    this.target = target;

    View view;
    target.rlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'rlHeadContent'", RelativeLayout.class);
    target.viewModeStyleBtn = Utils.findRequiredViewAsType(source, R.id.view_mode_style_btn, "field 'viewModeStyleBtn'", ModeButtonView.class);
    target.vpConfiguration = Utils.findRequiredViewAsType(source, R.id.vp_configuration, "field 'vpConfiguration'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onViewClicked'");
    target.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
    // Kept so unbind can detach the listener after the target's field is cleared.
    headLeftView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
  }

  @Override
  public void unbind() {
    StagingActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeadContent = null;
    target.viewModeStyleBtn = null;
    target.vpConfiguration = null;
    target.mIvHeadLeft = null;
    target.mTvHeadDesc = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;
  }
}
