package app.ui.listener;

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
        // The no-device layout is hidden during a refresh only while it is shown.
        if (activity.noDeviceShown) {
            activity.noDeviceLayout.setVisibility(View.GONE);
        }
        LogUtil.i("DevicesActivity", "手动刷新");
        // The flag is set before requestDeviceList runs, so that call sees a manual refresh.
        activity.pending = true;
        activity.requestDeviceList();
    }

    @Override
    public void onLoadMore(boolean isHiddenHeaderView) {
        // Shows the no-device layout again under the same flag that hid it.
        if (activity.noDeviceShown) {
            activity.noDeviceLayout.setVisibility(View.VISIBLE);
        }
    }
}
