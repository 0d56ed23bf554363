// Stand-in for sdlv's com.yydcdut.sdlv.Menu, which no registry here serves: the buttons that a row
// of a SlideAndDragListView shows when it is slid open.
package com.yydcdut.sdlv;

import java.util.ArrayList;
import java.util.List;

public class Menu {

    final boolean wannaOver;
    final boolean wannaTransparent;
    /**
     * Never read here; sdlv picks a row's menu by matching this to its adapter view type.
     */
    final int menuViewType;
    final List<MenuItem> items = new ArrayList<>();

    public Menu(boolean wannaOver, boolean wannaTransparent, int menuViewType) {
        this.wannaOver = wannaOver;
        this.wannaTransparent = wannaTransparent;
        this.menuViewType = menuViewType;
    }

    public void addItem(MenuItem item) {
        items.add(item);
    }

    /** The items on one side, in the order they were added. */
    List<MenuItem> itemsFor(int direction) {
        List<MenuItem> side = new ArrayList<>();
        for (MenuItem item : items) {
            if (item.direction == direction) {
                side.add(item);
            }
        }
        return side;
    }
}
