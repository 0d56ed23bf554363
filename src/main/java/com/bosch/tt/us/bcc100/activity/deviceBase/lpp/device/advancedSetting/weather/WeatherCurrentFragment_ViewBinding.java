/*
 * Fills WeatherCurrentFragment's four view fields from its inflated layout and clears them on
 * unbind. Each lookup throws if the id is missing or the view has another type, so a layout
 * mismatch fails at binding time rather than at first use.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class WeatherCurrentFragment_ViewBinding implements Unbinder {
  public WeatherCurrentFragment target;

  public WeatherCurrentFragment_ViewBinding(WeatherCurrentFragment target, View source) {
    this.target = target;

    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvLowtohigh = Utils.findRequiredViewAsType(source, R.id.tv_lowtohigh, "field 'mTvLowtohigh'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
  }

  @Override
  public void unbind() {
    WeatherCurrentFragment target = this.target;
    // Unbinding twice throws, since the first call cleared target. After unbinding, the fragment's
    // view fields are null, so updateView must not run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCurrent = null;
    target.mIvState = null;
    target.mTvLowtohigh = null;
    target.mTvCity = null;
  }
}
