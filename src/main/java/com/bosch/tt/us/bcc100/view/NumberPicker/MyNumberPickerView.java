/*
 * Turns touch drags, flings and programmatic scrolls into a fractional wheel position measured in
 * rows, and draws the rows around it. A drag changes position directly. On release the
 * OverScroller runs a fling or snap in pixels (position × row height), and computeScroll converts
 * each frame back to rows. While the wheel moves, reportInScrolling tells the in-scrolling
 * listener each new centre row. When it stops, settle rounds to a whole row and reports against
 * the value captured when the movement began. The fields moving, scrollAnimator and
 * velocityTracker together decide what currently drives position.
 */
package com.bosch.tt.us.bcc100.view.NumberPicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

/**
 * The app's set-point wheel: a vertical list of displayed values that the user drags or flings,
 * the centre row being the selected value. Values run from getMinValue() up, one per displayed
 * string, so getDisplayedValues()[getValue() - getMinValue()] is the selected text.
 *
 * Two listeners: the ScrollListener hears the value once the wheel has come to rest on a
 * different row (after a drag, a fling or scrollToIndex); the NumberPickerListener hears every
 * change of the centre row while the wheel is still moving. setValue changes the value silently.
 */
public class MyNumberPickerView extends View {

    /** Told the value once the wheel has settled on it. */
    public interface ScrollListener {
        void onValueChange(MyNumberPickerView picker, int oldVal, int newVal);
    }

    /** Told each time another row reaches the centre while the wheel moves. */
    public interface NumberPickerListener {
        void onValueChange(MyNumberPickerView picker, int oldVal, int newVal);
    }

    /** Rows shown at once, the selected one in the middle. */
    public static final int SHOWN_COUNT = 5;
    /**
     * Length of the scrollToIndex animation in milliseconds.
     */
    public static final int SCROLL_TO_DURATION = 300;

    /**
     * refreshDisplayedValues turns null into an empty array; getCount still guards against null.
     */
    public String[] displayedValues = new String[0];
    public int minValue = 0;
    /**
     * The wheel position in rows from the first value; a whole number when at rest. With wrapping
     * it may run past either end and is folded back when read.
     */
    public float position;
    public boolean wrapSelectorWheel = true;
    public int selectedTextColor = Color.BLACK;
    public int normalTextColor = Color.GRAY;

    public ScrollListener onValueChangedListener;
    public NumberPickerListener onValueChangeListenerInScrolling;

    /**
     * Shared by all rows; onDraw sets its colour and size again for each row before drawing it.
     */
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float selectedTextSize;
    public float normalTextSize;
    /**
     * Runs flings and snaps in pixel units, where y = position × item height.
     */
    public OverScroller scroller;
    /**
     * Non-null only from ACTION_DOWN until release or cancel; computeScroll treats a non-null
     * tracker as a finger still on the wheel and leaves position alone.
     */
    public VelocityTracker velocityTracker;
    public ValueAnimator scrollAnimator;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;
    public float lastTouchY;
    /** The value when the current movement began, reported as oldVal once it settles. */
    public int valueBeforeMove;
    /** The centre row last reported to the in-scrolling listener. */
    public int lastCenterValue;
    /**
     * True from touch-down or scrollToIndex until settle or stopMoving. computeScroll does nothing
     * while it is false, and ACTION_DOWN keeps the earlier valueBeforeMove while it is still true.
     */
    public boolean moving;

    public MyNumberPickerView(Context context) {
        this(context, null);
    }

