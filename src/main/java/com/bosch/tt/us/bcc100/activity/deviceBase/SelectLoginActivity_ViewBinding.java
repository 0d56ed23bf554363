/*
 * Sends clicks on the login and register text views of SelectLoginActivity to its onViewClicked
 * handler. The constructor assigns no fields on the activity and only keeps each view so that
 * unbind can remove its listener later. unbind clears the target and throws if it is called a
 * second time.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

/**
 * 选择登陆
 */
public class SelectLoginActivity_ViewBinding implements Unbinder {
  public SelectLoginActivity target;

  public View viewTvSelectLogin;

  public View viewTvSelectRegister;

  public SelectLoginActivity_ViewBinding(final SelectLoginActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method, since this view is not stored in any field of the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_select_login, "method 'onViewClicked'");
    viewTvSelectLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_register, "method 'onViewClicked'");
    viewTvSelectRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before removing the listeners makes any repeated unbind call fail at the
    // check above.
    this.target = null;

    viewTvSelectLogin.setOnClickListener(null);
    viewTvSelectLogin = null;
    viewTvSelectRegister.setOnClickListener(null);
    viewTvSelectRegister = null;
  }
}
