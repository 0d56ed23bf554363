// Stand-in for sdlv's com.yydcdut.sdlv.SlideAndDragListView, which no registry here serves: a
// ListView whose rows slide sideways to show the buttons of its Menu. A tap on a button calls the
// OnMenuItemClickListener; its return value 1 or 2 slides the row back, 0 leaves it open.
package com.yydcdut.sdlv;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Rows here only slide sideways to show menus and can be long-clicked; sdlv also lets a row be
 * dragged to a new place in the list, which this stub cannot do.
 */
public class SlideAndDragListView extends ListView {

    public interface OnListItemClickListener {
        void onListItemClick(View v, int position);
    }

    public interface OnListItemLongClickListener {
        void onListItemLongClick(View view, int position);
    }

    public interface OnMenuItemClickListener {
        /** Returns 0 to leave the row open, 1 or 2 to slide it back. */
        int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction);
    }

    private static final int DIRECTION_LEFT = 1;
    private static final int DIRECTION_RIGHT = -1;

    private Menu menu;
    private OnListItemClickListener onListItemClickListener;
    private OnListItemLongClickListener onListItemLongClickListener;
    private OnMenuItemClickListener onMenuItemClickListener;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private RowLayout touchRow;
    private RowLayout openRow;
    private int openPosition = INVALID_POSITION;
    private float openTranslation;
    private boolean sliding;
    private boolean swallowGesture;

    public SlideAndDragListView(Context context) {
        this(context, null);
    }

    public SlideAndDragListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SlideAndDragListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Only one menu is held, and every row gets it whatever its view type; sdlv can take several
     * menus and match each row's adapter view type to a menu's menuViewType.
     */
    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    public void setOnListItemClickListener(OnListItemClickListener listener) {
        onListItemClickListener = listener;
        super.setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onListItemClickListener != null) {
                    onListItemClickListener.onListItemClick(view, position - getHeaderViewsCount());
                }
            }
        });
    }

    public void setOnListItemLongClickListener(OnListItemLongClickListener listener) {
        onListItemLongClickListener = listener;
        super.setOnItemLongClickListener(listener == null ? null : new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (onListItemLongClickListener != null) {
                    onListItemLongClickListener.onListItemLongClick(view, position - getHeaderViewsCount());
                }
                return true;
            }
        });
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    /** Slides the open row, if any, back shut. */
    public void closeSlidedItem() {
        if (openRow != null) {
            openRow.slideTo(0, true);
        }
        openRow = null;
        openPosition = INVALID_POSITION;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openRow = null;
        openPosition = INVALID_POSITION;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    // ---- touch --------------------------------------------------------------------------------

    private RowLayout rowAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RowLayout && y >= child.getTop() && y < child.getBottom()) {
                return (RowLayout) child;
            }
        }
        return null;
    }

    private boolean startSlideIfHorizontal(MotionEvent ev) {
        if (sliding || touchRow == null || menu == null || menu.items.isEmpty()) {
            return sliding;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            sliding = true;
            startTranslation = touchRow.content.getTranslationX() - dx;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return sliding;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                sliding = false;
                swallowGesture = false;
                touchRow = rowAt(downX, downY);
                if (openRow != null && (touchRow != openRow || touchRow.contentContains(downX))) {
                    // A touch outside the open row's buttons only closes it.
                    closeSlidedItem();
                    swallowGesture = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startSlideIfHorizontal(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (swallowGesture) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                swallowGesture = false;
            }
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            touchRow = rowAt(downX, downY);
            sliding = false;
        }
        if (!sliding && action == MotionEvent.ACTION_MOVE && startSlideIfHorizontal(ev)) {
            // The list stops treating this gesture as a tap or a scroll.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (sliding) {
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    touchRow.slideTo(startTranslation + ev.getX() - downX, false);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    sliding = false;
                    float t = touchRow.content.getTranslationX();
                    float target = 0;
                    if (t < 0 && -t > touchRow.rightWidth / 2f) {
                        target = -touchRow.rightWidth;
                    } else if (t > 0 && t > touchRow.leftWidth / 2f) {
                        target = touchRow.leftWidth;
                    }
                    touchRow.slideTo(target, true);
                    if (target != 0) {
                        openRow = touchRow;
                        openPosition = touchRow.position;
                        openTranslation = target;
                    } else if (openRow == touchRow) {
                        openRow = null;
                        openPosition = INVALID_POSITION;
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    // ---- rows ---------------------------------------------------------------------------------

    private void onMenuButtonClick(RowLayout row, View button, int buttonPosition, int direction) {
        int result = 0;
        if (onMenuItemClickListener != null) {
            result = onMenuItemClickListener.onMenuItemClick(button, row.position - getHeaderViewsCount(),
                    buttonPosition, direction);
        }
        // Result 2 only closes the row here, the same as 1; in sdlv, 2 also removes the row from
        // view with a bottom-to-top delete animation.
        if (result != 0 && openRow == row) {
            closeSlidedItem();
        }
    }

    /** One row: the menus on both sides under the adapter's view, which slides to show them. */
    private final class RowLayout extends FrameLayout {
        final LinearLayout leftMenu;
        final LinearLayout rightMenu;
        View content;
        int position;
        int leftWidth;
        int rightWidth;

        RowLayout(Context context) {
            super(context);
            leftMenu = buildMenu(context, DIRECTION_LEFT, Gravity.START);
            rightMenu = buildMenu(context, DIRECTION_RIGHT, Gravity.END);
        }

        private LinearLayout buildMenu(Context context, final int direction, int gravity) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            int total = 0;
            List<MenuItem> items = menu == null ? java.util.Collections.<MenuItem>emptyList() : menu.itemsFor(direction);
            for (int i = 0; i < items.size(); i++) {
                MenuItem item = items.get(i);
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                if (item.text != null) {
                    button.setText(item.text);
                }
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize);
                button.setTextColor(item.textColor);
                if (item.icon != null) {
                    button.setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null);
                }
                if (item.background != null) {
                    button.setBackground(item.background.getConstantState() != null
                            ? item.background.getConstantState().newDrawable() : item.background);
                }
                final int buttonPosition = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuButtonClick(RowLayout.this, v, buttonPosition, direction);
                    }
                });
                layout.addView(button, new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
                total += item.width;
            }
            if (direction == DIRECTION_LEFT) {
                leftWidth = total;
            } else {
                rightWidth = total;
            }
            layout.setVisibility(INVISIBLE);
            addView(layout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
            return layout;
        }

        void setContent(View view) {
            if (content == view) {
                return;
            }
            if (content != null) {
                removeView(content);
            }
            content = view;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }

        boolean contentContains(float listX) {
            float x = listX - getLeft();
            return content == null || (x >= content.getLeft() + content.getTranslationX()
                    && x < content.getRight() + content.getTranslationX());
        }

        void slideTo(float translation, boolean animate) {
            translation = Math.max(-rightWidth, Math.min(leftWidth, translation));
            if (content == null) {
                return;
            }
            leftMenu.setVisibility(translation > 0 || (animate && content.getTranslationX() > 0) ? VISIBLE : INVISIBLE);
            rightMenu.setVisibility(translation < 0 || (animate && content.getTranslationX() < 0) ? VISIBLE : INVISIBLE);
            if (animate) {
                final float end = translation;
                content.animate().translationX(end).setDuration(200).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        leftMenu.setVisibility(end > 0 ? VISIBLE : INVISIBLE);
                        rightMenu.setVisibility(end < 0 ? VISIBLE : INVISIBLE);
                    }
                }).start();
            } else {
                content.animate().cancel();
                content.setTranslationX(translation);
            }
        }
    }

    /** Wraps each row of the caller's adapter in a RowLayout. */
    private final class MenuAdapter implements ListAdapter {
        final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowLayout row = convertView instanceof RowLayout ? (RowLayout) convertView : new RowLayout(getContext());
            row.setContent(inner.getView(position, row.content, row));
            row.position = position + getHeaderViewsCount();
            if (openRow == row && openPosition != row.position) {
                openRow = null;
            }
            if (openPosition == row.position) {
                openRow = row;
                row.slideTo(openTranslation, false);
            } else {
                row.slideTo(0, false);
            }
            return row;
        }

        @Override public boolean areAllItemsEnabled() { return inner.areAllItemsEnabled(); }
        @Override public boolean isEnabled(int position) { return inner.isEnabled(position); }
        @Override public void registerDataSetObserver(DataSetObserver observer) { inner.registerDataSetObserver(observer); }
        @Override public void unregisterDataSetObserver(DataSetObserver observer) { inner.unregisterDataSetObserver(observer); }
        @Override public int getCount() { return inner.getCount(); }
        @Override public Object getItem(int position) { return inner.getItem(position); }
        @Override public long getItemId(int position) { return inner.getItemId(position); }
        @Override public boolean hasStableIds() { return inner.hasStableIds(); }
        @Override public int getItemViewType(int position) { return inner.getItemViewType(position); }
        @Override public int getViewTypeCount() { return inner.getViewTypeCount(); }
        @Override public boolean isEmpty() { return inner.isEmpty(); }
    }
}
