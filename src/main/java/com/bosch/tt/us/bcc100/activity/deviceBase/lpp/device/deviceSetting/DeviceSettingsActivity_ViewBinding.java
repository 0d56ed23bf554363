/*
 * Looks up the header, tab and pager views of DeviceSettingsActivity by id in the inflated layout
 * and stores them in the activity's fields. Each lookup checks the view's type and fails at once
 * if the view is missing. No listeners are attached here; the activity wires its tab and page
 * callbacks itself. unbind nulls the same six fields and throws if the bindings were already
 * cleared.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.deviceSetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.view.ModeButtonView;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class DeviceSettingsActivity_ViewBinding implements Unbinder {
  public DeviceSettingsActivity target;

  /**
   * Every field is assigned before onCreate uses the header, tab and pager views, since
   * ButterKnife.bind runs right after setContentView.
   */
  public DeviceSettingsActivity_ViewBinding(DeviceSettingsActivity target, View source) {
    this.target = target;

    target.ivHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
    target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", AutoResizeTextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
    target.rlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'rlHeadContent'", RelativeLayout.class);
    target.mbvDeviceSetting = Utils.findRequiredViewAsType(source, R.id.mbv_device_setting, "field 'mbvDeviceSetting'", ModeButtonView.class);
    target.vpDeviceSetting = Utils.findRequiredViewAsType(source, R.id.vp_device_setting, "field 'vpDeviceSetting'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DeviceSettingsActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.tvHeadDesc = null;
    target.ivHeadRight = null;
    target.rlHeadContent = null;
    target.mbvDeviceSetting = null;
    target.vpDeviceSetting = null;
  }
}
