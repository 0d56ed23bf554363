/*
 * Holds the icon and title of one entry, either passed in directly or loaded from resource ids
 * through the Context's Resources.
 */
package com.bosch.tt.us.bcc100.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ActionItemRight {
  public Drawable mDrawable;
  public CharSequence mTitle;

  public ActionItemRight(Drawable mDrawable, CharSequence mTitle) {
    this.mDrawable = mDrawable;
    this.mTitle = mTitle;
  }

  public Drawable getDrawable() {
    return mDrawable;
  }

  public CharSequence getTitle() {
    return mTitle;
  }

  public void setDrawable(Drawable mDrawable) {
    this.mDrawable = mDrawable;
  }

  public void setTitle(CharSequence mTitle) {
    this.mTitle = mTitle;
  }

  /**
   * Both ids must exist in the app's resources; otherwise Resources throws NotFoundException
   * before the item is built.
   */
  public ActionItemRight(Context context, int strId, int iconId) {
    mTitle = context.getResources().getText(strId);
    mDrawable = context.getResources().getDrawable(iconId);
  }

  public ActionItemRight(Context context, CharSequence title, int iconId) {
    this.mTitle = title;
    this.mDrawable = context.getResources().getDrawable(iconId);
  }
}
