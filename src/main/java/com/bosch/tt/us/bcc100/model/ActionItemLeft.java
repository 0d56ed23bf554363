/*
 * Holds one menu entry's icon, title, name and an unread-message flag. Constructors either take
 * the values directly or load the title and icon from resource ids through the given Context.
 */
package com.bosch.tt.us.bcc100.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ActionItemLeft {
  public Drawable mDrawable;
  public CharSequence mTitle;
  public String mName;
  /**
   * False until setHasMessage is called; no constructor sets it.
   */
  public boolean isHasMessage;

  public ActionItemLeft(Drawable mDrawable, CharSequence mTitle) {
    this.mDrawable = mDrawable;
    this.mTitle = mTitle;
  }

  public Drawable getDrawable() {
    return mDrawable;
  }

  public String getName() {
    return mName;
  }

  public CharSequence getTitle() {
    return mTitle;
  }

  public boolean isHasMessage() {
    return isHasMessage;
  }

  public void setDrawable(Drawable mDrawable) {
    this.mDrawable = mDrawable;
  }

  public void setHasMessage(boolean isHasMessage) {
    this.isHasMessage = isHasMessage;
  }

  public void setName(String mName) {
    this.mName = mName;
  }

  public void setTitle(CharSequence mTitle) {
    this.mTitle = mTitle;
  }

  public ActionItemLeft(Context context, int strId, int iconId) {
    mTitle = context.getResources().getText(strId);
    mDrawable = context.getResources().getDrawable(iconId);
  }

  /**
   * Only the name is set here: the title and drawable stay null and context is not used.
   */
  public ActionItemLeft(Context context, String name) {
    this.mName = name;
  }

  public ActionItemLeft(Context context, CharSequence title, int iconId) {
    this.mTitle = title;
    this.mDrawable = context.getResources().getDrawable(iconId);
  }
}
