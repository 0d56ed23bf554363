/*
 * Fills NewLppScheduleActivity's header, list, refresh view, btn_init_next and three layout or
 * image views from source, and btn_init_next is the only view with a click listener. unbind() may
 * run once: it nulls the nine target fields and detaches that single listener.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.newSchedule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;
import com.yydcdut.sdlv.SlideAndDragListView;

public class NewLppScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind(), which clears it so that a second call throws.
   */
  public NewLppScheduleActivity target;

  /**
   * The btn_init_next view, kept so unbind() can remove its listener after target.btnInitNext is
   * nulled.
   */
  public View viewInitNext;

  public NewLppScheduleActivity_ViewBinding(final NewLppScheduleActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIvHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
    target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.programming_mode_listview, "field 'mListView'", SlideAndDragListView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.programming_mode_xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    // The description names field and method for the exception thrown when btn_init_next is
    // missing or not a Button.
    view = Utils.findRequiredView(source, R.id.btn_init_next, "field 'btnInitNext' and method 'onViewClicked'");
    target.btnInitNext = Utils.castView(view, R.id.btn_init_next, "field 'btnInitNext'", Button.class);
    viewInitNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The only clickable view here calls the no-argument onViewClicked, since there is no
        // other source to tell apart.
        target.onViewClicked();
      }
    });
    // These three views get no listener. If one of them is missing, the exception is thrown after
    // the button's listener is already attached.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rlScheduleNone = Utils.findRequiredViewAsType(source, R.id.rl_schedule_none, "field 'rlScheduleNone'", RelativeLayout.class);
    target.ivSelNoneSchedule = Utils.findRequiredViewAsType(source, R.id.iv_sel_none_schedule, "field 'ivSelNoneSchedule'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewLppScheduleActivity target = this.target;
    // A second call throws IllegalStateException, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadLeft = null;
    target.mTvHeadDesc = null;
    target.ivHeadRight = null;
    target.mListView = null;
    target.xRefreshView = null;
    target.btnInitNext = null;
    target.rlRoot = null;
    target.rlScheduleNone = null;
    target.ivSelNoneSchedule = null;

    // Removing the listener drops the captured reference to target held by the button, and nulling
    // the field drops this binding's own reference.
    viewInitNext.setOnClickListener(null);
    viewInitNext = null;
  }
}
