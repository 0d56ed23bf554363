/*
 * Binds ModeActivity's views by id, wires both header views to ModeActivity.onClick, and undoes
 * all of it in unbind. The constructor looks up each required view in source, casts it to its
 * field type and assigns it into the target. The two clickable views are also kept here so unbind
 * can remove their listeners. unbind can run once only: it clears the stored target, nulls the
 * target's view fields and detaches both click listeners.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.view.ModeButtonOneView;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class ModeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public ModeActivity activity;

  /**
   * Kept only so unbind can remove the click listeners these views were given.
   */
  public View headLeftView;
  public View headRightView;

  public ModeActivity_ViewBinding(final ModeActivity target, View source) {
    activity = target;

    View iv_head_left;
    // The description names the field and method that need this view and appears in ButterKnife's
    // error if the id is not found.
    iv_head_left = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onClick'");
    target.mIvHeadLeft = Utils.castView(iv_head_left, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
    headLeftView = iv_head_left;
    // ButterKnife's debouncing listener forwards a click to ModeActivity.onClick with the clicked
    // view.
    iv_head_left.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
    View btn_head_right;
    btn_head_right = Utils.findRequiredView(source, R.id.btn_head_right, "field 'mBtnHeadRight' and method 'onClick'");
    target.mBtnHeadRight = Utils.castView(btn_head_right, R.id.btn_head_right, "field 'mBtnHeadRight'", Button.class);
    headRightView = btn_head_right;
    btn_head_right.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewModeStyleBtn = Utils.findRequiredViewAsType(source, R.id.view_mode_style_btn, "field 'mViewModeStyleBtn'", ModeButtonOneView.class);
    target.mVpMode = Utils.findRequiredViewAsType(source, R.id.vp_mode, "field 'mVpMode'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ModeActivity target = activity;
    // A second unbind throws, because the first one set activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mIvHeadLeft = null;
    target.mTvHeadDesc = null;
    target.mBtnHeadRight = null;
    target.mViewModeStyleBtn = null;
    target.mVpMode = null;

    // Removes the listeners that forward clicks to the target before dropping the view references.
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    headRightView.setOnClickListener(null);
    headRightView = null;
  }
}
