/*
 * Connects Humidification_Activity's bound fields to views in the inflated layout and routes taps
 * on its twelve clickable views to the activity's single onClick. ButterKnife.bind(activity)
 * locates this class by its name and calls the constructor. The constructor looks up each id in
 * the source view, casts it to the field's type and stores it on the target; clickable views are
 * also kept in this class's own fields. unbind nulls the 22 target fields, then uses the kept
 * views to remove the listeners, and may run only once.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class Humidification_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released, so a second unbind throws.
   */
  public Humidification_Activity target;

  /**
   * Own references to the clickable views, kept so unbind can detach their listeners after the
   * target's fields are already nulled.
   */
  public View viewHeadLeft;

  public View viewHeadRight;

  public View viewAutoYes;

  public View viewAutoNo;

  public View viewSetLevel;

  public View viewSetContent;

  public View viewHumidifierCheck;

  public View viewHumidifierRow;

  public View viewDehumidifierCheck;

  public View viewDehumidifierRow;

  public View viewNoneCheck;

  public View viewNoneRow;

  /**
   * Each lookup throws if the id is missing from source or the view has another type; the quoted
   * field and method names appear only in that error message.
   */
  public Humidification_Activity_ViewBinding(final Humidification_Activity target, View source) {
    this.target = target;

    View view;
    // The same view object is cast into the field and kept in viewHeadLeft, so both refer to one
    // instance.
    view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onClick'");
    target.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
    // thread has run, so a rapid double tap reaches onClick once. The anonymous listener holds
    // target, the final parameter, until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Display-only views are fetched with one call that both finds and casts them; they get no
    // listener and no kept reference.
    target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_head_right, "field 'mBtHeadRight' and method 'onClick'");
    target.mBtHeadRight = Utils.castView(view, R.id.btn_head_right, "field 'mBtHeadRight'", Button.class);
    viewHeadRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIvHumiAuto = Utils.findRequiredViewAsType(source, R.id.iv_humi_auto, "field 'mIvHumiAuto'", ImageView.class);
    // The activity enables and disables the auto buttons, and a disabled button delivers no click
    // to this listener.
    view = Utils.findRequiredView(source, R.id.btn_humi_auto_yes, "field 'mBtnHumiAutoYes' and method 'onClick'");
    target.mBtnHumiAutoYes = Utils.castView(view, R.id.btn_humi_auto_yes, "field 'mBtnHumiAutoYes'", Button.class);
    viewAutoYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_humi_auto_no, "field 'mBtnHumiAutoNo' and method 'onClick'");
    target.mBtnHumiAutoNo = Utils.castView(view, R.id.btn_humi_auto_no, "field 'mBtnHumiAutoNo'", Button.class);
    viewAutoNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The level text and its row both open the level dialog in onClick, so each needs its own
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_humi_set_level, "field 'mTvHumiSetLevel' and method 'onClick'");
    target.mTvHumiSetLevel = Utils.castView(view, R.id.tv_humi_set_level, "field 'mTvHumiSetLevel'", TextView.class);
    viewSetLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_humi_set_content, "field 'mLlHumiSetContent' and method 'onClick'");
    target.mLlHumiSetContent = Utils.castView(view, R.id.ll_humi_set_content, "field 'mLlHumiSetContent'", LinearLayout.class);
    viewSetContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlHumiBottomContent = Utils.findRequiredViewAsType(source, R.id.ll_humi_bottom_content, "field 'mLlHumiBottomContent'", LinearLayout.class);
    // A checkbox toggles itself on tap before its listener runs; onClick then sets all three boxes
    // explicitly, so tapping a box ends the same as tapping its row.
    view = Utils.findRequiredView(source, R.id.cb_humi_humidifier, "field 'mCbHumiHumidifier' and method 'onClick'");
    target.mCbHumiHumidifier = Utils.castView(view, R.id.cb_humi_humidifier, "field 'mCbHumiHumidifier'", CheckBox.class);
    viewHumidifierCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_humi_humidifier, "field 'mLlHumiHumidifier' and method 'onClick'");
    target.mLlHumiHumidifier = Utils.castView(view, R.id.ll_humi_humidifier, "field 'mLlHumiHumidifier'", RelativeLayout.class);
    viewHumidifierRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_humi_dehumidifier, "field 'mCbHumiDehumidifier' and method 'onClick'");
    target.mCbHumiDehumidifier = Utils.castView(view, R.id.cb_humi_dehumidifier, "field 'mCbHumiDehumidifier'", CheckBox.class);
    viewDehumidifierCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_humi_dehumidifier, "field 'mLlHumiDehumidifier' and method 'onClick'");
    target.mLlHumiDehumidifier = Utils.castView(view, R.id.ll_humi_dehumidifier, "field 'mLlHumiDehumidifier'", RelativeLayout.class);
    viewDehumidifierRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvHumiCurrentLevel = Utils.findRequiredViewAsType(source, R.id.tv_humi_current_level, "field 'mTvHumiCurrentLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_humi_none, "field 'mCbHumiNone' and method 'onClick'");
    target.mCbHumiNone = Utils.castView(view, R.id.cb_humi_none, "field 'mCbHumiNone'", CheckBox.class);
    viewNoneCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlNoneBottomContent = Utils.findRequiredViewAsType(source, R.id.ll_none_bottom_content, "field 'mLlNoneBottomContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_humi_none, "field 'llHumiNone' and method 'onClick'");
    target.llHumiNone = Utils.castView(view, R.id.ll_humi_none, "field 'llHumiNone'", RelativeLayout.class);
    viewNoneRow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound without listeners; setWorkModeVisibility shows or hides three of these five.
    target.prlHumiHumidifier = Utils.findRequiredViewAsType(source, R.id.prl_humi_humidifier, "field 'prlHumiHumidifier'", LinearLayout.class);
    target.prlHumiNone = Utils.findRequiredViewAsType(source, R.id.prl_humi_none, "field 'prlHumiNone'", LinearLayout.class);
    target.llNoneSetContent = Utils.findRequiredViewAsType(source, R.id.ll_none_set_content, "field 'llNoneSetContent'", RelativeLayout.class);
    target.mPrlSelectInfor = Utils.findRequiredViewAsType(source, R.id.prl_select_infor, "field 'mPrlSelectInfor'", LinearLayout.class);
    target.mPrlSelectButton = Utils.findRequiredViewAsType(source, R.id.prl_select_button, "field 'mPrlSelectButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Humidification_Activity target = this.target;
    // A second unbind fails here because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above stops any later call even if a step below
    // throws.
    this.target = null;

    // Nulls all 22 fields the constructor set, so the activity no longer holds the views.
    target.mIvHeadLeft = null;
    target.mTvHeadDesc = null;
    target.mBtHeadRight = null;
    target.mIvHumiAuto = null;
    target.mBtnHumiAutoYes = null;
    target.mBtnHumiAutoNo = null;
    target.mTvHumiSetLevel = null;
    target.mLlHumiSetContent = null;
    target.mLlHumiBottomContent = null;
    target.mCbHumiHumidifier = null;
    target.mLlHumiHumidifier = null;
    target.mCbHumiDehumidifier = null;
    target.mLlHumiDehumidifier = null;
    target.mTvHumiCurrentLevel = null;
    target.mCbHumiNone = null;
    target.mLlNoneBottomContent = null;
    target.llHumiNone = null;
    target.prlHumiHumidifier = null;
    target.prlHumiNone = null;
    target.llNoneSetContent = null;
    target.mPrlSelectInfor = null;
    target.mPrlSelectButton = null;

    // Detaching uses the kept views, since the target fields above are already null; removing each
    // listener also drops its reference to the activity.
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewHeadRight.setOnClickListener(null);
    viewHeadRight = null;
    viewAutoYes.setOnClickListener(null);
    viewAutoYes = null;
    viewAutoNo.setOnClickListener(null);
    viewAutoNo = null;
    viewSetLevel.setOnClickListener(null);
    viewSetLevel = null;
    viewSetContent.setOnClickListener(null);
    viewSetContent = null;
    viewHumidifierCheck.setOnClickListener(null);
    viewHumidifierCheck = null;
    viewHumidifierRow.setOnClickListener(null);
    viewHumidifierRow = null;
    viewDehumidifierCheck.setOnClickListener(null);
    viewDehumidifierCheck = null;
    viewDehumidifierRow.setOnClickListener(null);
    viewDehumidifierRow = null;
    viewNoneCheck.setOnClickListener(null);
    viewNoneCheck = null;
    viewNoneRow.setOnClickListener(null);
    viewNoneRow = null;
  }
}
