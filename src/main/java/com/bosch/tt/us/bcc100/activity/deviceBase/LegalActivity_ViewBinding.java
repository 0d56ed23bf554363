/*
 * Connects a LegalActivity to views in an inflated hierarchy. The constructor fills the activity's
 * six view fields by id, each with a type check. Three link views forward clicks through
 * debouncing listeners to onViewClicked. unbind nulls those fields, detaches the listeners and
 * throws if the bindings were already cleared.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class LegalActivity_ViewBinding implements Unbinder {
  /**
   * This is nulled by the first unbind, and that null is how a repeated unbind is detected.
   */
  public LegalActivity target;

  /**
   * These three references are kept only so that unbind can remove the listeners installed on the
   * link views.
   */
  public View linkView;

  public View linkTwoView;

  public View linkAdaView;

  public LegalActivity_ViewBinding(final LegalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has another type.
    target.mIvHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
    target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
    target.mIvHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'mIvHeadRight'", ImageView.class);
    target.mRlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'mRlHeadContent'", RelativeLayout.class);
    target.mWvLegalHtm = Utils.findRequiredViewAsType(source, R.id.wv_legal_htm, "field 'mWvLegalHtm'", WebView.class);
    // tv_link fills a field and also forwards clicks, so it is found once and then cast, instead
    // of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onViewClicked'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // There is no field for this view, so the description names only the handler method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_link_two, "method 'onViewClicked'");
    linkTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link_ada, "method 'onViewClicked'");
    linkAdaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LegalActivity target = this.target;
    // A second unbind throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadLeft = null;
    target.mTvHeadDesc = null;
    target.mIvHeadRight = null;
    target.mRlHeadContent = null;
    target.mWvLegalHtm = null;
    target.tvLink = null;

    // The listeners capture target. Detaching them keeps the views from holding the activity after
    // unbind.
    linkView.setOnClickListener(null);
    linkView = null;
    linkTwoView.setOnClickListener(null);
    linkTwoView = null;
    linkAdaView.setOnClickListener(null);
    linkAdaView = null;
  }
}
