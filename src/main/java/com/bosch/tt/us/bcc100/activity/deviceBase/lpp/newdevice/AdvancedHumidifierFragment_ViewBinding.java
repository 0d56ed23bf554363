/*
 * Connects AdvancedHumidifierFragment to its layout. The Next button is cast into the fragment's
 * btnInitNext field, and the Next button and the rl_Eva and rl_sh rows each get a debouncing
 * listener that forwards to onViewClicked. The two rows have no fragment field, so only these
 * references can detach their listeners. unbind runs once: it nulls btnInitNext, detaches all
 * three listeners and drops its references, and a second call throws IllegalStateException.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class AdvancedHumidifierFragment_ViewBinding implements Unbinder {
  public AdvancedHumidifierFragment target;

  public View btnInitNextView;

  public View rlEvaView;

  public View rlShView;

  public AdvancedHumidifierFragment_ViewBinding(final AdvancedHumidifierFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_init_next, "field 'btnInitNext' and method 'onViewClicked'");
    target.btnInitNext = Utils.castView(view, R.id.btn_init_next, "field 'btnInitNext'", Button.class);
    btnInitNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The row is required in the layout even though the fragment also looks it up itself in init.
    view = Utils.findRequiredView(source, R.id.rl_Eva, "method 'onViewClicked'");
    rlEvaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sh, "method 'onViewClicked'");
    rlShView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AdvancedHumidifierFragment target = this.target;
    // A null target means unbind already ran, so the call fails instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnInitNext = null;

    btnInitNextView.setOnClickListener(null);
    btnInitNextView = null;
    rlEvaView.setOnClickListener(null);
    rlEvaView = null;
    rlShView.setOnClickListener(null);
    rlShView = null;
  }
}
