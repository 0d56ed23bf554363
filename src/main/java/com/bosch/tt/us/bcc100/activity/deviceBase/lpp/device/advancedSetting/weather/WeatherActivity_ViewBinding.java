/*
 * Binds WeatherActivity's header, tab bar and pager views from the inflated layout, and routes
 * header-left clicks to onViewClicked. unbind clears the fields and removes the listener. The
 * constructor must run before the activity uses any of these fields, and unbind may run only once.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.weather;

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

public class WeatherActivity_ViewBinding implements Unbinder {
  public WeatherActivity target;

  public View headLeftView;

  public WeatherActivity_ViewBinding(final WeatherActivity target, View view) {
    this.target = target;

    View view1;
    // findRequiredView throws if the layout lacks this id, so a missing back arrow fails at bind
    // time.
    view1 = Utils.findRequiredView(view, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onViewClicked'");
    target.mIvHeadLeft = Utils.castView(view1, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
    // Kept so that unbind can detach the click listener.
    headLeftView = view1;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so rapid taps do not repeat finish.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mTvHeadDesc = Utils.findRequiredViewAsType(view, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
    target.mIvHeadRight = Utils.findRequiredViewAsType(view, R.id.iv_head_right, "field 'mIvHeadRight'", ImageView.class);
    target.mRlHeadContent = Utils.findRequiredViewAsType(view, R.id.rl_head_content, "field 'mRlHeadContent'", RelativeLayout.class);
    target.mMbvWeather = Utils.findRequiredViewAsType(view, R.id.mbv_weather, "field 'mMbvWeather'", ModeButtonView.class);
    target.mVpWeather = Utils.findRequiredViewAsType(view, R.id.vp_weather, "field 'mVpWeather'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WeatherActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadLeft = null;
    target.mTvHeadDesc = null;
    target.mIvHeadRight = null;
    target.mRlHeadContent = null;
    target.mMbvWeather = null;
    target.mVpWeather = null;

    // Detaching the listener stops it from holding the activity after unbinding.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
  }
}
