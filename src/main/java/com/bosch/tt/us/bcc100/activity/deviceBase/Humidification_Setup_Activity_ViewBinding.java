/*
 * Connects a Humidification_Setup_Activity to the views in an inflated hierarchy. For each id the
 * constructor finds the view, checks its type and writes it into the matching activity field. For
 * clickable ids it also keeps the view in a field here and installs a listener that forwards to
 * target.onClick. unbind undoes all of this: it nulls the activity fields, removes the listeners
 * and drops the stored views. It throws if it is called after the bindings have already been
 * cleared.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class Humidification_Setup_Activity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until the first unbind, and unbind treats null as the sign
   * that the bindings are already cleared.
   */
  public Humidification_Setup_Activity target;

  /**
   * These view fields exist only so that unbind can later detach the listeners it installed.
   */
  public View headLeftView;

  public View headRightView;

  public View operaYesView;

  public View operaNoView;

  public View setpointBackView;

  public View setpointView;

  public View padtimerBackView;

  public View padtimerView;

  public View resetView;

  public Humidification_Setup_Activity_ViewBinding(final Humidification_Setup_Activity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is missing from source. The description
    // string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onClick'");
    // castView checks that the found view really is an ImageView, and it reports the field name if
    // it is not.
    target.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
    headLeftView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The header title has no click handler, so it is fetched and type-checked in one step, and no
    // view reference is kept for unbind.
    target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_head_right, "field 'mBtHeadRight' and method 'onClick'");
    target.mBtHeadRight = Utils.castView(view, R.id.btn_head_right, "field 'mBtHeadRight'", Button.class);
    headRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The operation indicator is display-only. onClick changes its image when the yes or no button
    // is pressed.
    target.mIvHumisetupOpera = Utils.findRequiredViewAsType(source, R.id.iv_humisetup_opera, "field 'mIvHumisetupOpera'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_humisetup_opera_yes, "field 'mBtnHumisetupOperaYes' and method 'onClick'");
    target.mBtnHumisetupOperaYes = Utils.castView(view, R.id.btn_humisetup_opera_yes, "field 'mBtnHumisetupOperaYes'", Button.class);
    operaYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_humisetup_opera_no, "field 'mBtnHumisetupOperaNo' and method 'onClick'");
    target.mBtnHumisetupOperaNo = Utils.castView(view, R.id.btn_humisetup_opera_no, "field 'mBtnHumisetupOperaNo'", Button.class);
    operaNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_humisetup_setpoint_back, "field 'mIvHumisetupSetpointBack' and method 'onClick'");
    target.mIvHumisetupSetpointBack = Utils.castView(view, R.id.iv_humisetup_setpoint_back, "field 'mIvHumisetupSetpointBack'", ImageView.class);
    setpointBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The setpoint TextView is registered as clickable like the buttons, so it gets the same
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_humisetup_setpoint, "field 'mTvHumisetupSetpoint' and method 'onClick'");
    target.mTvHumisetupSetpoint = Utils.castView(view, R.id.tv_humisetup_setpoint, "field 'mTvHumisetupSetpoint'", TextView.class);
    setpointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_humisetup_padtimer_back, "field 'mIvHumisetupPadtimerBack' and method 'onClick'");
    target.mIvHumisetupPadtimerBack = Utils.castView(view, R.id.iv_humisetup_padtimer_back, "field 'mIvHumisetupPadtimerBack'", ImageView.class);
    padtimerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_humisetup_padtimer, "field 'mTvHumisetupPadtimer' and method 'onClick'");
    target.mTvHumisetupPadtimer = Utils.castView(view, R.id.tv_humisetup_padtimer, "field 'mTvHumisetupPadtimer'", AutoResizeTextView.class);
    padtimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The runtime text is display-only, so like the title it keeps no view reference.
    target.mTvHumisetupRuntime = Utils.findRequiredViewAsType(source, R.id.tv_humisetup_runtime, "field 'mTvHumisetupRuntime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_humisetup_reset, "field 'mBtnHumisetupReset' and method 'onClick'");
    target.mBtnHumisetupReset = Utils.castView(view, R.id.btn_humisetup_reset, "field 'mBtnHumisetupReset'", Button.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local variable and the field is nulled before any other work, so
    // that a second call fails at the check below.
    Humidification_Setup_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields stops the activity from holding views from a hierarchy that has
    // been torn down.
    target.mIvHeadLeft = null;
    target.mTvHeadDesc = null;
    target.mBtHeadRight = null;
    target.mIvHumisetupOpera = null;
    target.mBtnHumisetupOperaYes = null;
    target.mBtnHumisetupOperaNo = null;
    target.mIvHumisetupSetpointBack = null;
    target.mTvHumisetupSetpoint = null;
    target.mIvHumisetupPadtimerBack = null;
    target.mTvHumisetupPadtimer = null;
    target.mTvHumisetupRuntime = null;
    target.mBtnHumisetupReset = null;

    // Each anonymous listener captures target. Removing it from the view breaks that link, and
    // only then is the stored reference dropped.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    headRightView.setOnClickListener(null);
    headRightView = null;
    operaYesView.setOnClickListener(null);
    operaYesView = null;
    operaNoView.setOnClickListener(null);
    operaNoView = null;
    setpointBackView.setOnClickListener(null);
    setpointBackView = null;
    setpointView.setOnClickListener(null);
    setpointView = null;
    padtimerBackView.setOnClickListener(null);
    padtimerBackView = null;
    padtimerView.setOnClickListener(null);
    padtimerView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
