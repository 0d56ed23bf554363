// Stand-in for AutoFitTextView's com.lb.auto_fit_textview.AutoResizeTextView, which no registry here
// serves. The app uses it only as a TextView, so it is an AppCompatTextView.
package com.lb.auto_fit_textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text keeps its set size here, unlike the library's view, which shrinks the text until it fits.
 */
public class AutoResizeTextView extends AppCompatTextView {

    public AutoResizeTextView(Context context) {
        super(context);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
