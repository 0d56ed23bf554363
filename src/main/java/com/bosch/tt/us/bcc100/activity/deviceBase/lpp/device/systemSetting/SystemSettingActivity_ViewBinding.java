/*
 * Binds SystemSettingActivity's header views, mode button and configuration pager from the
 * inflated source view into the activity's fields. Taps on the left header icon go to the
 * activity's no-argument onViewClicked. The constructor must run after the layout is in place, and
 * unbind undoes the work exactly once.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.systemSetting;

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

public class SystemSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields get filled; unbind sets it to null, and that null is what
   * marks the bindings as cleared.
   */
  public SystemSettingActivity target;

  /**
   * Keeps the clickable icon apart from the activity field, because unbind nulls that field but
   * must still detach this view's listener.
   */
  public View viewHeadLeft;

  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    // If the layout has no iv_head_left, findRequiredView fails here and uses the description
    // string in its error, so binding stops before any field is set.
    view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    // ButterKnife's debouncing listener drops rapid repeated taps, so one burst of taps calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", AutoResizeTextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
    target.rlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'rlHeadContent'", RelativeLayout.class);
    target.viewModeStyleBtn = Utils.findRequiredViewAsType(source, R.id.view_mode_style_btn, "field 'viewModeStyleBtn'", ModeButtonView.class);
    target.vpConfiguration = Utils.findRequiredViewAsType(source, R.id.vp_configuration, "field 'vpConfiguration'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SystemSettingActivity target = this.target;
    // A second unbind throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.tvHeadDesc = null;
    target.ivHeadRight = null;
    target.rlHeadContent = null;
    target.viewModeStyleBtn = null;
    target.vpConfiguration = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the activity alive.
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
  }
}
