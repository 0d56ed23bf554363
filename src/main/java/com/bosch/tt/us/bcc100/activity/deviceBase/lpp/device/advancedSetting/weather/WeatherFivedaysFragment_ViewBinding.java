/*
 * Fills WeatherFivedaysFragment's header views and its daily RecyclerView from the layout, and
 * clears them on unbind. Lookups throw on a missing id or a wrong view type, so a mismatched
 * layout fails at binding time.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class WeatherFivedaysFragment_ViewBinding implements Unbinder {
  public WeatherFivedaysFragment target;

  public WeatherFivedaysFragment_ViewBinding(WeatherFivedaysFragment target, View source) {
    this.target = target;

    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvLowtohigh = Utils.findRequiredViewAsType(source, R.id.tv_lowtohigh, "field 'mTvLowtohigh'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    // Must be a RecyclerView, since init gives it a layout manager and an adapter.
    target.mRvFivedays = Utils.findRequiredViewAsType(source, R.id.rv_fivedays, "field 'mRvFivedays'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WeatherFivedaysFragment target = this.target;
    // Unbinding twice throws. Afterwards the fields are null, so neither init nor updateView may
    // run against this view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCurrent = null;
    target.mIvState = null;
    target.mTvLowtohigh = null;
    target.mTvCity = null;
    target.mRvFivedays = null;
  }
}
