/*
 * Binds the four views of the location screen into NewLocationActivity's fields, with no click
 * handlers. unbind nulls those fields and may be called only once.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class NewLocationActivity_ViewBinding implements Unbinder {
  public NewLocationActivity target;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here with the field named
   * in the description.
   */
  public NewLocationActivity_ViewBinding(NewLocationActivity target, View source) {
    this.target = target;

    target.mIvHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
    target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
    target.mIvHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'mIvHeadRight'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.new_location, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewLocationActivity target = this.target;
    // A repeated unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadLeft = null;
    target.mTvHeadDesc = null;
    target.mIvHeadRight = null;
    target.mViewPager = null;
  }
}
