/*
 * Binds views found under a layout root to fields of ScheduleActivity, and sends clicks on twelve
 * of them to the activity's single onClick method. The constructor looks up each view by resource
 * id and casts it to the field's type. For each clickable view it also keeps the View in a field
 * of this binding and attaches a debouncing listener. unbind reverses both steps and may run only
 * once after construction: it clears the activity's fields first, then detaches the listeners
 * through the views this binding kept.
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
import com.desarrollodroide.libraryfragmenttransactionextended.SlidingRelativeLayout;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class ScheduleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a null value here is how a second unbind
   * call is detected.
   */
  public ScheduleActivity target;

  /**
   * This field and the other View fields below are held only for the clickable views, so unbind
   * can still reach them after the activity's own fields are nulled.
   */
  public View viewHeadLeft;

  public View viewHeadRight;

  public View viewXQ1;

  public View viewXQ2;

  public View viewXQ3;

  public View viewXQ4;

  public View viewXQ5;

  public View viewXQ6;

  public View viewXQ7;

  public View viewProgramNameContent;

  public View viewProgramList;

  public View viewProgramCopy;

  /**
   * Every lookup is required, so a layout under source that lacks any of these ids makes
   * construction fail with an exception. A view of the wrong type fails the same way.
   */
  public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message, which names the field and the handler
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onClick'");
    target.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before calling doClick. Each
    // such click is forwarded to target.onClick(v), which must tell the sources apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which looks up and casts in one call.
    // They get no listener, so the binding stores no View for them.
    target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_head_right, "field 'mBtHeadRight' and method 'onClick'");
    target.mBtHeadRight = Utils.castView(view, R.id.btn_head_right, "field 'mBtHeadRight'", Button.class);
    viewHeadRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The seven XQ text views follow the same pattern as the header views. Each one is bound to
    // its own field and keeps its own stored View for unbind.
    view = Utils.findRequiredView(source, R.id.tv_XQ1, "field 'mTvXQ1' and method 'onClick'");
    target.mTvXQ1 = Utils.castView(view, R.id.tv_XQ1, "field 'mTvXQ1'", TextView.class);
    viewXQ1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_XQ2, "field 'mTvXQ2' and method 'onClick'");
    target.mTvXQ2 = Utils.castView(view, R.id.tv_XQ2, "field 'mTvXQ2'", TextView.class);
    viewXQ2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_XQ3, "field 'mTvXQ3' and method 'onClick'");
    target.mTvXQ3 = Utils.castView(view, R.id.tv_XQ3, "field 'mTvXQ3'", TextView.class);
    viewXQ3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_XQ4, "field 'mTvXQ4' and method 'onClick'");
    target.mTvXQ4 = Utils.castView(view, R.id.tv_XQ4, "field 'mTvXQ4'", TextView.class);
    viewXQ4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_XQ5, "field 'mTvXQ5' and method 'onClick'");
    target.mTvXQ5 = Utils.castView(view, R.id.tv_XQ5, "field 'mTvXQ5'", TextView.class);
    viewXQ5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_XQ6, "field 'mTvXQ6' and method 'onClick'");
    target.mTvXQ6 = Utils.castView(view, R.id.tv_XQ6, "field 'mTvXQ6'", TextView.class);
    viewXQ6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_XQ7, "field 'mTvXQ7' and method 'onClick'");
    target.mTvXQ7 = Utils.castView(view, R.id.tv_XQ7, "field 'mTvXQ7'", TextView.class);
    viewXQ7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three text views are display-only and have no click handling here.
    target.mTvProgramModeName = Utils.findRequiredViewAsType(source, R.id.tv_program_mode_name, "field 'mTvProgramModeName'", TextView.class);
    target.mTvProgramPeriods = Utils.findRequiredViewAsType(source, R.id.tv_program_periods, "field 'mTvProgramPeriods'", TextView.class);
    target.mTvProgramTempRange = Utils.findRequiredViewAsType(source, R.id.tv_program_temp_range, "field 'mTvProgramTempRange'", AutoResizeTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_program_name_content, "field 'mLlProgramNameContent' and method 'onClick'");
    target.mLlProgramNameContent = Utils.castView(view, R.id.ll_program_name_content, "field 'mLlProgramNameContent'", LinearLayout.class);
    viewProgramNameContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image view gets no listener; on this row only ll_program_list, bound next, gets a click
    // listener.
    target.mIvProgramList = Utils.findRequiredViewAsType(source, R.id.iv_program_list, "field 'mIvProgramList'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_program_list, "field 'mLlProgramList' and method 'onClick'");
    target.mLlProgramList = Utils.castView(view, R.id.ll_program_list, "field 'mLlProgramList'", LinearLayout.class);
    viewProgramList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // As with the list row, the copy image is bound without a listener, and ll_program_copy
    // receives the clicks.
    target.mIvProgramCopy = Utils.findRequiredViewAsType(source, R.id.iv_program_copy, "field 'mIvProgramCopy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_program_copy, "field 'mLlProgramCopy' and method 'onClick'");
    target.mLlProgramCopy = Utils.castView(view, R.id.ll_program_copy, "field 'mLlProgramCopy'", LinearLayout.class);
    viewProgramCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last two bindings are layout containers and take no click handling.
    target.mFragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'mFragmentContent'", SlidingRelativeLayout.class);
    target.mProgrammingContent = Utils.findRequiredViewAsType(source, R.id.programming_content, "field 'mProgrammingContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local and the field is nulled before any other work. A repeated call
    // therefore throws IllegalStateException instead of clearing the bindings twice.
    ScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the views of this layout.
    target.mIvHeadLeft = null;
    target.mTvHeadDesc = null;
    target.mBtHeadRight = null;
    target.mTvXQ1 = null;
    target.mTvXQ2 = null;
    target.mTvXQ3 = null;
    target.mTvXQ4 = null;
    target.mTvXQ5 = null;
    target.mTvXQ6 = null;
    target.mTvXQ7 = null;
    target.mTvProgramModeName = null;
    target.mTvProgramPeriods = null;
    target.mTvProgramTempRange = null;
    target.mLlProgramNameContent = null;
    target.mIvProgramList = null;
    target.mLlProgramList = null;
    target.mIvProgramCopy = null;
    target.mLlProgramCopy = null;
    target.mFragmentContent = null;
    target.mProgrammingContent = null;

    // Listeners are removed through the Views this binding stored, since the activity's fields
    // were just set to null. Each stored View is then nulled as well, so nothing here still points
    // into the layout.
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewHeadRight.setOnClickListener(null);
    viewHeadRight = null;
    viewXQ1.setOnClickListener(null);
    viewXQ1 = null;
    viewXQ2.setOnClickListener(null);
    viewXQ2 = null;
    viewXQ3.setOnClickListener(null);
    viewXQ3 = null;
    viewXQ4.setOnClickListener(null);
    viewXQ4 = null;
    viewXQ5.setOnClickListener(null);
    viewXQ5 = null;
    viewXQ6.setOnClickListener(null);
    viewXQ6 = null;
    viewXQ7.setOnClickListener(null);
    viewXQ7 = null;
    viewProgramNameContent.setOnClickListener(null);
    viewProgramNameContent = null;
    viewProgramList.setOnClickListener(null);
    viewProgramList = null;
    viewProgramCopy.setOnClickListener(null);
    viewProgramCopy = null;
  }
}
