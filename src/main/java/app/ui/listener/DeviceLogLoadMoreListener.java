/*
 * Loads the next page of device log entries when the list is pulled up. If the activity already
 * holds as many items as the total from the last response, loading is marked complete. Otherwise
 * it reformats the stored date range and requests another page, and the activity's
 * DeviceLogItemCallback handles the result.
 */
package app.ui.listener;

import com.andview.refreshview.XRefreshView;
import app.util.TextHelper;
import api.NetRequest;
import com.bosch.tt.us.bcc100.activity.deviceBase.DeviceLogItemActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;

public class DeviceLogLoadMoreListener extends XRefreshView.SimpleXRefreshListener {
    public final DeviceLogItemActivity activity;

    public DeviceLogLoadMoreListener(DeviceLogItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // getTotal is a string, and parseInt throws NumberFormatException on a null or non-numeric
        // value; for example, 20 items with a total of "20" sends no request.
        if (activity.logItems.size() >= Integer.parseInt(activity.deviceLog.getTotal())) {
            activity.refreshView.setLoadComplete(true);
        } else {
            // Dates are stored as MM/dd/yyyy but the request takes yyyy-MM-dd.
            String startTime = TimeFormatUtils.DateTimeFormat("MM/dd/yyyy", activity.startDate).toString("yyyy-MM-dd");
            String endTime = TimeFormatUtils.DateTimeFormat("MM/dd/yyyy", activity.endDate).toString("yyyy-MM-dd");
            // The page number is sent as it stands in activity.page; this listener does not
            // advance it.
            NetRequest.getInstance(activity).queryLog(SystemBean.getInstance().getDevice_id(), startTime, endTime,
                    TextHelper.appendTwoStrings(new StringBuilder(), activity.action, ""),
                    TextHelper.appendIntString(new StringBuilder(), activity.page, ""),
                    TextHelper.appendIntString(new StringBuilder(), activity.pageSize, ""),
                    activity, activity.new DeviceLogItemCallback());
        }
    }
}
