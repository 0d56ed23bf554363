/*
 * Keeps ModeButtonOneView's viewWidth equal to the inflated view's measured width. The value is
 * copied on every global layout of the view tree.
 */
package app.module.base.common.ui.listener;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bosch.tt.us.bcc100.view.ModeButtonOneView;

public class ModeButtonOneLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ModeButtonOneView modeButtonView;
    /**
     * The view that is measured. Global layout callbacks run after measuring, so its measured
     * width is current when it is read.
     */
    public final View inflatedView;

    /**
     * Both references are held for the listener's lifetime. The ModeButtonOneView receives the
     * width and the inflated view supplies it.
     */
    public ModeButtonOneLayoutListener(ModeButtonOneView modeButtonView, View inflatedView) {
        this.modeButtonView = modeButtonView;
        this.inflatedView = inflatedView;
    }

    @Override
    public void onGlobalLayout() {
        // The tab thresholds are thirds of viewWidth, so it follows every layout pass, including
        // size changes after the first one.
        modeButtonView.viewWidth = inflatedView.getMeasuredWidth();
    }
}
