/*
 * One-shot global layout listener that selects tab index on the mode style button once the button
 * has been laid out. The index is supplied by whoever registers the listener.
 */
package app.ui.listener;

import android.view.ViewTreeObserver;

import com.bosch.tt.us.bcc100.activity.deviceBase.ModeActivity;

public class ModeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ModeActivity activity;
    public final int index;

    public ModeLayoutListener(ModeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onGlobalLayout() {
        activity.mViewModeStyleBtn.selectTab(index);
        // Unregistering itself makes the selection run only on the first layout pass, not on every
        // later one.
        activity.mViewModeStyleBtn.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
