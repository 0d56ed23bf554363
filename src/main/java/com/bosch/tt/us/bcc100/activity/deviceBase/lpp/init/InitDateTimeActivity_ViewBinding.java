/*
 * Binds the views of an InitDateTimeActivity layout to that activity's fields and click handlers,
 * then clears them again. The constructor looks up each required view by id under the source view,
 * stores it in the target's field, and wires debounced listeners for the head-left image and the
 * next button. Those two clickable views are also kept here so unbind can detach their listeners.
 * Unbind can run only once per binding; a second call throws.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class InitDateTimeActivity_ViewBinding implements Unbinder {
  public InitDateTimeActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  public View headLeftView;

  public View initNextView;

  public InitDateTimeActivity_ViewBinding(final InitDateTimeActivity target, View source) {
    this.target = target;

    View view2;
    // The description string names the field and method, and is used in the exception raised if
    // the id is not found under source.
    view2 = Utils.findRequiredView(source, R.id.iv_head_left, "field 'ivHeadLeft' and method 'onImageViewClicked'");
    target.ivHeadLeft = Utils.castView(view2, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
    headLeftView = view2;
    // Debouncing collapses rapid repeated taps into one call to onImageViewClicked.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageViewClicked();
      }
    });

    target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", AutoResizeTextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
    target.rlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'rlHeadContent'", RelativeLayout.class);
    target.flSetup = Utils.findRequiredViewAsType(source, R.id.fl_setup, "field 'flSetup'", FrameLayout.class);

    View view3;
    view3 = Utils.findRequiredView(source, R.id.btn_init_next, "field 'mBtnInitNext' and method 'onViewClicked'");
    target.mBtnInitNext = Utils.castView(view3, R.id.btn_init_next, "field 'mBtnInitNext'", Button.class);
    initNextView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InitDateTimeActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently
    // succeeding.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadLeft = null;
    target.tvHeadDesc = null;
    target.ivHeadRight = null;
    target.rlHeadContent = null;
    target.flSetup = null;
    target.mBtnInitNext = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;
    initNextView.setOnClickListener(null);
    initNextView = null;
  }
}
