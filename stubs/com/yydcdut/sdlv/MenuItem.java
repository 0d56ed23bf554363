// Stand-in for sdlv's com.yydcdut.sdlv.MenuItem, which no registry here serves: one menu button.
// direction 1 puts it on the left (shown by sliding the row right), -1 on the right (sliding left).
package com.yydcdut.sdlv;

import android.graphics.drawable.Drawable;

public class MenuItem {

    public final int width;
    public final String text;
    public final int textSize;
    public final int textColor;
    public final Drawable icon;
    public final Drawable background;
    public final int direction;

    /**
     * Built directly here; sdlv makes items through MenuItem.Builder.
     */
    public MenuItem(int width, String text, int textSize, int textColor, Drawable icon, Drawable background,
                    int direction) {
        this.width = width;
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
        this.icon = icon;
        this.background = background;
        this.direction = direction;
    }
}
