/*
 * Each view id is looked up in source and written into the matching target field, and a missing id
 * or a wrong view type throws an exception whose message names the field. Every view that gets a
 * click listener is also stored in a View field of this object. unbind() undoes the binding and
 * may run only once: it nulls every target field it set, then removes the listeners through those
 * stored references, since the target's own fields are already null by that point.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;
import com.yydcdut.sdlv.SlideAndDragListView;

/**
 * Binds the views of NewBriroTecScheduleInfo into its fields and routes clicks on tv_add_period, the
 * seven tv_week views and tv_copy_schedule to target.onViewClicked(View). The head views, list and
 * scroll view get no listener.
 */
public class NewBriroTecScheduleInfo_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect and reject a second
   * call.
   */
  public NewBriroTecScheduleInfo target;

  /**
   * Holds the same view as target.tvAddPeriod so that unbind() can still reach it to remove its
   * listener after the target field is cleared.
   */
  public View viewAddPeriod;

  /**
   * The seven viewWeek fields hold the tv_week views for the same reason, one field per id.
   */
  public View viewWeekM;

  public View viewWeekT1;

  public View viewWeekW;

  public View viewWeekT2;

  public View viewWeekF;

  public View viewWeekS1;

  public View viewWeekS2;

  public View viewCopySchedule;

  /**
   * source must contain every id used below. Each lookup throws on its own, so the order of the
   * calls only decides which missing view is reported first.
   */
  public NewBriroTecScheduleInfo_ViewBinding(final NewBriroTecScheduleInfo target, View source) {
    this.target = target;

    // One local reused for each clickable view: the view is found once, then cast into the target
    // field, kept, and given its listener.
    View view;
    target.ivHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
    target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", AutoResizeTextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
    target.rlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'rlHeadContent'", RelativeLayout.class);
    target.rvScheduleItem = Utils.findRequiredViewAsType(source, R.id.rv_schedule_item, "field 'rvScheduleItem'", SlideAndDragListView.class);
    // The lookup and the cast are separate calls so the raw View can be kept and given a listener.
    // The description string names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_add_period, "field 'tvAddPeriod' and method 'onViewClicked'");
    target.tvAddPeriod = Utils.castView(view, R.id.tv_add_period, "field 'tvAddPeriod'", Button.class);
    viewAddPeriod = view;
    // The anonymous listener captures target, so the view keeps a reference to it until unbind()
    // removes the listener. DebouncingOnClickListener drops further clicks until the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call this one method with the clicked view, so onViewClicked has to
        // tell them apart by the View it receives.
        target.onViewClicked(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_copy_schedule, "field 'tvCopySchedule' and method 'onViewClicked'");
    target.tvCopySchedule = Utils.castView(view, R.id.tv_copy_schedule, "field 'tvCopySchedule'", Button.class);
    viewCopySchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // svSchedule is bound last and gets no listener. If it is missing, the exception is thrown
    // after all nine listeners above are already attached.
    target.svSchedule = Utils.findRequiredViewAsType(source, R.id.sv_schedule, "field 'svSchedule'", ScrollView.class);
  }

  @Override
  public void unbind() {
    NewBriroTecScheduleInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so any further call fails the check above.
    this.target = null;

    // Nulling the target's references lets these views be collected even if the target object
    // lives on.
    target.ivHeadLeft = null;
    target.tvHeadDesc = null;
    target.ivHeadRight = null;
    target.rlHeadContent = null;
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
    target.svSchedule = null;

    // Removing each listener breaks the view's reference back to target through the anonymous
    // listener, and nulling the field then drops this binding's own reference.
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
