/*
 * Click handler that closes the deadband activity it holds by calling finish, so any view wired to
 * it acts as that screen's close button.
 */
package app.device.advancedsetting.listeners;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.DeadbandActivity;

public class DeadbandCloseListener implements View.OnClickListener {

    public final DeadbandActivity activity;

    public DeadbandCloseListener(DeadbandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
