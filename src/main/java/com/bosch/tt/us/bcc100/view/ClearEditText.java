/*
 * An EditText that shows a clear icon as its right compound drawable whenever it holds text, and
 * empties itself when that icon area is touched. Each constructor runs init, which loads the icon,
 * sets the first icon state and adds a TextWatcher. That watcher calls updateClearIcon after every
 * edit, so the icon follows the text length without further calls.
 */
package com.bosch.tt.us.bcc100.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.bosch.tt.us.bcc100.R;

public class ClearEditText extends EditText {
    public Drawable clearIcon;


    public ClearEditText(Context context) {
        super(context);
        init(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
        // The first attribute of R.styleable.ClearEditText picks the icon. Without that attribute,
        // or with null attrs, it falls back to R.drawable.ic_clear.
        int icon = a.getResourceId(0, R.drawable.ic_clear);

        clearIcon = getResources().getDrawable(icon);
        // Running this once here means a field that starts empty shows no icon until text arrives.
        updateClearIcon();
        a.recycle();

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            // The hit zone is the right compound padding, where the icon sits: width 400 and
            // padding 60 give x from 340 up to 399. Clearing the text fires afterTextChanged,
            // which hides the icon.
            if (x >= this.getWidth() - this.getCompoundPaddingRight() && x < this.getWidth()) {
                setText("");
            }
        }
        // The event still reaches EditText, so focus and cursor handling go on as usual.
        return super.onTouchEvent(event);
    }
    public void setIconClear(int iconClear){
      clearIcon = getResources().getDrawable(iconClear);
      updateClearIcon();
    }
    public void updateClearIcon() {
        // Array order is left, top, right, bottom; slots 0, 1 and 3 are passed back unchanged so
        // other drawables survive.
        Drawable[] compoundDrawables = getCompoundDrawables();

        if (length() > 0) {
            setCompoundDrawablesWithIntrinsicBounds(
                    compoundDrawables[0],
                    compoundDrawables[1],
                    this.clearIcon,
                    compoundDrawables[3]);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(
                    compoundDrawables[0],
                    compoundDrawables[1],
                    null,
                    compoundDrawables[3]);
        }
    }

}
