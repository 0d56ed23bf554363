/*
 * Binds the three views of one hourly weather row into a WeatherTodayViewHolder and clears them
 * again. ButterKnife.bind finds this class by the holder's binary name plus the suffix, and its
 * unbind nulls the same fields.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class WeatherTodayAdapter$WeatherTodayViewHolder_ViewBinding implements Unbinder {
  public WeatherTodayAdapter.WeatherTodayViewHolder target;

  public WeatherTodayAdapter$WeatherTodayViewHolder_ViewBinding(
      WeatherTodayAdapter.WeatherTodayViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing or
    // the view has another type, so the row layout must hold all three ids.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeatherTodayAdapter.WeatherTodayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvTemp = null;
    target.mIvImg = null;
  }
}
