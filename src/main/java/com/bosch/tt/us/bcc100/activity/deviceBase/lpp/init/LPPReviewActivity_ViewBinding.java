/*
 * Binds the views of an LPPReviewActivity layout to the activity's fields and sends their clicks
 * to its handlers, then undoes both in unbind. The constructor looks up each view by id under the
 * source root. In ButterKnife, a view that is missing or of the wrong type throws, and the quoted
 * description names the field or method in that error. The Next button calls the no-argument
 * onViewClicked(), and the four rows call onViewClicked(v) with the clicked view. Each clickable
 * view is kept in a field so that unbind can detach its listener later.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class LPPReviewActivity_ViewBinding implements Unbinder {
  public LPPReviewActivity target;

  /**
   * These raw View references exist only so that unbind can remove the click listeners. The rows
   * have no matching field on the activity.
   */
  public View viewBtnInitNext;

  public View viewRlUnitconfig;

  public View viewRlDt;

  public View viewRlSchedule;

  public View viewRlDeviceName;

  public LPPReviewActivity_ViewBinding(final LPPReviewActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
    target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", AutoResizeTextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
    target.rlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'rlHeadContent'", RelativeLayout.class);
    target.ivUnitConfig = Utils.findRequiredViewAsType(source, R.id.iv_unit_config, "field 'ivUnitConfig'", ImageView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    target.ivDateTime = Utils.findRequiredViewAsType(source, R.id.iv_date_time, "field 'ivDateTime'", ImageView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tvDatetime'", TextView.class);
    target.ivSchedule = Utils.findRequiredViewAsType(source, R.id.iv_schedule, "field 'ivSchedule'", ImageView.class);
    target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
    // The button is both a field and a click target, so it is looked up once as a plain View. It
    // is then cast for the field, and the uncast View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_init_next, "field 'btnInitNext' and method 'onViewClicked'");
    target.btnInitNext = Utils.castView(view, R.id.btn_init_next, "field 'btnInitNext'", Button.class);
    viewBtnInitNext = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap cannot advance twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the rows below, the button calls the no-argument overload, so the handler does
        // not learn which view was clicked.
        target.onViewClicked();
      }
    });
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    // The row is bound only as a click target. Its description therefore names just the method,
    // and no activity field is set.
    view = Utils.findRequiredView(source, R.id.rl_unitconfig, "method 'onViewClicked'");
    viewRlUnitconfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dt, "method 'onViewClicked'");
    viewRlDt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_schedule, "method 'onViewClicked'");
    viewRlSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_device_name, "method 'onViewClicked'");
    viewRlDeviceName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LPPReviewActivity target = this.target;
    // Calling unbind a second time throws instead of failing on the already-cleared listener
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so a failure partway through
    // still leaves it marked as unbound.
    this.target = null;

    target.ivHeadLeft = null;
    target.tvHeadDesc = null;
    target.ivHeadRight = null;
    target.rlHeadContent = null;
    target.ivUnitConfig = null;
    target.tvUnitName = null;
    target.ivDateTime = null;
    target.tvDatetime = null;
    target.ivSchedule = null;
    target.tvSchedule = null;
    target.btnInitNext = null;
    target.tvDeviceName = null;

    // The anonymous listeners capture the activity. Detaching them keeps the views from holding
    // the activity after the binding is released.
    viewBtnInitNext.setOnClickListener(null);
    viewBtnInitNext = null;
    viewRlUnitconfig.setOnClickListener(null);
    viewRlUnitconfig = null;
    viewRlDt.setOnClickListener(null);
    viewRlDt = null;
    viewRlSchedule.setOnClickListener(null);
    viewRlSchedule = null;
    viewRlDeviceName.setOnClickListener(null);
    viewRlDeviceName = null;
  }
}
