/*
 * Keeps the drawer layout's first child moving with the drawer as it slides; the opened, closed
 * and state-change callbacks do nothing.
 */
package brirotec.listener;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;

public class DrawerSlideListener implements DrawerLayout.DrawerListener {
    public final BriroTecDeviceActivity activity;

    public DrawerSlideListener(BriroTecDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // shift the content view along with the drawer
        float moveFactor = -drawerView.getMeasuredWidth() * slideOffset;
        // Child 0 of the drawer layout is treated as the content view; e.g. a 300 px wide drawer
        // at slide offset 0.5 gives -150, shifting the content 150 px left.
        com.nineoldandroids.view.ViewHelper.setTranslationX(activity.mDrawerLayout.getChildAt(0), moveFactor);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
