// Stand-in for the WheelView of the app's android-wheel copy (used with app.wheel.*), which no
// registry here serves: a vertical wheel showing visibleItems rows of its adapter around the current
// item. Dragging moves it a row at a time (onChanged for each change, onScrollingStarted/Finished
// around the drag); on release it settles on the nearest row. With setCyclic(true) it wraps around.
package com.bosch.tt.us.bcc100.view.EnMonthWheelView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.wheel.AbstractWheelTextAdapter;
import app.wheel.OnWheelChangedListener;
import app.wheel.OnWheelScrollListener;

public class WheelView extends ViewGroup {

    private AbstractWheelTextAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    /** Rows on screen, first index first; recycled views are handed back to the adapter. */
    private final List<View> recycled = new ArrayList<>();
    private int firstIndex;
    private int itemHeight;
    private int offset;
    private float lastY;
    private float downY;
    private boolean scrolling;
    private ValueAnimator settleAnimator;
    private final int touchSlop;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild();
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        rebuild();
        requestLayout();
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        adapter = viewAdapter;
        removeAllViews();
        recycled.clear();
        offset = 0;
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        rebuild();
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
        rebuild();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    // ---- rows ---------------------------------------------------------------------------------

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Shows the rows from half a screen above the current item to half a screen below, plus one. */
    private void rebuild() {
        for (int i = 0; i < getChildCount(); i++) {
            recycled.add(getChildAt(i));
        }
        removeAllViewsInLayout();
        int count = count();
        if (count == 0) {
            requestLayout();
            return;
        }
        int half = visibleItems / 2 + 1;
        firstIndex = currentItem - half;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            int index = i;
            if (cyclic) {
                index = ((i % count) + count) % count;
            }
            View cached = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
            View view = index >= 0 && index < count ? adapter.getItem(index, cached, this) : null;
            if (view == null) {
                view = new View(getContext());
            }
            addViewInLayout(view, -1, view.getLayoutParams() != null ? view.getLayoutParams()
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT), true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(),
                LayoutParams.MATCH_PARENT);
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        itemHeight = maxHeight > 0 ? maxHeight : (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
        }
        int width = maxWidth + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int centerTop = (getHeight() - itemHeight) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            int index = firstIndex + i;
            int top = centerTop + (index - currentItem) * itemHeight + offset;
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + itemHeight);
        }
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        // A row's worth of movement makes the neighbouring row current.
        while (itemHeight > 0 && Math.abs(offset) >= itemHeight) {
            int step = offset > 0 ? -1 : 1;
            int next = currentItem + step;
            if (!cyclic && (next < 0 || next >= count())) {
                offset = 0;
                break;
            }
            offset += step * itemHeight;
            setCurrentItem(next);
        }
        requestLayout();
    }

    private void finishScrolling() {
        if (offset == 0 || itemHeight == 0) {
            endScrolling();
            return;
        }
        int target = 0;
        if (Math.abs(offset) > itemHeight / 2) {
            int next = currentItem + (offset > 0 ? -1 : 1);
            if (cyclic || (next >= 0 && next < count())) {
                target = offset > 0 ? itemHeight : -itemHeight;
            }
        }
        final ValueAnimator anim = ValueAnimator.ofInt(offset, target);
        anim.setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (settleAnimator == anim) {
                    setOffset((Integer) animation.getAnimatedValue());
                }
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (settleAnimator == anim) {
                    settleAnimator = null;
                    setOffset(0);
                    endScrolling();
                }
            }
        });
        settleAnimator = anim;
        anim.start();
    }

    private void endScrolling() {
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - downY) > touchSlop) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                if (settleAnimator != null) {
                    ValueAnimator running = settleAnimator;
                    settleAnimator = null;
                    running.cancel();
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling && Math.abs(event.getY() - downY) > touchSlop) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingStarted(this);
                    }
                }
                if (scrolling) {
                    setOffset(offset + (int) (event.getY() - lastY));
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    // On release this stub only settles onto the nearest row. android-wheel also
                    // flings, so the wheel keeps turning with the release velocity before it
                    // settles.
                    finishScrolling();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && itemHeight > 0) {
                    // A tap on a row above or below the centre moves to that row.
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    if (steps != 0) {
                        setCurrentItem(currentItem + steps);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
