/*
 * Shows a NumberPickerView in a popup at the bottom of the window. A caller loads labels with one
 * of the three set methods, opens it with showAnchored, which dims the activity to 0.6, and reads
 * the choice through getSelectedValue, getSelectedIndex or the ValueChangeCallback. confirm
 * reports the picker's raw value to the callback, restores full opacity and dismisses. Only
 * setValues reports changes while the wheel scrolls. The other two setters install empty scroll
 * listeners, which replace any earlier one.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.util.UIUtils;

import java.util.List;

import app.util.TextHelper;

public class NumberPickerPopup extends PopupWindow implements View.OnTouchListener {
    public Context context;
    public ValueChangeCallback callback;

    public NumberPickerView picker;
    public TextView topTimeText;
    public TextView bottomTimeText;

    public Rect anchorBounds = new Rect();
    public final int[] screenLocation = new int[2];

    /**
     * While true, onTouch reports the picker's touches as handled, so the picker itself never
     * receives them; setValues resets it to false.
     */
    public boolean consumeTouch = false;

    public NumberPickerPopup(Context context, int width, int height) {
        this.context = context;

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        setWidth(width);
        setHeight(height);

        // A background drawable lets outside touches and the back key dismiss the popup on older
        // Android versions.
        setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(context).inflate(R.layout.popup_select_value, null);
        setContentView(view);

        picker = (NumberPickerView) getContentView().findViewById(R.id.np_minus);
        topTimeText = (TextView) getContentView().findViewById(R.id.tv_top_set_time);
        bottomTimeText = (TextView) getContentView().findViewById(R.id.tv_bottom_set_time);
        // Both time labels start hidden, and nothing in this class makes them visible.
        bottomTimeText.setVisibility(View.INVISIBLE);
        topTimeText.setVisibility(View.INVISIBLE);


        // With wrapping off, scrolling stops at the first and last labels instead of cycling.
        picker.setWrapSelectorWheel(false);

        picker.setOnTouchListener(this);
    }

    /**
     * Turns the picker value into an array index by subtracting the minimum: with minimum 1 and
     * value 3 it returns values[2]. It returns "" when no displayed values are set.
     */
    public String getSelectedValue() {
        String[] values = picker.getDisplayedValues();
        if (values != null) {
            return values[picker.getValue() - picker.getMinValue()];
        } else {
            return "";
        }
    }

    /**
     * Same offset as getSelectedValue: minimum 0 and value 4 give index 4.
     */
    public int getSelectedIndex() {
        return picker.getValue() - picker.getMinValue();
    }

    /**
     * The callback receives getValue(), not the index; context must be an Activity for the cast.
     */
    public void confirm() {
        if (callback != null) {
            callback.onValueChanged(picker.getValue());
        }
        UIUtils.backgroundAlpha((Activity) context, 1f);
        dismiss();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return consumeTouch;
    }

    /**
     * defaultIndex goes straight to setValue, so it is a picker value and equals an index only
     * when the minimum is zero.
     */
    public void setValues(String[] values, int defaultIndex) {
        picker.refreshByNewDisplayedValues(values);
        picker.setValue(defaultIndex);
        picker.setOnValueChangeListenerInScrolling(new NumberPickerView.OnValueChangeListenerInScrolling() {
            @Override
            public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
                if (callback != null) {
                    callback.onValueChanged(NumberPickerPopup.this.picker.getValue());
                }
            }
        });
        // Lets the picker take touches again once new values are loaded.
        consumeTouch = false;
    }

    /**
     * Builds each label from the value and the suffix through TextHelper.appendTwoStrings. Unlike
     * setValues, it leaves consumeTouch and scroll reporting off.
     */
    public void setValuesWithSuffix(String[] values, int defaultIndex, String suffix) {
        String[] newValues = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            newValues[i] = TextHelper.appendTwoStrings(new StringBuilder(), values[i], suffix);
        }

        picker.refreshByNewDisplayedValues(newValues);
        picker.setValue(defaultIndex);
        picker.setOnValueChangeListenerInScrolling(new NumberPickerView.OnValueChangeListenerInScrolling() {
            @Override
            public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
            }
        });
    }

    /**
     * Copies the list into a fresh array before loading it; an empty list loads an empty array.
     */
    public void setValuesList(List<String> values, int defaultIndex) {
        String[] mValues = values.toArray(new String[values.size()]);
        String[] newValues = new String[mValues.length];
        for (int i = 0; i < mValues.length; i++) {
            newValues[i] = mValues[i];
        }

        picker.refreshByNewDisplayedValues(newValues);
        picker.setValue(defaultIndex);
        picker.setOnValueChangeListenerInScrolling(new NumberPickerView.OnValueChangeListenerInScrolling() {
            @Override
            public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
            }
        });
    }

    /**
     * The anchor's screen rectangle is stored in anchorBounds, but the popup always opens at the
     * window bottom; the anchor only supplies the window to attach to.
     */
    public void showAnchored(View anchor) {
        UIUtils.backgroundAlpha((Activity) context, 0.6f);
        anchor.getLocationOnScreen(screenLocation);
        anchorBounds.set(screenLocation[0], screenLocation[1], screenLocation[0] + anchor.getWidth(), screenLocation[1] + anchor.getHeight());

        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Receives the picker's raw value, from confirm and from scrolling after setValues.
     */
    public interface ValueChangeCallback {
        void onValueChanged(int newValue);
    }

}
