/*
 * Binds Fragment_Edit's view fields to the views of its layout and forwards clicks on four of them
 * to the fragment's onClick. The constructor looks up each view by id and throws if one is missing
 * or has the wrong type. It keeps the clickable views so that unbind can detach their listeners.
 * unbind clears every field the constructor set and may run only once.
 */
package com.bosch.tt.us.bcc100.activity.dev919;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.bosch.tt.us.bcc100.R;

public class Fragment_Edit_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  public Fragment_Edit target;

  /**
   * The four clickable views are kept apart from the typed fields, so their listeners can still be
   * removed after the fragment's fields are nulled.
   */
  public View returnView;

  public View switchView;

  public View okView;

  public View cancelView;

  public Fragment_Edit_ViewBinding(final Fragment_Edit target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_scedit_return, "field 'mLlSceditReturn' and method 'onClick'");
    target.mLlSceditReturn = Utils.castView(view, R.id.ll_scedit_return, "field 'mLlSceditReturn'", LinearLayout.class);
    returnView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until a reset posted to
    // the main thread runs, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are only looked up and cast.
    target.mNpSceditStartTime = Utils.findRequiredViewAsType(source, R.id.np_scedit_startTime, "field 'mNpSceditStartTime'", NumberPickerView.class);
    target.mIvSceditSwitch = Utils.findRequiredViewAsType(source, R.id.iv_scedit_switch, "field 'mIvSceditSwitch'", ImageView.class);
    target.mTvSceditSwitch = Utils.findRequiredViewAsType(source, R.id.tv_scedit_switch, "field 'mTvSceditSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_scedit_switch, "field 'mLlSceditSwitch' and method 'onClick'");
    target.mLlSceditSwitch = Utils.castView(view, R.id.ll_scedit_switch, "field 'mLlSceditSwitch'", LinearLayout.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSceditHeatOff = Utils.findRequiredViewAsType(source, R.id.tv_scedit_heat_off, "field 'mTvSceditHeatOff'", TextView.class);
    target.mNpSceditTempHeat = Utils.findRequiredViewAsType(source, R.id.np_scedit_temp_heat, "field 'mNpSceditTempHeat'", NumberPickerView.class);
    target.mLlSceditTempHeatContent = Utils.findRequiredViewAsType(source, R.id.ll_scedit_temp_heat_content, "field 'mLlSceditTempHeatContent'", LinearLayout.class);
    target.mTvSceditCoolOff = Utils.findRequiredViewAsType(source, R.id.tv_scedit_cool_off, "field 'mTvSceditCoolOff'", TextView.class);
    target.mNpSceditTempCool = Utils.findRequiredViewAsType(source, R.id.np_scedit_temp_cool, "field 'mNpSceditTempCool'", NumberPickerView.class);
    target.mLlSceditTempCoolContent = Utils.findRequiredViewAsType(source, R.id.ll_scedit_temp_cool_content, "field 'mLlSceditTempCoolContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_scedit_ok, "field 'mBtnSceditOk' and method 'onClick'");
    target.mBtnSceditOk = Utils.castView(view, R.id.btn_scedit_ok, "field 'mBtnSceditOk'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scedit_cancel, "field 'mBtnSceditCancel' and method 'onClick'");
    target.mBtnSceditCancel = Utils.castView(view, R.id.btn_scedit_cancel, "field 'mBtnSceditCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment_Edit target = this.target;
    // A second unbind throws instead of nulling the fragment's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSceditReturn = null;
    target.mNpSceditStartTime = null;
    target.mIvSceditSwitch = null;
    target.mTvSceditSwitch = null;
    target.mLlSceditSwitch = null;
    target.mTvSceditHeatOff = null;
    target.mNpSceditTempHeat = null;
    target.mLlSceditTempHeatContent = null;
    target.mTvSceditCoolOff = null;
    target.mNpSceditTempCool = null;
    target.mLlSceditTempCoolContent = null;
    target.mBtnSceditOk = null;
    target.mBtnSceditCancel = null;

    // The anonymous listeners capture the fragment, so removing them from the kept views stops
    // those views from holding it.
    returnView.setOnClickListener(null);
    returnView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
