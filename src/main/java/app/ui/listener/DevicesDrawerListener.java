/*
 * Drives a slide effect for the devices screen's drawer. As the drawer opens, the main content
 * view shifts right by the width the drawer has revealed, with its pivot at the left edge and
 * vertical centre.
 */
package app.ui.listener;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.nineoldandroids.view.ViewHelper;
import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;
import com.bosch.tt.us.bcc100.util.LogUtil;

public class DevicesDrawerListener implements DrawerLayout.DrawerListener {
    public final DevicesActivity activity;

    public DevicesDrawerListener(DevicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerStateChanged(int state) { }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        View mContent = activity.drawerLayout.getChildAt(0);
        float scale = 1 - slideOffset;
        // Since scale is 1 - slideOffset, offset equals slideOffset times the drawer width; a 300
        // px drawer at 0.5 open moves the content 150 px.
        float offset = (1 - scale) * drawerView.getMeasuredWidth();
        ViewHelper.setTranslationX(mContent, offset);

        ViewHelper.setPivotX(mContent, 0.0F);

        // The height is halved in integer arithmetic before the float conversion, so an odd height
        // such as 801 gives 400.
        float rightPivot = mContent.getMeasuredHeight() / 2;
        ViewHelper.setPivotY(mContent, rightPivot);
        mContent.invalidate();//通知更新

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        LogUtil.i("DevicesActivity", "打开抽侧边栏");
    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }
}
