package app.ui.listener;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bosch.tt.us.bcc100.activity.dev919.SetDeviceActivity;
import com.nineoldandroids.view.ViewHelper;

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
        // Passes the first child and the negated visible drawer width to ViewHelper.setTranslationX. Example: offset
        // 0.5 on a 300 px drawer gives -150.
        ViewHelper.setTranslationX(activity.mDrawerLayout.getChildAt(0),-1*slideOffset*drawerView.getMeasuredWidth());
    }

    @Override
    public void onDrawerOpened(View v){}

    @Override
    public void onDrawerClosed(View v){}

    @Override
    public void onDrawerStateChanged(int newv){}

}
