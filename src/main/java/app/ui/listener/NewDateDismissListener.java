package app.ui.listener;

import android.widget.PopupWindow;

import com.bosch.tt.us.bcc100.activity.deviceBase.NewDateAndTimeActivity;

public class NewDateDismissListener implements PopupWindow.OnDismissListener {
    public final NewDateAndTimeActivity activity;

    public NewDateDismissListener(NewDateAndTimeActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs whenever the popup window closes and hands the dismissal to timePopup.reset().
     */
    @Override
    public void onDismiss() {
        activity.timePopup.reset();
    }
}
