/*
 * Binds WebUrlActivity's header icon, title, right button and WebView from source into the
 * activity's public fields. It routes clicks on the header icon to onViewClicked through a
 * debouncing listener. unbind is meant to follow the constructor exactly once: it clears the
 * fields and the listener, and it throws on a second call.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class WebUrlActivity_ViewBinding implements Unbinder {
  public WebUrlActivity target;

  /**
   * Kept only so that unbind can detach the click listener, which captures target.
   */
  public View viewHeadLeft;

  public WebUrlActivity_ViewBinding(final WebUrlActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is absent from source; castView then throws if the
    // view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'ivHeadLeft' and method 'onViewClicked'");
    target.ivHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", AutoResizeTextView.class);
    target.btnHeadRight = Utils.findRequiredViewAsType(source, R.id.btn_head_right, "field 'btnHeadRight'", Button.class);
    target.web_url = Utils.findRequiredViewAsType(source, R.id.web_url, "field 'web_url'", WebView.class);
  }

  @Override
  public void unbind() {
    WebUrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeated unbind fail the check
    // above.
    this.target = null;

    target.ivHeadLeft = null;
    target.tvHeadDesc = null;
    target.btnHeadRight = null;
    target.web_url = null;

    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
  }
}
