/*
 * Connects the date-and-time screen's layout to NewDateAndTimeActivity, using ButterKnife's
 * generated-binding pattern. The constructor looks up each view under the given source root, casts
 * it and stores it in the activity's field. Four of these views also get a click listener that
 * forwards to the activity's onViewClicked(View). unbind reverses this by nulling the activity's
 * fields and detaching those four listeners, so it must run after the constructor and at most
 * once.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.view.NowTimeView;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class NewDateAndTimeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a second unbind call is
   * detected.
   */
  public NewDateAndTimeActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the three fields below serve
   * the same purpose for their views.
   */
  public View ntvNowTimeView;

  public View llSetDayTimeView;

  public View ivSelTimeTypeView;

  public View ivSetAutomaticallyView;

  public NewDateAndTimeActivity_ViewBinding(final NewDateAndTimeActivity target, View source) {
    this.target = target;

    View view;
    // The raw view is looked up before casting because the listener is attached to it as well; the
    // description names both the field and the method, so a missing view fails with a message that
    // covers both uses.
    view = Utils.findRequiredView(source, R.id.ntv_now_time, "field 'ntvNowTime' and method 'onViewClicked'");
    target.ntvNowTime = Utils.castView(view, R.id.ntv_now_time, "field 'ntvNowTime'", NowTimeView.class);
    ntvNowTimeView = view;
    // All four listeners call the same onViewClicked and pass the clicked view, so the activity
    // must tell them apart by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners, so a single typed lookup is enough.
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvNowTime'", TextView.class);
    target.tvTimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_time_unit, "field 'tvTimeUnit'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvMuthYear = Utils.findRequiredViewAsType(source, R.id.tv_muth_year, "field 'tvMuthYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_day_time, "field 'mLlSetDayTime' and method 'onViewClicked'");
    target.mLlSetDayTime = Utils.castView(view, R.id.ll_set_day_time, "field 'mLlSetDayTime'", LinearLayout.class);
    llSetDayTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sel_time_type, "field 'ivSelTimeType' and method 'onViewClicked'");
    target.ivSelTimeType = Utils.castView(view, R.id.iv_sel_time_type, "field 'ivSelTimeType'", ImageView.class);
    ivSelTimeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_automatically, "field 'ivSetAutomatically' and method 'onViewClicked'");
    target.ivSetAutomatically = Utils.castView(view, R.id.iv_set_automatically, "field 'ivSetAutomatically'", ImageView.class);
    ivSetAutomaticallyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Header, date-time container and bottom image are required too, so a layout missing any of
    // them makes construction fail.
    target.mLlDateTime = Utils.findRequiredViewAsType(source, R.id.ll_date_time, "field 'mLlDateTime'", RelativeLayout.class);
    target.mIvHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
    target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
    target.mBtnHeadRight = Utils.findRequiredViewAsType(source, R.id.btn_head_right, "field 'mBtnHeadRight'", Button.class);
    target.mIvBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'mIvBottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewDateAndTimeActivity target = this.target;
    // A second unbind throws here, before anything is touched, because target was already nulled
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that if a later line throws, another unbind still reports that
    // the bindings are cleared.
    this.target = null;

    target.ntvNowTime = null;
    target.tvNowTime = null;
    target.tvTimeUnit = null;
    target.tvWeek = null;
    target.tvMuthYear = null;
    target.mLlSetDayTime = null;
    target.ivSelTimeType = null;
    target.ivSetAutomatically = null;
    target.mLlDateTime = null;
    target.mIvHeadLeft = null;
    target.mTvHeadDesc = null;
    target.mBtnHeadRight = null;
    target.mIvBottom = null;

    // Detaching the listeners drops the anonymous listeners, which each capture target, from the
    // views.
    ntvNowTimeView.setOnClickListener(null);
    ntvNowTimeView = null;
    llSetDayTimeView.setOnClickListener(null);
    llSetDayTimeView = null;
    ivSelTimeTypeView.setOnClickListener(null);
    ivSelTimeTypeView = null;
    ivSetAutomaticallyView.setOnClickListener(null);
    ivSetAutomaticallyView = null;
  }
}
