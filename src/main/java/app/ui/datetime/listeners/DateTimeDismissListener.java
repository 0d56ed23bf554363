package app.ui.datetime.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.deviceSetting.DateTimeFragment;

/**
 * Resets the fragment's time picker when its popup is dismissed.
 */
public class DateTimeDismissListener implements android.widget.PopupWindow.OnDismissListener {
    public final DateTimeFragment fragment;

    public DateTimeDismissListener(DateTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal of the popup, so the picker is reset however the popup closes.
        fragment.timePicker.reset();
    }
}
