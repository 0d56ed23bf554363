/*
 * Shows mLlHimidifier and hides mFlHimidifier, exactly as ShowHumidifierRunnable does, undoing
 * HideHumidifierRunnable.
 */
package mode;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedAccessoryFragment;

public class ShowHumidifierLayoutRunnable implements Runnable {
    public final AdvancedAccessoryFragment fragment;

    public ShowHumidifierLayoutRunnable(AdvancedAccessoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mLlHimidifier.setVisibility(View.VISIBLE);
        fragment.mFlHimidifier.setVisibility(View.GONE);
    }
}
