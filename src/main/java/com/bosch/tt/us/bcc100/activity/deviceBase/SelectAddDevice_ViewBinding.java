/*
 * Binds the views of the SelectAddDevice screen into its fields and sends clicks on three of them
 * to its onViewClicked handler. The constructor finds each required view in the source hierarchy,
 * casts it into a target field, and adds a debouncing click listener where a handler is needed.
 * unbind reverses this by clearing the target's fields and removing the listeners. It may run only
 * once, because a second call throws.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

/**
 * 选择添加bcc100或lpp
 */
public class SelectAddDevice_ViewBinding implements Unbinder {
  /**
   * The bound screen, kept until unbind; null means the bindings were already cleared.
   */
  public SelectAddDevice target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  public View viewRlBcc100;

  public View viewRlLpp;

  public View viewIvHeadLeft;

  public SelectAddDevice_ViewBinding(final SelectAddDevice target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws, and the error message includes the
    // description string.
    view = Utils.findRequiredView(source, R.id.rl_bcc100, "field 'rlBcc100' and method 'onViewClicked'");
    target.rlBcc100 = Utils.castView(view, R.id.rl_bcc100, "field 'rlBcc100'", RelativeLayout.class);
    viewRlBcc100 = view;
    // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive right after one it
    // has already accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lpp, "field 'rlLpp' and method 'onViewClicked'");
    target.rlLpp = Utils.castView(view, R.id.rl_lpp, "field 'rlLpp'", RelativeLayout.class);
    viewRlLpp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
    viewIvHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These five views get no click handler, so unbind only nulls their fields.
    target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", AutoResizeTextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
    target.rlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'rlHeadContent'", RelativeLayout.class);
    target.ivAddBcc100 = Utils.findRequiredViewAsType(source, R.id.iv_add_bcc100, "field 'ivAddBcc100'", ImageView.class);
    target.ivAddLpp = Utils.findRequiredViewAsType(source, R.id.iv_add_lpp, "field 'ivAddLpp'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectAddDevice target = this.target;
    // A second unbind hits this check, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBcc100 = null;
    target.rlLpp = null;
    target.ivHeadLeft = null;
    target.tvHeadDesc = null;
    target.ivHeadRight = null;
    target.rlHeadContent = null;
    target.ivAddBcc100 = null;
    target.ivAddLpp = null;

    // Removing the listener drops the anonymous class, which holds a reference to the target.
    viewRlBcc100.setOnClickListener(null);
    viewRlBcc100 = null;
    viewRlLpp.setOnClickListener(null);
    viewRlLpp = null;
    viewIvHeadLeft.setOnClickListener(null);
    viewIvHeadLeft = null;
  }
}
