/*
 * Fills a five-day row holder's time, temperature and icon fields from the row view, and clears
 * them on unbind. ButterKnife.bind in the holder's constructor resolves to this class by its name.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class WeatherFivedaysAdapter$WeatherFivedaysViewHolder_ViewBinding implements Unbinder {
  public WeatherFivedaysAdapter.WeatherFivedaysViewHolder target;

  public WeatherFivedaysAdapter$WeatherFivedaysViewHolder_ViewBinding(WeatherFivedaysAdapter.WeatherFivedaysViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a different view type there.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeatherFivedaysAdapter.WeatherFivedaysViewHolder target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvTemp = null;
    target.mIvImg = null;
  }
}
