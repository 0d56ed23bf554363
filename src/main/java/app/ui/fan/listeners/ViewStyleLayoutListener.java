/*
 * One-shot layout callback. Once the view tree has been laid out, it selects tab number position
 * on mViewModeStyleBtn and removes itself from that button's view tree observer.
 */
package app.ui.fan.listeners;

import android.view.ViewTreeObserver;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.mode.LPPModeActivity;

/**
 * Applies the mode view style after the layout pass and removes itself.
 */
public class ViewStyleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LPPModeActivity activity;
    public final int position;

    public ViewStyleLayoutListener(LPPModeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onGlobalLayout() {
        this.activity.mViewModeStyleBtn.selectTab(position);
        // Removing itself stops selectTab from running again on every later layout pass.
        this.activity.mViewModeStyleBtn.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
