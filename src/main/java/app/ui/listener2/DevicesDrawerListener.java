package app.ui.listener2;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.anim.ViewProperties;
import app.anim.proxy.ViewPropertyProxy;
import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;
import com.bosch.tt.us.bcc100.util.LogUtil;

public class DevicesDrawerListener implements DrawerLayout.d_2 {
    public final DevicesActivity activity;

    public DevicesDrawerListener(DevicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int state) { }

    @Override
    public void a(View drawerView, float slideOffset) {
        View mContent = activity.drawerLayout.getChildAt(0);
        // The offset works out to slideOffset times the drawer width; with a 600 px drawer at 0.5,
        // the content shifts 300 px.
        float scale = 1 - slideOffset;
        float offset = (1 - scale) * drawerView.getMeasuredWidth();
        ViewProperties.setTranslationX(mContent, offset);

        // When the proxy is needed, pivot changes go through beforeUpdate and afterUpdate and are
        // skipped if already set.
        if (ViewPropertyProxy.needsProxy) {
            ViewPropertyProxy proxy = ViewPropertyProxy.wrap(mContent);
            if (!proxy.hasPivot || proxy.pivotX != 0.0F) {
                proxy.beforeUpdate();
                proxy.hasPivot = true;
                proxy.pivotX = 0.0F;
                proxy.afterUpdate();
            }
        } else {
            mContent.setPivotX(0);
        }

        // The pivot sits at the left edge and vertical centre; integer division makes a height of
        // 1001 give 500.
        float rightPivot = mContent.getMeasuredHeight() / 2;
        if (ViewPropertyProxy.needsProxy) {
            ViewPropertyProxy proxy = ViewPropertyProxy.wrap(mContent);
            if (!proxy.hasPivot || proxy.pivotY != rightPivot) {
                proxy.beforeUpdate();
                proxy.hasPivot = true;
                proxy.pivotY = rightPivot;
                proxy.afterUpdate();
            }
        } else {
            mContent.setPivotY(rightPivot);
        }
        // The view is redrawn after the translation and pivot changes.
        mContent.invalidate();//通知更新

    }

    @Override
    public void a(View drawerView) {
        LogUtil.i("DevicesActivity", "打开抽侧边栏");
    }

    @Override
    public void b(View drawerView) {

    }
}
