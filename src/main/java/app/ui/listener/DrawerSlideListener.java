package app.ui.listener;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bosch.tt.us.bcc100.activity.dev919.SetDeviceActivity;
import e.m.a.a_2;

/**
 * Only slide events act. The opened, closed and state callbacks do nothing.
 */
public class DrawerSlideListener implements DrawerLayout.DrawerListener {

    private final SetDeviceActivity activity;

    public DrawerSlideListener(SetDeviceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Passes the first child and the negated visible drawer width to a_2.a. Example: offset
        // 0.5 on a 300 px drawer gives -150.
        a_2.a(activity.mDrawerLayout.getChildAt(0),-1*slideOffset*drawerView.getMeasuredWidth());
    }

    @Override
    public void onDrawerOpened(View v){}

    @Override
    public void onDrawerClosed(View v){}

    @Override
    public void onDrawerStateChanged(int newv){}

}
