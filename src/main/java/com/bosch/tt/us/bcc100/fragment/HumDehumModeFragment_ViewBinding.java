/*
 * Binds the views of HumDehumModeFragment's layout into the fragment's fields and sends clicks on
 * nine of them to the fragment's single onClick(View), then undoes all of it in unbind. The
 * constructor looks up each view by id in source. findRequiredView fails when an id is missing,
 * and castView and findRequiredViewAsType also check the view's class. For every clickable view
 * this class keeps its own reference, so unbind can still remove the listener after the fragment's
 * fields have been nulled. The constructor must run before unbind, and unbind may run only once.
 */
package com.bosch.tt.us.bcc100.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class HumDehumModeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared, so a second
   * unbind throws.
   */
  public HumDehumModeFragment target;

  /**
   * These nine View fields mirror the clickable views, so unbind can detach their listeners
   * without going through the fragment's fields.
   */
  public View humiAutoView;

  public View humidifierCheckBox;

  public View humidifierLayout;

  public View dehumidifierCheckBox;

  public View dehumidifierLayout;

  public View noneCheckBox;

  public View noneLayout;

  public View humiSetLevelView;

  public View humiSetContentLayout;

  public HumDehumModeFragment_ViewBinding(final HumDehumModeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the untyped lookup comes first so the same object can be
    // cast into the fragment's field, kept here and given a listener.
    View view;
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_humi_auto, "field 'mIvHumiAuto' and method 'onClick'");
    target.mIvHumiAuto = Utils.castView(view, R.id.iv_humi_auto, "field 'mIvHumiAuto'", ImageView.class);
    humiAutoView = view;
    // ButterKnife's debouncing listener ignores further clicks on any such listener until the main
    // thread runs its next posted task, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same target.onClick, so the fragment must tell them
        // apart by the id of v.
        target.onClick(v);
      }
    });
    target.mPrlSelectButton = Utils.findRequiredViewAsType(source, R.id.prl_select_button, "field 'mPrlSelectButton'", LinearLayout.class);
    target.mImgHumidifier = Utils.findRequiredViewAsType(source, R.id.img_humidifier, "field 'mImgHumidifier'", ImageView.class);
    // The checkbox and its surrounding layout both get listeners, so a tap on either reaches
    // onClick; the dehumidifier and none rows repeat this pattern.
    view = Utils.findRequiredView(source, R.id.cb_humi_humidifier, "field 'mCbHumiHumidifier' and method 'onClick'");
    target.mCbHumiHumidifier = Utils.castView(view, R.id.cb_humi_humidifier, "field 'mCbHumiHumidifier'", CheckBox.class);
    humidifierCheckBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_humi_humidifier, "field 'mLlHumiHumidifier' and method 'onClick'");
    // The class passed here must match the view's class in the layout, or castView throws while
    // the fragment is being bound.
    target.mLlHumiHumidifier = Utils.castView(view, R.id.ll_humi_humidifier, "field 'mLlHumiHumidifier'", RelativeLayout.class);
    humidifierLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImgDehumidifier = Utils.findRequiredViewAsType(source, R.id.img_dehumidifier, "field 'mImgDehumidifier'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cb_humi_dehumidifier, "field 'mCbHumiDehumidifier' and method 'onClick'");
    target.mCbHumiDehumidifier = Utils.castView(view, R.id.cb_humi_dehumidifier, "field 'mCbHumiDehumidifier'", CheckBox.class);
    dehumidifierCheckBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_humi_dehumidifier, "field 'mLlHumiDehumidifier' and method 'onClick'");
    target.mLlHumiDehumidifier = Utils.castView(view, R.id.ll_humi_dehumidifier, "field 'mLlHumiDehumidifier'", RelativeLayout.class);
    dehumidifierLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImgNone = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'mImgNone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cb_humi_none, "field 'mCbHumiNone' and method 'onClick'");
    target.mCbHumiNone = Utils.castView(view, R.id.cb_humi_none, "field 'mCbHumiNone'", CheckBox.class);
    noneCheckBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_humi_none, "field 'mLlHumiNone' and method 'onClick'");
    target.mLlHumiNone = Utils.castView(view, R.id.ll_humi_none, "field 'mLlHumiNone'", RelativeLayout.class);
    noneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlUseCheck1 = Utils.findRequiredViewAsType(source, R.id.ll_use_check_1, "field 'mLlUseCheck1'", LinearLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mTvHumiCurrentLevel = Utils.findRequiredViewAsType(source, R.id.tv_humi_current_level, "field 'mTvHumiCurrentLevel'", TextView.class);
    // The set-level text and its content container below are both clickable, giving two click
    // targets for the same setting.
    view = Utils.findRequiredView(source, R.id.tv_humi_set_level, "field 'mTvHumiSetLevel' and method 'onClick'");
    target.mTvHumiSetLevel = Utils.castView(view, R.id.tv_humi_set_level, "field 'mTvHumiSetLevel'", TextView.class);
    humiSetLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_humi_set_content, "field 'mLlHumiSetContent' and method 'onClick'");
    target.mLlHumiSetContent = Utils.castView(view, R.id.ll_humi_set_content, "field 'mLlHumiSetContent'", RelativeLayout.class);
    humiSetContentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are bound without listeners, so unbind only has to null their fields.
    target.mLlHumiBottomContent = Utils.findRequiredViewAsType(source, R.id.ll_humi_bottom_content, "field 'mLlHumiBottomContent'", RelativeLayout.class);
    target.mLlUseCheck2 = Utils.findRequiredViewAsType(source, R.id.ll_use_check_2, "field 'mLlUseCheck2'", LinearLayout.class);
    target.mPrlHumiNone = Utils.findRequiredViewAsType(source, R.id.prl_humi_none, "field 'mPrlHumiNone'", LinearLayout.class);
    target.mRlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'mRlOne'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HumDehumModeFragment target = this.target;
    // Guards against a second call, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the view hierarchy, so the views can
    // be collected while the fragment itself lives on.
    target.mTvTop = null;
    target.mIvHumiAuto = null;
    target.mPrlSelectButton = null;
    target.mImgHumidifier = null;
    target.mCbHumiHumidifier = null;
    target.mLlHumiHumidifier = null;
    target.mImgDehumidifier = null;
    target.mCbHumiDehumidifier = null;
    target.mLlHumiDehumidifier = null;
    target.mImgNone = null;
    target.mCbHumiNone = null;
    target.mLlHumiNone = null;
    target.mLlUseCheck1 = null;
    target.mImageView = null;
    target.mTvHumiCurrentLevel = null;
    target.mTvHumiSetLevel = null;
    target.mLlHumiSetContent = null;
    target.mLlHumiBottomContent = null;
    target.mLlUseCheck2 = null;
    target.mPrlHumiNone = null;
    target.mRlOne = null;

    // Each anonymous listener captures target, so leaving it set would keep the fragment reachable
    // from its views; the fields kept here are used because the fragment's fields are already
    // null.
    humiAutoView.setOnClickListener(null);
    humiAutoView = null;
    humidifierCheckBox.setOnClickListener(null);
    humidifierCheckBox = null;
    humidifierLayout.setOnClickListener(null);
    humidifierLayout = null;
    dehumidifierCheckBox.setOnClickListener(null);
    dehumidifierCheckBox = null;
    dehumidifierLayout.setOnClickListener(null);
    dehumidifierLayout = null;
    noneCheckBox.setOnClickListener(null);
    noneCheckBox = null;
    noneLayout.setOnClickListener(null);
    noneLayout = null;
    humiSetLevelView.setOnClickListener(null);
    humiSetLevelView = null;
    humiSetContentLayout.setOnClickListener(null);
    humiSetContentLayout = null;
  }
}
