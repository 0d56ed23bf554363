/*
 * Copies the inflated view's measured width into the DualFueView on every global layout of the
 * view tree. Both mCachedWidth and mScrollRange receive the same value.
 */
package app.common.layout;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bosch.tt.us.bcc100.view.DualFueView;

public class DualFueLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The view whose fields are written on each layout pass. It must be the same view that owns
     * mCachedWidth and mScrollRange.
     */
    public final DualFueView dualFueView;
    public final View inflatedView;

    public DualFueLayoutListener(DualFueView dualFueView, View inflatedView) {
        this.dualFueView = dualFueView;
        this.inflatedView = inflatedView;
    }

    @Override
    public void onGlobalLayout() {
        // Every threshold of the selector derives from mScrollRange, so both follow each layout
        // pass.
        int width = inflatedView.getMeasuredWidth();
        // The width is read once into a local, so both fields get the same value from one
        // measurement.
        dualFueView.mCachedWidth = width;
        dualFueView.mScrollRange = width;
    }
}
