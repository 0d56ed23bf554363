/*
 * Binds InitActivity's four views by id and routes header-left clicks to onViewClicked. unbind
 * clears those fields and the listener.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.NoScrollViewPager;
import com.bosch.tt.us.bcc100.view.ModeButtonView;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class InitActivity_ViewBinding implements Unbinder {
  public InitActivity target;

  public View headLeftView;

  public InitActivity_ViewBinding(final InitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted text names the field in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
    headLeftView = view;
    // The debouncing listener drops a click that arrives before an earlier click has been
    // re-enabled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", AutoResizeTextView.class);
    target.viewModeStyleBtn = Utils.findRequiredViewAsType(source, R.id.view_mode_style_btn, "field 'viewModeStyleBtn'", ModeButtonView.class);
    target.vpConfiguration = Utils.findRequiredViewAsType(source, R.id.vp_configuration, "field 'vpConfiguration'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    InitActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.tvHeadDesc = null;
    target.viewModeStyleBtn = null;
    target.vpConfiguration = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
  }
}
