/*
 * Fills NewLPPScheduleInfoActivity's header, seven tv_XQ views, schedule list, add, week-day and
 * copy controls from source and sends clicks on seventeen of them to target.onViewClicked(View).
 * The constructor throws if any id is missing or has the wrong type, and it keeps each clickable
 * view in its own View field as well. unbind() runs once: it nulls all twenty target fields, then
 * detaches the seventeen listeners through the kept fields. ivHeadLeft, tvHeadDesc and
 * rvScheduleItem are bound without a listener.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;
import com.yydcdut.sdlv.SlideAndDragListView;

public class NewLPPScheduleInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(), which sets it to null so that a second
   * call throws.
   */
  public NewLPPScheduleInfoActivity target;

  /**
   * The btn_head_right view, kept so unbind() can remove its listener after target.ivHeadRight is
   * nulled.
   */
  public View viewHeadRight;

  /**
   * viewXQ1 to viewXQ7 hold the tv_XQ1 to tv_XQ7 views in that order, each kept only so unbind()
   * can detach its listener.
   */
  public View viewXQ1;

  public View viewXQ2;

  public View viewXQ3;

  public View viewXQ4;

  public View viewXQ5;

  public View viewXQ6;

  public View viewXQ7;

  /**
   * The add-period, seven week-day and copy views follow the same pattern, one field for each
   * listener that unbind() removes.
   */
  public View viewAddPeriod;

  public View viewWeekM;

  public View viewWeekT1;

  public View viewWeekW;

  public View viewWeekT2;

  public View viewWeekF;

  public View viewWeekS1;

  public View viewWeekS2;

  public View viewCopySchedule;

  /**
   * source must contain all twenty ids. The first missing or mistyped one throws, and any
   * listeners attached before it stay attached.
   */
  public NewLPPScheduleInfoActivity_ViewBinding(final NewLPPScheduleInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
    target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", AutoResizeTextView.class);
    // The id is btn_head_right and the view is cast to Button, so target.ivHeadRight must be
    // declared as a type that a Button fits. Otherwise castView throws with a message naming the
    // field.
    view = Utils.findRequiredView(source, R.id.btn_head_right, "field 'ivHeadRight' and method 'onViewClicked'");
    target.ivHeadRight = Utils.castView(view, R.id.btn_head_right, "field 'ivHeadRight'", Button.class);
    viewHeadRight = view;
    // The listener captures target, so the view keeps a reference to it until unbind() removes the
    // listener. Debouncing drops a repeat click until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seventeen listeners call this same overload with the clicked view, so onViewClicked
        // must tell them apart by the View it receives.
        target.onViewClicked(v);
      }
    });
    // The tv_XQ views are bound in order 1 to 7. Each is found, cast to TextView into target, kept
    // in its viewXQ field and given a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_XQ1, "field 'tvXQ1' and method 'onViewClicked'");
    target.tvXQ1 = Utils.castView(view, R.id.tv_XQ1, "field 'tvXQ1'", TextView.class);
    viewXQ1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_XQ2, "field 'tvXQ2' and method 'onViewClicked'");
    target.tvXQ2 = Utils.castView(view, R.id.tv_XQ2, "field 'tvXQ2'", TextView.class);
    viewXQ2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_XQ3, "field 'tvXQ3' and method 'onViewClicked'");
    target.tvXQ3 = Utils.castView(view, R.id.tv_XQ3, "field 'tvXQ3'", TextView.class);
    viewXQ3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_XQ4, "field 'tvXQ4' and method 'onViewClicked'");
    target.tvXQ4 = Utils.castView(view, R.id.tv_XQ4, "field 'tvXQ4'", TextView.class);
    viewXQ4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_XQ5, "field 'tvXQ5' and method 'onViewClicked'");
    target.tvXQ5 = Utils.castView(view, R.id.tv_XQ5, "field 'tvXQ5'", TextView.class);
    viewXQ5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_XQ6, "field 'tvXQ6' and method 'onViewClicked'");
    target.tvXQ6 = Utils.castView(view, R.id.tv_XQ6, "field 'tvXQ6'", TextView.class);
    viewXQ6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_XQ7, "field 'tvXQ7' and method 'onViewClicked'");
    target.tvXQ7 = Utils.castView(view, R.id.tv_XQ7, "field 'tvXQ7'", TextView.class);
    viewXQ7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The schedule list gets no listener and no kept View field, so unbind() only nulls its target
    // field.
    target.rvScheduleItem = Utils.findRequiredViewAsType(source, R.id.rv_schedule_item, "field 'rvScheduleItem'", SlideAndDragListView.class);
    // tv_add_period is cast to Button, unlike the TextView day views around it.
    view = Utils.findRequiredView(source, R.id.tv_add_period, "field 'tvAddPeriod' and method 'onViewClicked'");
    target.tvAddPeriod = Utils.castView(view, R.id.tv_add_period, "field 'tvAddPeriod'", Button.class);
    viewAddPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The seven tv_week views repeat the tv_XQ pattern under separate ids, so both groups of day
    // views feed the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_week_m, "field 'tvWeekM' and method 'onViewClicked'");
    target.tvWeekM = Utils.castView(view, R.id.tv_week_m, "field 'tvWeekM'", TextView.class);
    viewWeekM = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_t1, "field 'tvWeekT1' and method 'onViewClicked'");
    target.tvWeekT1 = Utils.castView(view, R.id.tv_week_t1, "field 'tvWeekT1'", TextView.class);
    viewWeekT1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_w, "field 'tvWeekW' and method 'onViewClicked'");
    target.tvWeekW = Utils.castView(view, R.id.tv_week_w, "field 'tvWeekW'", TextView.class);
    viewWeekW = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_t2, "field 'tvWeekT2' and method 'onViewClicked'");
    target.tvWeekT2 = Utils.castView(view, R.id.tv_week_t2, "field 'tvWeekT2'", TextView.class);
    viewWeekT2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_f, "field 'tvWeekF' and method 'onViewClicked'");
    target.tvWeekF = Utils.castView(view, R.id.tv_week_f, "field 'tvWeekF'", TextView.class);
    viewWeekF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_s1, "field 'tvWeekS1' and method 'onViewClicked'");
    target.tvWeekS1 = Utils.castView(view, R.id.tv_week_s1, "field 'tvWeekS1'", TextView.class);
    viewWeekS1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_s2, "field 'tvWeekS2' and method 'onViewClicked'");
    target.tvWeekS2 = Utils.castView(view, R.id.tv_week_s2, "field 'tvWeekS2'", TextView.class);
    viewWeekS2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_copy_schedule is the last lookup, so it is reported only if every earlier id was found.
    view = Utils.findRequiredView(source, R.id.tv_copy_schedule, "field 'tvCopySchedule' and method 'onViewClicked'");
    target.tvCopySchedule = Utils.castView(view, R.id.tv_copy_schedule, "field 'tvCopySchedule'", Button.class);
    viewCopySchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewLPPScheduleInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so any later call fails the check above.
    this.target = null;

    // Nulls all twenty fields the constructor set, so the activity keeps no view references after
    // unbinding.
    target.ivHeadLeft = null;
    target.tvHeadDesc = null;
    target.ivHeadRight = null;
    target.tvXQ1 = null;
    target.tvXQ2 = null;
    target.tvXQ3 = null;
    target.tvXQ4 = null;
    target.tvXQ5 = null;
    target.tvXQ6 = null;
    target.tvXQ7 = null;
    target.rvScheduleItem = null;
    target.tvAddPeriod = null;
    target.tvWeekM = null;
    target.tvWeekT1 = null;
    target.tvWeekW = null;
    target.tvWeekT2 = null;
    target.tvWeekF = null;
    target.tvWeekS1 = null;
    target.tvWeekS2 = null;
    target.tvCopySchedule = null;

    // Each kept view has its listener removed, which breaks the listener's captured reference to
    // target, and then the field is nulled. Seventeen such pairs follow, one for each listener
    // attached in the constructor.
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
    viewAddPeriod.setOnClickListener(null);
    viewAddPeriod = null;
    viewWeekM.setOnClickListener(null);
    viewWeekM = null;
    viewWeekT1.setOnClickListener(null);
    viewWeekT1 = null;
    viewWeekW.setOnClickListener(null);
    viewWeekW = null;
    viewWeekT2.setOnClickListener(null);
    viewWeekT2 = null;
    viewWeekF.setOnClickListener(null);
    viewWeekF = null;
    viewWeekS1.setOnClickListener(null);
    viewWeekS1 = null;
    viewWeekS2.setOnClickListener(null);
    viewWeekS2 = null;
    viewCopySchedule.setOnClickListener(null);
    viewCopySchedule = null;
  }
}
