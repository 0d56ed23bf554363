/*
 * Assigns AdvancedSettingActivity's six header, tab and pager view fields from the inflated layout
 * and clears them on unbind. Each lookup throws if its id is missing or the view has another type.
 * unbind nulls its own target first, so a call after the bindings are cleared throws.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.view.ModeButtonView;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class AdvancedSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run.
   */
  public AdvancedSettingActivity target;

  public AdvancedSettingActivity_ViewBinding(AdvancedSettingActivity target, View source) {
    this.target = target;

    target.ivHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
    target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", AutoResizeTextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
    target.rlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'rlHeadContent'", RelativeLayout.class);
    target.viewModeStyleBtn = Utils.findRequiredViewAsType(source, R.id.view_mode_style_btn, "field 'viewModeStyleBtn'", ModeButtonView.class);
    // The pager must be a ViewPager in the layout; the activity sets its adapter right after
    // binding.
    target.vpConfiguration = Utils.findRequiredViewAsType(source, R.id.vp_configuration, "field 'vpConfiguration'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AdvancedSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.tvHeadDesc = null;
    target.ivHeadRight = null;
    target.rlHeadContent = null;
    target.viewModeStyleBtn = null;
    target.vpConfiguration = null;
  }
}
