package app.ui.listener2;

import android.view.View;

import com.andview.refreshview.XRefreshView;
import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;
import com.bosch.tt.us.bcc100.util.LogUtil;

public class DevicesRefreshListener extends XRefreshView.SimpleXRefreshListener {
    public final DevicesActivity activity;

    public DevicesRefreshListener(DevicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The toggle view is hidden during a refresh only when toggleViewOnRefresh is set.
        if (activity.toggleViewOnRefresh) {
            activity.toggleView.setVisibility(View.GONE);
        }
        LogUtil.i("DevicesActivity", "手动刷新");
        // The flag is set before refreshDevices runs, so that call sees a manual refresh.
        activity.manualRefresh = true;
        activity.refreshDevices();
    }

    @Override
    public void onLoadMore(boolean isHiddenHeaderView) {
        // Shows the toggle view again under the same flag that hid it.
        if (activity.toggleViewOnRefresh) {
            activity.toggleView.setVisibility(View.VISIBLE);
        }
    }
}
