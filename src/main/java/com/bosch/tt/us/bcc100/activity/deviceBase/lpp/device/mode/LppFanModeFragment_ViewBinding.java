/*
 * Binds the views of a fan-mode layout to fields of an LppFanModeFragment and routes clicks on ten
 * of those views to the fragment's single onClick method, using the Butterknife runtime helpers.
 * The constructor looks up every view in the given root view, assigns it to a fragment field and,
 * for clickable views, also keeps the raw View here. unbind must be called at most once after the
 * constructor has run. It clears the fragment's fields and detaches each click listener, and a
 * second call throws.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.mode;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class LppFanModeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards, which is how unbind detects a repeated
   * call.
   */
  public LppFanModeFragment fragment;

  /**
   * Raw references to each clickable view, kept only so unbind can remove its click listener;
   * views without a click handler are not stored here.
   */
  public View llFansetAutoView;

  public View llFansetOnView;

  public View llFansetCirView;

  public View tvFansetOnforView;

  public View tvFansetOffforView;

  public View cbFansetRunView;

  public View tvFansetRunView;

  public View cbFansetBetweenView;

  public View tvFansetStartTimeView;

  public View tvFansetEndTimeView;

  /**
   * Every lookup here is required: if the layout under source lacks one of these ids, or the view
   * has a different type, the helper throws and construction stops with only the earlier fields
   * assigned.
   */
  public LppFanModeFragment_ViewBinding(final LppFanModeFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mTvFansetAuto = Utils.findRequiredViewAsType(source, R.id.tv_fanset_auto, "field 'mTvFansetAuto'", TextView.class);
    fragment.mTvFansetOn = Utils.findRequiredViewAsType(source, R.id.tv_fanset_on, "field 'mTvFansetOn'", TextView.class);
    fragment.mTvFansetCir = Utils.findRequiredViewAsType(source, R.id.tv_fanset_cir, "field 'mTvFansetCir'", TextView.class);
    fragment.mIvFansetAuto = Utils.findRequiredViewAsType(source, R.id.iv_fanset_auto, "field 'mIvFansetAuto'", ImageView.class);
    // Reused for each clickable view, because each one needs both the cast field assignment and
    // the listener attached to the same instance.
    View view;
    // The description names both the field and the click method, so a missing-view error points to
    // both bindings.
    view = Utils.findRequiredView(source, R.id.ll_fanset_auto, "field 'mLlFansetAuto' and method 'onClick'");
    fragment.mLlFansetAuto = Utils.castView(view, R.id.ll_fanset_auto, "field 'mLlFansetAuto'", LinearLayout.class);
    llFansetAutoView = view;
    // A debouncing listener ignores a repeated click that arrives before it re-enables itself, so
    // rapid taps do not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All clickable views call the same onClick with the clicked view itself, so the fragment
        // must tell them apart by view id.
        fragment.onClick(clickedView);
      }
    });
    fragment.mIvFansetOn = Utils.findRequiredViewAsType(source, R.id.iv_fanset_on, "field 'mIvFansetOn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fanset_on, "field 'mLlFansetOn' and method 'onClick'");
    fragment.mLlFansetOn = Utils.castView(view, R.id.ll_fanset_on, "field 'mLlFansetOn'", LinearLayout.class);
    llFansetOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    fragment.mIvFansetCir = Utils.findRequiredViewAsType(source, R.id.iv_fanset_cir, "field 'mIvFansetCir'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fanset_cir, "field 'mLlFansetCir' and method 'onClick'");
    fragment.mLlFansetCir = Utils.castView(view, R.id.ll_fanset_cir, "field 'mLlFansetCir'", LinearLayout.class);
    llFansetCirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    // Container looked up for the fragment only; it gets no listener and is not kept for unbind.
    fragment.mLlFansetTop = Utils.findRequiredViewAsType(source, R.id.ll_fanset_top, "field 'mLlFansetTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fanset_onfor, "field 'mTvFansetOnfor' and method 'onClick'");
    fragment.mTvFansetOnfor = Utils.castView(view, R.id.tv_fanset_onfor, "field 'mTvFansetOnfor'", TextView.class);
    tvFansetOnforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fanset_offfor, "field 'mTvFansetOfffor' and method 'onClick'");
    fragment.mTvFansetOfffor = Utils.castView(view, R.id.tv_fanset_offfor, "field 'mTvFansetOfffor'", TextView.class);
    tvFansetOffforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    // The checkbox's click is also routed to onClick, in addition to whatever toggling the widget
    // does itself.
    view = Utils.findRequiredView(source, R.id.cb_fanset_run, "field 'mCbFansetRun' and method 'onClick'");
    fragment.mCbFansetRun = Utils.castView(view, R.id.cb_fanset_run, "field 'mCbFansetRun'", CheckBox.class);
    cbFansetRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fanset_run, "field 'mTvFansetRun' and method 'onClick'");
    // The cast requires the layout to declare this view as AutoResizeTextView or a subclass; a
    // plain TextView here would make castView throw.
    fragment.mTvFansetRun = Utils.castView(view, R.id.tv_fanset_run, "field 'mTvFansetRun'", AutoResizeTextView.class);
    tvFansetRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_fanset_between, "field 'mCbFansetBetween' and method 'onClick'");
    fragment.mCbFansetBetween = Utils.castView(view, R.id.cb_fanset_between, "field 'mCbFansetBetween'", CheckBox.class);
    cbFansetBetweenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fanset_start_time, "field 'mTvFansetStartTime' and method 'onClick'");
    fragment.mTvFansetStartTime = Utils.castView(view, R.id.tv_fanset_start_time, "field 'mTvFansetStartTime'", TextView.class);
    tvFansetStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fanset_end_time, "field 'mTvFansetEndTime' and method 'onClick'");
    fragment.mTvFansetEndTime = Utils.castView(view, R.id.tv_fanset_end_time, "field 'mTvFansetEndTime'", TextView.class);
    tvFansetEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    // The two remaining containers are plain lookups with no click handling.
    fragment.mLlFansetBottom = Utils.findRequiredViewAsType(source, R.id.ll_fanset_bottom, "field 'mLlFansetBottom'", LinearLayout.class);
    fragment.mLlShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'mLlShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's views are released.
    LppFanModeFragment fragment = this.fragment;
    // Guards against a second unbind, which would otherwise fail later with a NullPointerException
    // on the already-cleared view fields.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    // Dropping these references keeps the fragment from holding the old view hierarchy after its
    // views are gone.
    fragment.mTvFansetAuto = null;
    fragment.mTvFansetOn = null;
    fragment.mTvFansetCir = null;
    fragment.mIvFansetAuto = null;
    fragment.mLlFansetAuto = null;
    fragment.mIvFansetOn = null;
    fragment.mLlFansetOn = null;
    fragment.mIvFansetCir = null;
    fragment.mLlFansetCir = null;
    fragment.mLlFansetTop = null;
    fragment.mTvFansetOnfor = null;
    fragment.mTvFansetOfffor = null;
    fragment.mCbFansetRun = null;
    fragment.mTvFansetRun = null;
    fragment.mCbFansetBetween = null;
    fragment.mTvFansetStartTime = null;
    fragment.mTvFansetEndTime = null;
    fragment.mLlFansetBottom = null;
    fragment.mLlShow = null;
    // Each anonymous listener captures the fragment, so removing it stops the views from keeping
    // the fragment reachable.
    llFansetAutoView.setOnClickListener(null);
    llFansetAutoView = null;
    llFansetOnView.setOnClickListener(null);
    llFansetOnView = null;
    llFansetCirView.setOnClickListener(null);
    llFansetCirView = null;
    tvFansetOnforView.setOnClickListener(null);
    tvFansetOnforView = null;
    tvFansetOffforView.setOnClickListener(null);
    tvFansetOffforView = null;
    cbFansetRunView.setOnClickListener(null);
    cbFansetRunView = null;
    tvFansetRunView.setOnClickListener(null);
    tvFansetRunView = null;
    cbFansetBetweenView.setOnClickListener(null);
    cbFansetBetweenView = null;
    tvFansetStartTimeView.setOnClickListener(null);
    tvFansetStartTimeView = null;
    // Same pattern as above, applied to the last clickable view; after this, neither object refers
    // to the other.
    tvFansetEndTimeView.setOnClickListener(null);
    tvFansetEndTimeView = null;
  }
}
