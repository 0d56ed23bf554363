/*
 * Fills the many public view fields of BriroTecDeviceActivity from a source hierarchy and later
 * releases them. The bound views cover the header, the device name and time texts, temperature
 * texts with a number picker, mode and error displays, and a drawer holding a right-side list. The
 * constructor must run before the activity reads any of these fields. After unbind they are null
 * again, so any later dereference in the activity throws NullPointerException. Each view that gets
 * a listener is also kept in a view-prefixed field here, so that unbind can detach it.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.view.NumberPicker.MyNumberPickerView;
import com.lb.auto_fit_textview.AutoResizeTextView;

/**
 * Binds BriroTecDeviceActivity's views from source and sends every clickable one to the activity's
 * single onClick(View). Each lookup fails fast with the quoted field name if its id is absent or
 * has the wrong type.
 */
public class BriroTecDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; unbind uses its null state to detect
   * a repeated call.
   */
  public BriroTecDeviceActivity target;

  /**
   * Each view-prefixed field keeps a clickable view whose listener captures target. Keeping it
   * lets unbind remove that listener and break the path from the view back to the activity.
   */
  public View viewHeadLeft;

  public View viewHeadRight;

  public View viewSetLock;

  public View viewSetUnlock;

  public View viewSetRefresh;

  public View viewCurrentTemp;

  public View viewSetHold;

  public View viewSetCancel;

  public View viewSetModepower;

  public View viewSetFan;

  public View viewSetHumidity;

  public View viewSetChangeCool;

  public View viewSetChangeHeat;

  /**
   * target is final because every anonymous listener below captures it. If any lookup throws,
   * binding stops part-way and the fields assigned before it stay set.
   */
  public BriroTecDeviceActivity_ViewBinding(final BriroTecDeviceActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id. It is found untyped first, so the same instance can be
    // cast into the field, saved for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onClick'");
    target.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable has run
    // on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is passed through unchanged so that onClick can tell from its id which of the thirteen
        // clickable views was tapped.
        target.onClick(v);
      }
    });
    // Views without a listener are looked up and type-checked in one call and are not remembered
    // by this binding.
    target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight' and method 'onClick'");
    target.mIvHeadRight = Utils.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'", ImageView.class);
    viewHeadRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No listener is set on the header container or the device text views, so taps on them never
    // reach onClick through this binding.
    target.mRlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'mRlHeadContent'", RelativeLayout.class);
    target.mTvSetDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_set_device_name, "field 'mTvSetDeviceName'", TextView.class);
    target.mTvSetDeviceTime = Utils.findRequiredViewAsType(source, R.id.tv_set_device_time, "field 'mTvSetDeviceTime'", AutoResizeTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_set_lock, "field 'mIvSetLock' and method 'onClick'");
    target.mIvSetLock = Utils.castView(view, R.id.iv_set_lock, "field 'mIvSetLock'", ImageView.class);
    viewSetLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_unlock, "field 'mIvSetUnlock' and method 'onClick'");
    target.mIvSetUnlock = Utils.castView(view, R.id.iv_set_unlock, "field 'mIvSetUnlock'", ImageView.class);
    viewSetUnlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_refresh, "field 'mIvSetRefresh' and method 'onClick'");
    target.mIvSetRefresh = Utils.castView(view, R.id.iv_set_refresh, "field 'mIvSetRefresh'", ImageView.class);
    viewSetRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
    target.mTvSetCode = Utils.findRequiredViewAsType(source, R.id.tv_set_code, "field 'mTvSetCode'", TextView.class);
    target.mTvCurrentOffTemp = Utils.findRequiredViewAsType(source, R.id.tv_current_off_temp, "field 'mTvCurrentOffTemp'", TextView.class);
    target.mTvTempOffUnit = Utils.findRequiredViewAsType(source, R.id.tv_temp_off_unit, "field 'mTvTempOffUnit'", TextView.class);
    target.mTvCurrentTempOffPoint = Utils.findRequiredViewAsType(source, R.id.tv_current_temp_off_point, "field 'mTvCurrentTempOffPoint'", TextView.class);
    target.mRlContentOnlyTemp = Utils.findRequiredViewAsType(source, R.id.rl_content_only_temp, "field 'mRlContentOnlyTemp'", RelativeLayout.class);
    target.mIvBackContent = Utils.findRequiredViewAsType(source, R.id.iv_back_content, "field 'mIvBackContent'", ImageView.class);
    // This clickable id is checked as a TextView rather than an ImageView, yet it joins the same
    // onClick route as the icons.
    view = Utils.findRequiredView(source, R.id.tv_current_temp, "field 'mTvCurrentTemp' and method 'onClick'");
    target.mTvCurrentTemp = Utils.castView(view, R.id.tv_current_temp, "field 'mTvCurrentTemp'", TextView.class);
    viewCurrentTemp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The picker is checked against the custom MyNumberPickerView type, so the layout's view at
    // this id must be that class or a subclass of it.
    target.mNumberPicker = Utils.findRequiredViewAsType(source, R.id.number_picker, "field 'mNumberPicker'", MyNumberPickerView.class);
    target.mTvCurrentTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_current_temp_unit, "field 'mTvCurrentTempUnit'", TextView.class);
    target.mTvCurrentTempPoint = Utils.findRequiredViewAsType(source, R.id.tv_current_temp_point, "field 'mTvCurrentTempPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_set_hold, "field 'mIvSetHold' and method 'onClick'");
    target.mIvSetHold = Utils.castView(view, R.id.iv_set_hold, "field 'mIvSetHold'", ImageView.class);
    viewSetHold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_cancel, "field 'mIvSetCancel' and method 'onClick'");
    target.mIvSetCancel = Utils.castView(view, R.id.iv_set_cancel, "field 'mIvSetCancel'", ImageView.class);
    viewSetCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCurrentMode = Utils.findRequiredViewAsType(source, R.id.tv_current_mode, "field 'mTvCurrentMode'", AutoResizeTextView.class);
    target.mTvCurrentTemporaryTempCool = Utils.findRequiredViewAsType(source, R.id.tv_current_temporary_temp_cool, "field 'mTvCurrentTemporaryTempCool'", TextView.class);
    target.mTvCurrentTemporaryTempHeat = Utils.findRequiredViewAsType(source, R.id.tv_current_temporary_temp_heat, "field 'mTvCurrentTemporaryTempHeat'", TextView.class);
    target.mLlSetUntilContent = Utils.findRequiredViewAsType(source, R.id.ll_set_until_content, "field 'mLlSetUntilContent'", LinearLayout.class);
    target.mRlSetHcContent = Utils.findRequiredViewAsType(source, R.id.rl_set_hc_content, "field 'mRlSetHcContent'", RelativeLayout.class);
    target.mContentAll = Utils.findRequiredViewAsType(source, R.id.content_all, "field 'mContentAll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_set_modepower, "field 'mIvSetModepower' and method 'onClick'");
    target.mIvSetModepower = Utils.castView(view, R.id.iv_set_modepower, "field 'mIvSetModepower'", ImageView.class);
    viewSetModepower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_fan, "field 'mIvSetFan' and method 'onClick'");
    target.mIvSetFan = Utils.castView(view, R.id.iv_set_fan, "field 'mIvSetFan'", ImageView.class);
    viewSetFan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_humidity, "field 'mIvSetHumidity' and method 'onClick'");
    target.mIvSetHumidity = Utils.castView(view, R.id.iv_set_humidity, "field 'mIvSetHumidity'", ImageView.class);
    viewSetHumidity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvShuidizhi = Utils.findRequiredViewAsType(source, R.id.tv_shuidizhi, "field 'mTvShuidizhi'", TextView.class);
    target.mContentFrameLeft = Utils.findRequiredViewAsType(source, R.id.content_frame_left, "field 'mContentFrameLeft'", LinearLayout.class);
    target.mRlDevright = Utils.findRequiredViewAsType(source, R.id.rl_devright, "field 'mRlDevright'", RelativeLayout.class);
    target.mDevrightListview = Utils.findRequiredViewAsType(source, R.id.devright_listview, "field 'mDevrightListview'", ListView.class);
    target.mFlRightContent = Utils.findRequiredViewAsType(source, R.id.fl_right_content, "field 'mFlRightContent'", FrameLayout.class);
    // The cast is to the androidx DrawerLayout, so the layout must use that class at this id for
    // the type check to pass.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // The last two clickable views are bound after the drawer parts. Their order does not change
    // behaviour, because every listener calls the same onClick.
    view = Utils.findRequiredView(source, R.id.iv_set_changeCool, "field 'mIvSetChangeCool' and method 'onClick'");
    target.mIvSetChangeCool = Utils.castView(view, R.id.iv_set_changeCool, "field 'mIvSetChangeCool'", ImageView.class);
    viewSetChangeCool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_changeHeat, "field 'mIvSetChangeHeat' and method 'onClick'");
    target.mIvSetChangeHeat = Utils.castView(view, R.id.iv_set_changeHeat, "field 'mIvSetChangeHeat'", ImageView.class);
    viewSetChangeHeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two error-info views end the constructor; once it returns, every field the activity
    // expects from this binding is non-null.
    target.mTvSetpointErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_setpoint_error_info, "field 'mTvSetpointErrorInfo'", TextView.class);
    target.mLlSetpointErrorInfo = Utils.findRequiredViewAsType(source, R.id.ll_setpoint_error_info, "field 'mLlSetpointErrorInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // unbind captures target locally, clears this.target, nulls all 41 bound fields on the
    // activity, and then detaches the 13 listeners.
    BriroTecDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the rest means that a repeat call still reports the bindings
    // as cleared, even if a later step here throws.
    this.target = null;

    target.mIvHeadLeft = null;
    target.mTvHeadDesc = null;
    target.mIvHeadRight = null;
    target.mRlHeadContent = null;
    target.mTvSetDeviceName = null;
    target.mTvSetDeviceTime = null;
    target.mIvSetLock = null;
    target.mIvSetUnlock = null;
    target.mIvSetRefresh = null;
    target.mPbProgress = null;
    target.mTvSetCode = null;
    target.mTvCurrentOffTemp = null;
    target.mTvTempOffUnit = null;
    target.mTvCurrentTempOffPoint = null;
    target.mRlContentOnlyTemp = null;
    target.mIvBackContent = null;
    target.mTvCurrentTemp = null;
    target.mNumberPicker = null;
    target.mTvCurrentTempUnit = null;
    target.mTvCurrentTempPoint = null;
    target.mIvSetHold = null;
    target.mIvSetCancel = null;
    target.mTvCurrentMode = null;
    target.mTvCurrentTemporaryTempCool = null;
    target.mTvCurrentTemporaryTempHeat = null;
    target.mLlSetUntilContent = null;
    target.mRlSetHcContent = null;
    target.mContentAll = null;
    target.mIvSetModepower = null;
    target.mIvSetFan = null;
    target.mIvSetHumidity = null;
    target.mTvShuidizhi = null;
    target.mContentFrameLeft = null;
    target.mRlDevright = null;
    target.mDevrightListview = null;
    target.mFlRightContent = null;
    target.mDrawerLayout = null;
    target.mIvSetChangeCool = null;
    target.mIvSetChangeHeat = null;
    target.mTvSetpointErrorInfo = null;
    target.mLlSetpointErrorInfo = null;

    // Listeners are removed after the fields are nulled. Each removed listener held target, so
    // this step stops these views from referencing the activity through their click handlers.
    viewHeadLeft.setOnClickListener(null);
    // Nulling the saved view drops this binding's own reference to it; the same two steps repeat
    // for each of the other twelve clickable views.
    viewHeadLeft = null;
    viewHeadRight.setOnClickListener(null);
    viewHeadRight = null;
    viewSetLock.setOnClickListener(null);
    viewSetLock = null;
    viewSetUnlock.setOnClickListener(null);
    viewSetUnlock = null;
    viewSetRefresh.setOnClickListener(null);
    viewSetRefresh = null;
    viewCurrentTemp.setOnClickListener(null);
    viewCurrentTemp = null;
    viewSetHold.setOnClickListener(null);
    viewSetHold = null;
    viewSetCancel.setOnClickListener(null);
    viewSetCancel = null;
    viewSetModepower.setOnClickListener(null);
    viewSetModepower = null;
    viewSetFan.setOnClickListener(null);
    viewSetFan = null;
    viewSetHumidity.setOnClickListener(null);
    viewSetHumidity = null;
    viewSetChangeCool.setOnClickListener(null);
    viewSetChangeCool = null;
    viewSetChangeHeat.setOnClickListener(null);
    viewSetChangeHeat = null;
  }
}
