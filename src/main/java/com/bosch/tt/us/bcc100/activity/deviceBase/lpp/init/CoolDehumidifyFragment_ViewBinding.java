/*
 * Attaches debounced click listeners for the enable image and the Next button that forward to
 * CoolDehumidifyFragment.onViewClicked; no target fields are set. unbind detaches both listeners
 * and throws if called a second time, because it clears target first.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class CoolDehumidifyFragment_ViewBinding implements Unbinder{
  public CoolDehumidifyFragment target;

  public View ivSelEnableView;

  public View btnInitNextView;

  public CoolDehumidifyFragment_ViewBinding(final CoolDehumidifyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_sel_enable, "method 'onViewClicked'");
    ivSelEnableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_init_next, "method 'onViewClicked'");
    btnInitNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CoolDehumidifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    ivSelEnableView.setOnClickListener(null);
    ivSelEnableView = null;
    btnInitNextView.setOnClickListener(null);
    btnInitNextView = null;
  }
}