    public MyNumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // The 22sp and 16sp text sizes become pixels for the current display density.
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
                getResources().getDisplayMetrics());
        normalTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCount() {
        return displayedValues == null ? 0 : displayedValues.length;
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getValue() {
        // Adding minValue turns the folded row index into a value: with minValue 60 and position
        // 3, the value is 63.
        return minValue + indexAt(position);
    }

    /**
     * Moves to value at once, without telling the listeners. Values outside the range are
     * clamped.
     */
    public void setValue(int value) {
        // Cancelling first keeps a running fling or animation from overwriting the new position;
        // nothing is reported because settle is never reached.
        stopMoving();
        position = clampIndex(value - minValue);
        invalidate();
    }

    /**
     * Replaces the rows. The value keeps its index when the new list is long enough, otherwise it
     * becomes the last row.
     */
    public void refreshDisplayedValues(String[] values) {
        stopMoving();
        // The index is read against the old list before it is replaced; for example, index 7 with
        // a new list of 5 rows becomes 4.
        int index = indexAt(position);
        displayedValues = values == null ? new String[0] : values;
        position = clampIndex(index);
        invalidate();
    }

    /**
     * Rolls the wheel to the row at index (counted from the first value) and tells the
     * ScrollListener when it arrives on a different value. An index outside the rows is clamped.
     */
    public void scrollToIndex(int index) {
        if (getCount() == 0) {
            return;
        }
        stopMoving();
        int target = clampIndex(index);
        int current = indexAt(position);
        if (target == current) {
            return;
        }
        // Both baselines are set here because no touch-down began this movement.
        valueBeforeMove = minValue + current;
        lastCenterValue = valueBeforeMove;
        moving = true;
        // Animates straight between the two indices, so even with wrapping it passes every row in
        // between rather than going round the end.
        scrollAnimator = ValueAnimator.ofFloat(current, target);
        scrollAnimator.setDuration(SCROLL_TO_DURATION);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (Float) animation.getAnimatedValue();
                reportInScrolling();
                invalidate();
            }
        });
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled animator still ends. stopMoving and ACTION_DOWN clear scrollAnimator
                // before cancelling, so only the animator still in charge settles.
                if (scrollAnimator == animation) {
                    scrollAnimator = null;
                    settle();
                }
            }
        });
        scrollAnimator.start();
    }

    /**
     * The friction of a fling; ViewConfiguration.getScrollFriction() is the platform default.
     */
    public void setFriction(float friction) {
        scroller.setFriction(friction);
    }

    public void setWrapSelectorWheel(boolean wrap) {
        wrapSelectorWheel = wrap;
        // Refolding keeps position in range when wrapping is switched off after the wheel ran past
        // an end.
        position = clampIndex(indexAt(position));
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setOnValueChangedListener(ScrollListener listener) {
        onValueChangedListener = listener;
    }

    public void setOnValueChangeListenerInScrolling(NumberPickerListener listener) {
        onValueChangeListenerInScrolling = listener;
    }

    /** Folds a wheel position to the index of the row nearest the centre. */
    public int indexAt(float pos) {
        int count = getCount();
        if (count == 0) {
            return 0;
        }
        // Example with 5 rows: position -1.4 rounds to -1 and folds to 4, and 6.6 rounds to 7 and
        // folds to 2. Without wrapping, the clamp below pins such values to 0 or 4.
        int index = Math.round(pos);
        if (wrapSelectorWheel) {
            index = ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    public int clampIndex(int index) {
        // With no rows the upper bound is 0, so every index becomes 0.
        return Math.max(0, Math.min(Math.max(getCount() - 1, 0), index));
    }

    public float getItemHeight() {
        // Before layout the height is 0, so twice the selected text size is used, the same row
        // height onMeasure asks for.
        return getHeight() > 0 ? getHeight() / (float) SHOWN_COUNT : selectedTextSize * 2;
    }

    public void stopMoving() {
        if (scrollAnimator != null) {
            ValueAnimator animator = scrollAnimator;
            // Cleared before cancel so the end listener in scrollToIndex sees a different animator
            // and does not settle.
            scrollAnimator = null;
            animator.cancel();
        }
        scroller.forceFinished(true);
        moving = false;
    }

    public void reportInScrolling() {
        int value = getValue();
        // lastCenterValue is updated even without a listener, so a listener added mid-movement
        // gets correct old values.
        if (value != lastCenterValue) {
            int old = lastCenterValue;
            lastCenterValue = value;
            if (onValueChangeListenerInScrolling != null) {
                onValueChangeListenerInScrolling.onValueChange(this, old, value);
            }
        }
    }

    /** Puts the wheel on its nearest row and reports the value if it changed. */
    public void settle() {
        moving = false;
        // Rounds and folds to a whole row in range; a wrapped position that ran to 12 on 5 rows
        // becomes 2.
        position = indexAt(position);
        invalidate();
        int value = getValue();
        // A movement that ends on its starting value, such as dragging away and back, reports
        // nothing.
        if (value != valueBeforeMove && onValueChangedListener != null) {
            onValueChangedListener.onValueChange(this, valueBeforeMove, value);
        }
    }

    /** Lets the scroller bring the wheel to rest on the row nearest its position. */
    public void snap() {
        float itemHeight = getItemHeight();
        // Compared in whole pixels: with 80px rows and position 2.4, startY is 192 and endY 160,
        // so the scroller moves 32px up. A gap under half a pixel settles at once, which also ends
        // computeScroll's snap loop.
        int startY = Math.round(position * itemHeight);
        int endY = Math.round(Math.round(position) * itemHeight);
        if (startY == endY) {
            settle();
            return;
        }
        scroller.startScroll(0, startY, 0, endY - startY);
        postInvalidateOnAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled or empty wheel pass touches on to its parent.
        if (!isEnabled() || getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch that catches a fling still in flight keeps the value from before that
                // fling, so the final report covers the whole chain of gestures.
                if (!moving) {
                    valueBeforeMove = getValue();
                    lastCenterValue = valueBeforeMove;
                }
                if (scrollAnimator != null) {
                    ValueAnimator animator = scrollAnimator;
                    scrollAnimator = null;
                    animator.cancel();
                }
                scroller.forceFinished(true);
                moving = true;
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Stops scrolling parents from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // Dragging the finger down (positive dy) lowers position, bringing earlier rows to
                // the centre; one row height of travel moves exactly one row.
                position -= dy / getItemHeight();
                if (!wrapSelectorWheel) {
                    position = Math.max(0, Math.min(getCount() - 1, position));
                }
                reportInScrolling();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Pixels per second, capped at the platform maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                float itemHeight = getItemHeight();
                if (Math.abs(velocity) > minFlingVelocity) {
                    // With wrapping the bounds are half the int range either way, so the fling is
                    // in practice unbounded; without it the range runs from the first row to the
                    // last.
                    int minY = wrapSelectorWheel ? Integer.MIN_VALUE / 2 : 0;
                    int maxY = wrapSelectorWheel ? Integer.MAX_VALUE / 2
                            : Math.round((getCount() - 1) * itemHeight);
                    // Negated because a downward finger speed lowers position.
                    scroller.fling(0, Math.round(position * itemHeight), 0, -velocity, 0, 0, minY, maxY);
                    postInvalidateOnAnimation();
                } else {
                    snap();
                }
                // Recycling and nulling the tracker is what lets computeScroll start driving the
                // fling or snap.
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture snaps to the nearest row rather than flinging.
                snap();
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        // Position has one driver at a time: the animator, the finger, or the scroller.
        if (!moving || scrollAnimator != null || velocityTracker != null) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            position = scroller.getCurrY() / getItemHeight();
            reportInScrolling();
            postInvalidateOnAnimation();
        } else if (scroller.isFinished() && position != Math.round(position)) {
            snap();
        } else if (scroller.isFinished()) {
            settle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for two selected-text heights per row for five rows, and four text sizes of width;
        // resolveSize gives way to the parent's constraints.
        int height = resolveSize(Math.round(selectedTextSize * 2 * SHOWN_COUNT), heightMeasureSpec);
        int width = resolveSize(Math.round(selectedTextSize * 4), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int nearest = Math.round(position);
        // One row beyond each side of the five shown, seven in all, so rows sliding in at the
        // edges are drawn mid-scroll.
        int half = SHOWN_COUNT / 2 + 1;
        for (int row = nearest - half; row <= nearest + half; row++) {
            int index = row;
            if (wrapSelectorWheel) {
                index = ((row % count) + count) % count;
            } else if (row < 0 || row >= count) {
                continue;
            }
            float offset = row - position;
            float y = centerY + offset * itemHeight;
            // Only the row nearest the centre gets the selected colour and size, so the highlight
            // jumps once position passes halfway between rows.
            boolean selected = row == nearest;
            textPaint.setColor(selected ? selectedTextColor : normalTextColor);
            textPaint.setTextSize(selected ? selectedTextSize : normalTextSize);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs
            // vertically on y.
            float baseline = y - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(displayedValues[index], centerX, baseline, textPaint);
        }
    }
}
