/*
 * Runnable that hides the accessory fragment's mLlHimidifier view and shows mFlHimidifier. GONE,
 * unlike INVISIBLE, also frees the hidden view's layout space.
 */
package app.device.init.listener;

import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.AccessoryFragment;

public class ShowHumidifierTask implements Runnable {
    public final AccessoryFragment fragment;

    public ShowHumidifierTask(AccessoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.mLlHimidifier.setVisibility(View.GONE);
        this.fragment.mFlHimidifier.setVisibility(View.VISIBLE);
    }
}
