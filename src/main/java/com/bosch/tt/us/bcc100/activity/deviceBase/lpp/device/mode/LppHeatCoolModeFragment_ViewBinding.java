/*
 * Binds the fragment's views from the inflated layout and routes their taps to its onClick;
 * ButterKnife.bind looks up this class by its name. The constructor stores each required view in
 * the fragment's fields. It also wraps the four mode rows and the off mark in debouncing listeners
 * that all call the same onClick. unbind, reached through the fragment's onDestroyView, nulls
 * those fields and detaches the listeners, which leaves the null view that selectMode tests for.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.mode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class LppHeatCoolModeFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind call finds null and throws.
   */
  public LppHeatCoolModeFragment target;

  /**
   * The five clicked views are kept apart from the fragment's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  public View viewLlModesetHeat;

  public View viewLlModesetCool;

  public View viewLlModesetAuto;

  public View viewLlModesetEm;

  public View viewIvModesetOff;

  public LppHeatCoolModeFragment_ViewBinding(final LppHeatCoolModeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.mTvModesetHeat = Utils.findRequiredViewAsType(source, R.id.tv_modeset_heat, "field 'mTvModesetHeat'", TextView.class);
    target.mTvModesetCool = Utils.findRequiredViewAsType(source, R.id.tv_modeset_cool, "field 'mTvModesetCool'", TextView.class);
    target.mTvModesetAuto = Utils.findRequiredViewAsType(source, R.id.tv_modeset_auto, "field 'mTvModesetAuto'", TextView.class);
    target.mTvModesetEm = Utils.findRequiredViewAsType(source, R.id.tv_modeset_em, "field 'mTvModesetEm'", TextView.class);
    target.mIvModesetModeheat = Utils.findRequiredViewAsType(source, R.id.iv_modeset_modeheat, "field 'mIvModesetModeheat'", ImageView.class);
    target.mIvModesetHeat = Utils.findRequiredViewAsType(source, R.id.iv_modeset_heat, "field 'mIvModesetHeat'", ImageView.class);
    // Clickable views are found untyped first, so the same view object can be cast into the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.ll_modeset_heat, "field 'mLlModesetHeat' and method 'onClick'");
    target.mLlModesetHeat = Utils.castView(view, R.id.ll_modeset_heat, "field 'mLlModesetHeat'", LinearLayout.class);
    viewLlModesetHeat = view;
    // DebouncingOnClickListener ignores further taps until a re-enable step, posted to the main
    // thread after the first tap, has run. This keeps a quick double tap from calling onClick
    // twice and sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvModesetModecool = Utils.findRequiredViewAsType(source, R.id.iv_modeset_modecool, "field 'mIvModesetModecool'", ImageView.class);
    target.mIvModesetCool = Utils.findRequiredViewAsType(source, R.id.iv_modeset_cool, "field 'mIvModesetCool'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_modeset_cool, "field 'mLlModesetCool' and method 'onClick'");
    target.mLlModesetCool = Utils.castView(view, R.id.ll_modeset_cool, "field 'mLlModesetCool'", LinearLayout.class);
    viewLlModesetCool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvModesetModeauto = Utils.findRequiredViewAsType(source, R.id.iv_modeset_modeauto, "field 'mIvModesetModeauto'", ImageView.class);
    target.mIvModesetAuto = Utils.findRequiredViewAsType(source, R.id.iv_modeset_auto, "field 'mIvModesetAuto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_modeset_auto, "field 'mLlModesetAuto' and method 'onClick'");
    target.mLlModesetAuto = Utils.castView(view, R.id.ll_modeset_auto, "field 'mLlModesetAuto'", LinearLayout.class);
    viewLlModesetAuto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvModesetModeem = Utils.findRequiredViewAsType(source, R.id.iv_modeset_modeem, "field 'mIvModesetModeem'", ImageView.class);
    target.mIvModesetEm = Utils.findRequiredViewAsType(source, R.id.iv_modeset_em, "field 'mIvModesetEm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_modeset_em, "field 'mLlModesetEm' and method 'onClick'");
    target.mLlModesetEm = Utils.castView(view, R.id.ll_modeset_em, "field 'mLlModesetEm'", RelativeLayout.class);
    viewLlModesetEm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modeset_off, "field 'mIvModesetOff' and method 'onClick'");
    target.mIvModesetOff = Utils.castView(view, R.id.iv_modeset_off, "field 'mIvModesetOff'", ImageView.class);
    viewIvModesetOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlModeset = Utils.findRequiredViewAsType(source, R.id.ll_modeset, "field 'mLlModeset'", LinearLayout.class);
    target.mTvModesetOnoff = Utils.findRequiredViewAsType(source, R.id.tv_modeset_onoff, "field 'mTvModesetOnoff'", TextView.class);
    target.mIvModesetOnoff = Utils.findRequiredViewAsType(source, R.id.iv_modeset_onoff, "field 'mIvModesetOnoff'", ImageView.class);
  }

  @Override
  public void unbind() {
    LppHeatCoolModeFragment target = this.target;
    // Guards against a second call, such as unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every view field of the fragment is null, and selectMode checks
    // mIvModesetOff to detect that.
    target.mTvModesetHeat = null;
    target.mTvModesetCool = null;
    target.mTvModesetAuto = null;
    target.mTvModesetEm = null;
    target.mIvModesetModeheat = null;
    target.mIvModesetHeat = null;
    target.mLlModesetHeat = null;
    target.mIvModesetModecool = null;
    target.mIvModesetCool = null;
    target.mLlModesetCool = null;
    target.mIvModesetModeauto = null;
    target.mIvModesetAuto = null;
    target.mLlModesetAuto = null;
    target.mIvModesetModeem = null;
    target.mIvModesetEm = null;
    target.mLlModesetEm = null;
    target.mIvModesetOff = null;
    target.mLlModeset = null;
    target.mTvModesetOnoff = null;
    target.mIvModesetOnoff = null;

    // Listeners are removed, so the detached views no longer call into the fragment.
    viewLlModesetHeat.setOnClickListener(null);
    viewLlModesetHeat = null;
    viewLlModesetCool.setOnClickListener(null);
    viewLlModesetCool = null;
    viewLlModesetAuto.setOnClickListener(null);
    viewLlModesetAuto = null;
    viewLlModesetEm.setOnClickListener(null);
    viewLlModesetEm = null;
    viewIvModesetOff.setOnClickListener(null);
    viewIvModesetOff = null;
  }
}
