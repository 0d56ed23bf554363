/*
 * Focus listener for an AddDeviceActivity field that logs every focus change and, on gaining
 * focus, asks the activity to focus its macEdit input through focusEditText.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;
import com.bosch.tt.us.bcc100.util.LogUtil;

public class AddDeviceFocusListener implements View.OnFocusChangeListener {
    public final AddDeviceActivity activity;

    public AddDeviceFocusListener(AddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Logged for both gain and loss of focus.
        LogUtil.i("AddDeviceActivity", "焦点1：" + hasFocus);
        // Losing focus is only logged; gaining focus passes the MAC input on.
        if (hasFocus) {
            activity.focusEditText(activity.macEdit);
        }
    }
}
