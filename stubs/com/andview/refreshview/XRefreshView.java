// Stand-in for XRefreshView (com.andview.refreshview.XRefreshView), which no registry here serves: a
// vertical layout around one scrolling child (from the layout). Pulling the child down past its top
// shows a header and, once released far enough, calls onRefresh; pulling up past its end calls
// onLoadMore. stopRefresh/stopLoadMore hide the header/footer again.
package com.andview.refreshview;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XRefreshView extends LinearLayout {

    /** Listener with empty defaults; override the calls you need. */
    public static class SimpleXRefreshListener {
        /**
         * Only this and onLoadMore are declared in this stub. The library's SimpleXRefreshListener
         * also has onRefresh(boolean isPullDown), onRelease and onHeaderMove, and this stub never
         * calls any of them.
         */
        public void onRefresh() {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }

    private static final int NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final TextView header;
    private final TextView footer;
    private View content;
    private SimpleXRefreshListener listener;

    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    private boolean moveForHorizontal = false;
    private boolean loadComplete = false;
    private boolean pullUpWhenLoadCompleted = true;
    private boolean hideFooterWhenComplete = true;
    private int pinnedTime = 0;
    private long lastRefreshTime = -1;

    private boolean refreshing;
    private boolean loading;
    private int pullMode = NONE;
    private float downX;
    private float downY;
    private final int touchSlop;
    private final int threshold;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        header = newBar(context);
        footer = newBar(context);
    }

    private static TextView newBar(Context context) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setVisibility(GONE);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
            content.setLayoutParams(lp);
        }
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    /** With true, sideways moves go to the child (e.g. rows that slide) and never start a pull. */
    public void setMoveForHorizontal(boolean enable) {
        moveForHorizontal = enable;
    }

    /** How long, in ms, the header stays after stopRefresh(). */
    public void setPinnedTime(int time) {
        pinnedTime = Math.max(0, time);
    }

    /** With true there is nothing more to load: pulling up no longer calls onLoadMore. */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        if (complete) {
            loading = false;
        }
        showFooterState();
    }

    /** Whether the child may still be pulled up (showing the footer) once loading is complete. */
    public void enablePullUpWhenLoadCompleted(boolean enable) {
        pullUpWhenLoadCompleted = enable;
    }

    public void setHideFooterWhenComplete(boolean hide) {
        hideFooterWhenComplete = hide;
        showFooterState();
    }

    public void stopRefresh() {
        if (!refreshing) {
            setBar(header, 0, null);
            return;
        }
        refreshing = false;
        lastRefreshTime = System.currentTimeMillis();
        if (pinnedTime > 0) {
            setBar(header, threshold, "Refresh complete");
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!refreshing && pullMode != PULL_DOWN) {
                        setBar(header, 0, null);
                    }
                }
            }, pinnedTime);
        } else {
            setBar(header, 0, null);
        }
    }

    public void stopLoadMore() {
        loading = false;
        showFooterState();
    }

    /** The time (ms since the epoch) shown as the last refresh in the header. */
    public void restoreLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    // ---- internals ----------------------------------------------------------------------------

    private void showFooterState() {
        if (loading) {
            setBar(footer, threshold, "Loading…");
        } else if (loadComplete && !hideFooterWhenComplete) {
            setBar(footer, threshold, "No more data");
        } else {
            setBar(footer, 0, null);
        }
    }

    private void setBar(TextView bar, int height, CharSequence text) {
        if (text != null) {
            bar.setText(text);
        }
        ViewGroup.LayoutParams lp = bar.getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            bar.setLayoutParams(lp);
        }
        bar.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    private String headerText(boolean release) {
        String text = release ? "Release to refresh" : "Pull down to refresh";
        if (lastRefreshTime > 0) {
            text += "\nLast refreshed " + DateUtils.getRelativeTimeSpanString(lastRefreshTime,
                    System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
        }
        return text;
    }

    private boolean canPullDown() {
        return pullRefreshEnable && !refreshing && !loading && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return pullLoadEnable && !refreshing && !loading && content != null && !content.canScrollVertically(1)
                && (!loadComplete || pullUpWhenLoadCompleted);
    }

    private boolean startPull(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || (moveForHorizontal && Math.abs(dx) > Math.abs(dy))) {
            return false;
        }
        if (dy > 0 && canPullDown()) {
            pullMode = PULL_DOWN;
        } else if (dy < 0 && canPullUp()) {
            pullMode = PULL_UP;
        }
        return pullMode != NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pullMode = NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return pullMode != NONE || startPull(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pullMode = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pullMode == NONE && !startPull(ev)) {
                    return true;
                }
                int distance = (int) (Math.abs(ev.getY() - downY) / 2);
                if (pullMode == PULL_DOWN) {
                    setBar(header, ev.getY() > downY ? distance : 0, headerText(distance >= threshold));
                } else {
                    setBar(footer, ev.getY() < downY ? distance : 0,
                            loadComplete ? "No more data" : distance >= threshold / 2 ? "Release to load more" : "Pull up to load more");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (pullMode == PULL_DOWN) {
                    if (released && header.getLayoutParams().height >= threshold) {
                        refreshing = true;
                        setBar(header, threshold, "Refreshing…");
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        setBar(header, 0, null);
                    }
                } else if (pullMode == PULL_UP) {
                    if (released && !loadComplete && footer.getLayoutParams().height >= threshold / 2) {
                        loading = true;
                        showFooterState();
                        if (listener != null) {
                            // isSilence is always false here because this stub has no silent or
                            // automatic loading. The library passes true when it loads more
                            // without a pull.
                            listener.onLoadMore(false);
                        }
                    } else {
                        showFooterState();
                    }
                }
                pullMode = NONE;
                return true;
            default:
                return true;
        }
    }
}
