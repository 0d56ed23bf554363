/*
 * Binds LppWifiActivity's header, Wi-Fi name label and next label into the activity's fields. It
 * attaches debounced click listeners to the back icon and the next label, and both call
 * onViewClicked(View), which tells them apart by id. Both clickable views are also kept in this
 * object, so unbind can detach their listeners after nulling the activity fields. The constructor
 * needs the inflated layout, and unbind may run only once.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.wifi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class LppWifiActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is nulled on unbind, and a later unbind call then throws.
   */
  public LppWifiActivity target;

  public View viewHeadLeft;

  /**
   * Stored separately for the same reason as viewHeadLeft: unbind detaches its listener after
   * target's field has been nulled.
   */
  public View viewBrirotecNext;

  public LppWifiActivity_ViewBinding(final LppWifiActivity target, View source) {
    this.target = target;

    View view;
    // Both the field and the click method depend on this view, so a missing id fails here with
    // that description.
    view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onViewClicked'");
    target.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed through, because the activity's switch needs its id.
        target.onViewClicked(v);
      }
    });
    target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
    target.mBtnHeadRight = Utils.findRequiredViewAsType(source, R.id.btn_head_right, "field 'mBtnHeadRight'", Button.class);
    target.mTvBrirotecWifiName = Utils.findRequiredViewAsType(source, R.id.tv_brirotec_wifi_name, "field 'mTvBrirotecWifiName'", TextView.class);
    // The local view is reused; the previous view is already saved in viewHeadLeft, so overwriting
    // it loses nothing.
    view = Utils.findRequiredView(source, R.id.tv_brirotec_next, "field 'mTvBrirotecNext' and method 'onViewClicked'");
    target.mTvBrirotecNext = Utils.castView(view, R.id.tv_brirotec_next, "field 'mTvBrirotecNext'", TextView.class);
    viewBrirotecNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LppWifiActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadLeft = null;
    target.mTvHeadDesc = null;
    target.mBtnHeadRight = null;
    target.mTvBrirotecWifiName = null;
    target.mTvBrirotecNext = null;

    // Both listeners are removed so neither clickable view keeps a reference to the activity.
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewBrirotecNext.setOnClickListener(null);
    viewBrirotecNext = null;
  }
}
