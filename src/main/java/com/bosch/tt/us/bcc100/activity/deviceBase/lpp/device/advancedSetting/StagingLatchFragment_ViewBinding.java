/*
 * Binds StagingLatchFragment's latching image and turns a tap on it into a configuration write.
 * The tap flips configBean.stageBand in place, shows a wait message and sends the bean with a new
 * LatchResultHandler, which undoes the flip if the write fails. unbind clears the field and the
 * listener, and throws if called again.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.bean.ConfigerBean;

import api.NetRequest;

public class StagingLatchFragment_ViewBinding implements Unbinder {
  public StagingLatchFragment target;

  public View latchingView;

  public StagingLatchFragment_ViewBinding(final StagingLatchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_latching, "field 'ivLatching' and method 'onViewClicked'");
    target.ivLatching = Utils.castView(view, R.id.iv_latching, "field 'ivLatching'", ImageView.class);
    // Kept so unbind can detach the listener.
    latchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Toggle latching and send the updated configuration, once configBean has loaded
        ConfigerBean configBean = target.configBean;
        if (configBean == null) {
          return;
        }
        // 0 becomes 1; 1 or any other value becomes 0.
        if (configBean.stageBand == 0) {
          configBean.stageBand = 1;
        } else {
          configBean.stageBand = 0;
        }
        // The bean is the instance shared with the other pages, so the delay and temperature they
        // hold are written too, and those pages see the flip before the reply arrives.
        com.bosch.tt.us.bcc100.util.Utils.showWaitMess(target.mContext);
        // Sends the whole bean, not just the latch field.
        NetRequest.getInstance(target.mContext).setConfig(target.deviceEntry.getDevice_id(), target.configBean,
            target, target.new LatchResultHandler(target.mContext));
      }
    });
  }

  @Override
  public void unbind() {
    StagingLatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLatching = null;

    latchingView.setOnClickListener(null);
    latchingView = null;
  }
}
