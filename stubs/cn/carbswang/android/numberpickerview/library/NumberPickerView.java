// Stand-in for NumberPickerView (cn.carbswang.android.numberpickerview.library), which no registry
// here serves: a vertical wheel of displayed strings for the values minValue..maxValue. Dragging or
// flinging scrolls it, it settles on the nearest value, and it reports scroll states, values passed
// while scrolling and the settled value to its listeners.
// Optional layout attributes (app namespace, looked up by name): npv_ShowCount (integer),
// npv_WrapSelectorWheel (boolean), npv_TextColorNormal / npv_TextColorSelected / npv_DividerColor
// (color), npv_TextSizeNormal / npv_TextSizeSelected (dimension), npv_ShowDivider (boolean).
package cn.carbswang.android.numberpickerview.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import java.util.Arrays;

public class NumberPickerView extends View {

    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChange(NumberPickerView view, int scrollState);
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    public interface OnValueChangeListenerInScrolling {
        void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal);
    }

    private static final String[] ATTR_NAMES = {"npv_ShowCount", "npv_WrapSelectorWheel", "npv_TextColorNormal",
            "npv_TextColorSelected", "npv_TextSizeNormal", "npv_TextSizeSelected", "npv_ShowDivider", "npv_DividerColor"};

    private String[] displayedValues;
    private int minValue = 0;
    private int maxValue = 0;
    private boolean wrapSelectorWheel = true;
    private int showCount = 3;
    private int textColorNormal = Color.GRAY;
    private int textColorSelected = Color.BLACK;
    private float textSizeNormal;
    private float textSizeSelected;
    private boolean showDivider = true;
    private int dividerColor = Color.LTGRAY;

    /** Scroll position in items: 0 is minValue at the centre. */
    private float position;
    private int lastReportedIndex;
    private int valueAtScrollStart;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragging;
    private ValueAnimator animator;

    private OnScrollListener onScrollListener;
    private OnValueChangeListener onValueChangeListener;
    private OnValueChangeListenerInScrolling onValueChangeListenerInScrolling;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        textSizeNormal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        textSizeSelected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        readAttributes(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    /**
     * Only these eight attributes are read, looked up by name; the library's npv_TextArray,
     * npv_MinValue and npv_MaxValue, among others, have no effect in this stub.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        int[] ids = new int[ATTR_NAMES.length];
        int found = 0;
        for (String name : ATTR_NAMES) {
            int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
            if (id != 0) {
                ids[found++] = id;
            }
        }
        if (found == 0) {
            return;
        }
        int[] sorted = Arrays.copyOf(ids, found);
        Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        try {
            for (int i = 0; i < sorted.length; i++) {
                if (!a.hasValue(i)) {
                    continue;
                }
                String name = context.getResources().getResourceEntryName(sorted[i]);
                if ("npv_ShowCount".equals(name)) {
                    showCount = Math.max(1, a.getInt(i, showCount));
                } else if ("npv_WrapSelectorWheel".equals(name)) {
                    wrapSelectorWheel = a.getBoolean(i, wrapSelectorWheel);
                } else if ("npv_TextColorNormal".equals(name)) {
                    textColorNormal = a.getColor(i, textColorNormal);
                } else if ("npv_TextColorSelected".equals(name)) {
                    textColorSelected = a.getColor(i, textColorSelected);
                } else if ("npv_TextSizeNormal".equals(name)) {
                    textSizeNormal = a.getDimension(i, textSizeNormal);
                } else if ("npv_TextSizeSelected".equals(name)) {
                    textSizeSelected = a.getDimension(i, textSizeSelected);
                } else if ("npv_ShowDivider".equals(name)) {
                    showDivider = a.getBoolean(i, showDivider);
                } else if ("npv_DividerColor".equals(name)) {
                    dividerColor = a.getColor(i, dividerColor);
                }
            }
        } finally {
            a.recycle();
        }
    }

    // ---- values -------------------------------------------------------------------------------

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    /** Shows new strings; the range becomes minValue..minValue+length-1 and the value stays in it. */
    public void refreshByNewDisplayedValues(String[] newDisplayedValues) {
        stopAnimation();
        int oldIndex = normalize(Math.round(position));
        displayedValues = newDisplayedValues;
        int count = newDisplayedValues == null ? 1 : Math.max(1, newDisplayedValues.length);
        maxValue = minValue + count - 1;
        setPositionIndex(Math.min(oldIndex, count - 1));
        requestLayout();
        invalidate();
    }

    /**
     * minValue stays 0 here, since the stub has no setMinValue, setMaxValue or setDisplayedValues,
     * which the library has; the range changes only through refreshByNewDisplayedValues.
     */
    public int getMinValue() {
        return minValue;
    }

    public int getValue() {
        return minValue + normalize(Math.round(position));
    }

    /** Jumps to a value without notifying the listeners. */
    public void setValue(int value) {
        stopAnimation();
        setPositionIndex(Math.min(Math.max(value, minValue), maxValue) - minValue);
        invalidate();
    }

    public void setWrapSelectorWheel(boolean wrap) {
        wrapSelectorWheel = wrap;
        invalidate();
    }

    /** Scrolls to a value; the listeners hear the values passed and the settled value. */
    public void smoothScrollToValue(int value) {
        int target = Math.min(Math.max(value, minValue), maxValue) - minValue;
        int current = normalize(Math.round(position));
        if (!dragging && (animator == null || !animator.isRunning())) {
            valueAtScrollStart = minValue + current;
        }
        stopAnimation();
        animateTo(position + (target - current) - (position - Math.round(position)), false);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        onValueChangeListener = listener;
    }

    public void setOnValueChangeListenerInScrolling(OnValueChangeListenerInScrolling listener) {
        onValueChangeListenerInScrolling = listener;
    }

    // ---- internals ----------------------------------------------------------------------------

    private int count() {
        return maxValue - minValue + 1;
    }

    private boolean wraps() {
        return wrapSelectorWheel && count() >= showCount && count() > 1;
    }

    private int normalize(int index) {
        int count = count();
        if (wraps()) {
            return ((index % count) + count) % count;
        }
        return Math.min(Math.max(index, 0), count - 1);
    }

    private void setPositionIndex(int index) {
        position = index;
        lastReportedIndex = index;
    }

    private float itemHeight() {
        return Math.max(textSizeSelected, textSizeNormal) * 2.2f;
    }

    private String textAt(int index) {
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return String.valueOf(minValue + index);
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            if (onScrollListener != null) {
                onScrollListener.onScrollStateChange(this, state);
            }
        }
    }

    private void movePosition(float newPosition) {
        if (!wraps()) {
            newPosition = Math.min(Math.max(newPosition, 0), count() - 1);
        }
        position = newPosition;
        int index = normalize(Math.round(position));
        if (index != lastReportedIndex) {
            int old = lastReportedIndex;
            lastReportedIndex = index;
            if (onValueChangeListenerInScrolling != null) {
                onValueChangeListenerInScrolling.onValueChangeInScrolling(this, minValue + old, minValue + index);
            }
        }
        invalidate();
    }

    private void stopAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    private void animateTo(float target, final boolean fromTouch) {
        if (!wraps()) {
            target = Math.min(Math.max(Math.round(target), 0), count() - 1);
        } else {
            target = Math.round(target);
        }
        final ValueAnimator anim = ValueAnimator.ofFloat(position, target);
        anim.setDuration(Math.min(600, 150 + (long) (Math.abs(target - position) * 60)));
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animator == anim) {
                    movePosition((Float) animation.getAnimatedValue());
                }
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == anim) {
                    animator = null;
                    settle(fromTouch);
                }
            }
        });
        animator = anim;
        anim.start();
    }

    private void settle(boolean fromTouch) {
        int index = normalize(Math.round(position));
        movePosition(index);
        position = index;
        if (fromTouch) {
            setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
        }
        int newValue = minValue + index;
        if (newValue != valueAtScrollStart && onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, valueAtScrollStart, newValue);
        }
        valueAtScrollStart = newValue;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(Math.max(textSizeSelected, textSizeNormal));
        float textWidth = paint.measureText("0000");
        for (int i = 0; i < count(); i++) {
            textWidth = Math.max(textWidth, paint.measureText(textAt(i)));
        }
        int width = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight() * showCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        int centre = Math.round(position);
        int half = showCount / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = centre + k;
            if (!wraps() && (index < 0 || index >= count())) {
                continue;
            }
            float distance = index - position;
            float y = centerY + distance * itemHeight;
            float fraction = Math.min(1f, Math.abs(distance));
            paint.setTextSize(textSizeSelected + (textSizeNormal - textSizeSelected) * fraction);
            paint.setColor(fraction < 0.5f ? textColorSelected : textColorNormal);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(textAt(normalize(index)), centerX, y - (metrics.ascent + metrics.descent) / 2f, paint);
        }
        if (showDivider) {
            paint.setColor(dividerColor);
            paint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
            float top = centerY - itemHeight / 2f;
            float bottom = centerY + itemHeight / 2f;
            canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, paint);
            canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() < 2) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator == null) {
                    valueAtScrollStart = getValue();
                }
                stopAnimation();
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                }
                if (dragging) {
                    movePosition(position - (y - lastY) / itemHeight);
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        setScrollState(OnScrollListener.SCROLL_STATE_FLING);
                        animateTo(position - velocity * 0.25f / itemHeight, true);
                    } else {
                        animateTo(position, true);
                    }
                } else {
                    // A tap above or below the centre row moves to the tapped row.
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    if (steps != 0) {
                        setScrollState(OnScrollListener.SCROLL_STATE_FLING);
                        animateTo(Math.round(position) + steps, true);
                    }
                    performClick();
                }
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    animateTo(position, true);
                }
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
