/*
 * Click handler that calls finish on LegalActivity, closing that screen and returning to the
 * activity beneath it in the back stack.
 */
package app.ui.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.LegalActivity;

public class LegalCloseListener implements View.OnClickListener {
    public final LegalActivity activity;

    public LegalCloseListener(LegalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
