/*
 * Hides mLlHimidifier and shows mFlHimidifier on the fragment, the reverse of
 * ShowHumidifierRunnable. As a Runnable it can be posted to run later.
 */
package mode;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedAccessoryFragment;

public class HideHumidifierRunnable implements Runnable {
    public final AdvancedAccessoryFragment fragment;

    public HideHumidifierRunnable(AdvancedAccessoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mLlHimidifier.setVisibility(View.GONE);
        fragment.mFlHimidifier.setVisibility(View.VISIBLE);
    }
}
