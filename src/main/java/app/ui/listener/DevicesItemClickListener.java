/*
 * Item click listener for a DevicesActivity list that logs the clicked position and opens the
 * matching device through openDevice.
 */
package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;
import com.bosch.tt.us.bcc100.util.LogUtil;

public class DevicesItemClickListener implements AdapterView.OnItemClickListener {
    public final DevicesActivity activity;

    public DevicesItemClickListener(DevicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        // Only pos is used; the view and row id arguments are ignored.
        LogUtil.i("DevicesActivity", "点击时间：" + pos);
        // The raw adapter position is passed on unchanged.
        activity.openDevice(pos);
    }
}
