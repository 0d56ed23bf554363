/*
 * Binds the five views of the today-weather fragment from its root view and releases them on
 * unbind. ButterKnife locates this class for WeatherTodayFragment by the class name plus the
 * suffix.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class WeatherTodayFragment_ViewBinding implements Unbinder {
  public WeatherTodayFragment target;

  public WeatherTodayFragment_ViewBinding(WeatherTodayFragment target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // missing or the view has a different type.
    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvLowtohigh = Utils.findRequiredViewAsType(source, R.id.tv_lowtohigh, "field 'mTvLowtohigh'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mRvToday = Utils.findRequiredViewAsType(source, R.id.rv_today, "field 'mRvToday'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WeatherTodayFragment target = this.target;
    // A second unbind call throws instead of passing silently, because target is nulled before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCurrent = null;
    target.mIvState = null;
    target.mTvLowtohigh = null;
    target.mTvCity = null;
    target.mRvToday = null;
  }
}
