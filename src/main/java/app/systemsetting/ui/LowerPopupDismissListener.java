package app.systemsetting.ui;

import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.systemSetting.RunTimeFragment;

/**
 * Confirms the selected value of the filter popup when it is dismissed
 */
public class LowerPopupDismissListener implements PopupWindow.OnDismissListener {
    public final RunTimeFragment runTimeFragment;

    public LowerPopupDismissListener(RunTimeFragment runTimeFragment) {
        this.runTimeFragment = runTimeFragment;
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal, however it is triggered, so the current filter value is always
        // confirmed.
        runTimeFragment.filterPopup.confirm();
    }
}
