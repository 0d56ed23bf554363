/*
 * Finds ModeSetActivity's header, mode-option, on/off, edit, list and em views in a given root
 * view and stores them in the activity's fields. Nine of them also get a debounced click listener
 * that forwards to target.onClick, so a single handler must tell the clicks apart by the view it
 * receives. Those nine views are kept in this object's own fields as well, because unbind nulls
 * the activity's fields first and then needs them to remove the listeners. Binding has to happen
 * after the layout is set on the activity, and unbind may be called only once.
 */
package com.bosch.tt.us.bcc100.activity.dev919;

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
import com.lb.auto_fit_textview.AutoResizeTextView;

public class ModeSetActivity_ViewBinding implements Unbinder {
  public ModeSetActivity target;

  /**
   * Each of these nine fields holds one clickable view, so unbind can detach its listener without
   * going through the activity fields it has already cleared.
   */
  public View headLeftView;

  public View headRightView;

  public View heatView;

  public View coolView;

  public View autoView;

  public View onOffView;

  public View editView;

  public View listView;

  public View emView;

  /**
   * Every lookup here is required. A missing id or wrong view type throws partway through, which
   * leaves the earlier fields set and the later ones unset.
   */
  public ModeSetActivity_ViewBinding(final ModeSetActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, kept in a
    // local field and then given its listener.
    View view;
    // The description string names both the field and the click method, and it appears in the
    // exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onClick'");
    target.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
    headLeftView = view;
    // The debouncing listener drops a click that comes before the main thread has handled an
    // earlier debounced click, which stops double taps from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only display get a one-step lookup with a type check and no listener.
    target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_head_right, "field 'mBtHeadRight' and method 'onClick'");
    target.mBtHeadRight = Utils.castView(view, R.id.btn_head_right, "field 'mBtHeadRight'", Button.class);
    headRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvModesetHeat = Utils.findRequiredViewAsType(source, R.id.tv_modeset_heat, "field 'mTvModesetHeat'", TextView.class);
    target.mTvModesetCool = Utils.findRequiredViewAsType(source, R.id.tv_modeset_cool, "field 'mTvModesetCool'", TextView.class);
    target.mTvModesetAuto = Utils.findRequiredViewAsType(source, R.id.tv_modeset_auto, "field 'mTvModesetAuto'", TextView.class);
    target.mIvModesetModeheat = Utils.findRequiredViewAsType(source, R.id.iv_modeset_modeheat, "field 'mIvModesetModeheat'", ImageView.class);
    target.mIvModesetHeat = Utils.findRequiredViewAsType(source, R.id.iv_modeset_heat, "field 'mIvModesetHeat'", ImageView.class);
    // The heat, cool, auto and em rows are made clickable as whole containers, while their text
    // and icons inside are bound only for display.
    view = Utils.findRequiredView(source, R.id.ll_modeset_heat, "field 'mLlModesetHeat' and method 'onClick'");
    target.mLlModesetHeat = Utils.castView(view, R.id.ll_modeset_heat, "field 'mLlModesetHeat'", LinearLayout.class);
    heatView = view;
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
    coolView = view;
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
    autoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlModeset = Utils.findRequiredViewAsType(source, R.id.ll_modeset, "field 'mLlModeset'", LinearLayout.class);
    target.mTvModesetOnoff = Utils.findRequiredViewAsType(source, R.id.tv_modeset_onoff, "field 'mTvModesetOnoff'", TextView.class);
    target.mIvModesetOnoffLine = Utils.findRequiredViewAsType(source, R.id.iv_modeset_onoff_line, "field 'mIvModesetOnoffLine'", ImageView.class);
    // The on/off image view is the clickable one here; the text and the line image next to it are
    // not.
    view = Utils.findRequiredView(source, R.id.iv_modeset_onoff, "field 'mIvModesetOnoff' and method 'onClick'");
    target.mIvModesetOnoff = Utils.castView(view, R.id.iv_modeset_onoff, "field 'mIvModesetOnoff'", ImageView.class);
    onOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvModesetName = Utils.findRequiredViewAsType(source, R.id.tv_modeset_name, "field 'mTvModesetName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_modeset_edit, "field 'mBtnModesetEdit' and method 'onClick'");
    target.mBtnModesetEdit = Utils.castView(view, R.id.btn_modeset_edit, "field 'mBtnModesetEdit'", Button.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The edit and list buttons both route to target.onClick like the rest, so the activity's
    // handler decides by view id what each one does.
    view = Utils.findRequiredView(source, R.id.btn_modeset_list, "field 'mBtnModesetList' and method 'onClick'");
    target.mBtnModesetList = Utils.castView(view, R.id.btn_modeset_list, "field 'mBtnModesetList'", Button.class);
    listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvModesetEm = Utils.findRequiredViewAsType(source, R.id.tv_modeset_em, "field 'mTvModesetEm'", TextView.class);
    target.mIvModesetModeem = Utils.findRequiredViewAsType(source, R.id.iv_modeset_modeem, "field 'mIvModesetModeem'", ImageView.class);
    target.mIvModesetEm = Utils.findRequiredViewAsType(source, R.id.iv_modeset_em, "field 'mIvModesetEm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_modeset_em, "field 'mLlModesetEm' and method 'onClick'");
    // The cast checks for RelativeLayout, unlike the other option rows, so the layout must put a
    // RelativeLayout or a subclass under this id.
    target.mLlModesetEm = Utils.castView(view, R.id.ll_modeset_em, "field 'mLlModesetEm'", RelativeLayout.class);
    emView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModeSetActivity target = this.target;
    // Guards against a second unbind; the target is cleared first, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the activity drop its references to the layout; any code that
    // runs afterwards and uses these fields gets null.
    target.mIvHeadLeft = null;
    target.mTvHeadDesc = null;
    target.mBtHeadRight = null;
    target.mTvModesetHeat = null;
    target.mTvModesetCool = null;
    target.mTvModesetAuto = null;
    target.mIvModesetModeheat = null;
    target.mIvModesetHeat = null;
    target.mLlModesetHeat = null;
    target.mIvModesetModecool = null;
    target.mIvModesetCool = null;
    target.mLlModesetCool = null;
    target.mIvModesetModeauto = null;
    target.mIvModesetAuto = null;
    target.mLlModesetAuto = null;
    target.mLlModeset = null;
    target.mTvModesetOnoff = null;
    target.mIvModesetOnoffLine = null;
    target.mIvModesetOnoff = null;
    target.mTvModesetName = null;
    target.mBtnModesetEdit = null;
    target.mBtnModesetList = null;
    target.mTvModesetEm = null;
    target.mIvModesetModeem = null;
    target.mIvModesetEm = null;
    target.mLlModesetEm = null;

    // Listeners are removed through the fields of this object, since the activity's fields were
    // nulled above. This drops each view's link to the activity through its onClick forwarder.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    headRightView.setOnClickListener(null);
    headRightView = null;
    heatView.setOnClickListener(null);
    heatView = null;
    coolView.setOnClickListener(null);
    coolView = null;
    autoView.setOnClickListener(null);
    autoView = null;
    onOffView.setOnClickListener(null);
    onOffView = null;
    editView.setOnClickListener(null);
    editView = null;
    listView.setOnClickListener(null);
    listView = null;
    // The em row is last here, matching its place at the end of the constructor.
    emView.setOnClickListener(null);
    emView = null;
  }
}
