/*
 * Focus listener that, when its view gains focus, calls focusEditText on the owning
 * AddDeviceActivity with nameEdit; the view passed in is not used.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;

public class AddDeviceNameFocusListener implements View.OnFocusChangeListener {
    public final AddDeviceActivity activity;

    public AddDeviceNameFocusListener(AddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus is acted on; losing focus does nothing.
        if (hasFocus) {
            activity.focusEditText(activity.nameEdit);
        }
    }
}
