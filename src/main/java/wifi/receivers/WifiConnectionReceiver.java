/*
 * Updates the Wi-Fi setup screen on each connectivity broadcast. A connected Wi-Fi network fills
 * in its SSID and enables the set button. Anything else shows the no-Wi-Fi text, disables the
 * button and posts a LinkWifiError event.
 */
package wifi.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.smartlink.SetWifiActivity;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DeviceEvent;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.Utils;

public class WifiConnectionReceiver extends BroadcastReceiver {
    public final SetWifiActivity activity;

    public WifiConnectionReceiver(SetWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Uses the activity, not the context argument, to reach the connectivity service.
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
            activity.mTvWifiName.setText(activity.getSSid());
            activity.mEtWifiPwd.requestFocus();
            activity.mTvSetWifi.setEnabled(true);
            activity.mTvSetWifi.setTextColor(Utils.getColor(R.color.white));
        } else {
            activity.mTvWifiName.setText(Utils.getString(R.string.no_wifi));
            activity.mTvWifiName.requestFocus();
            activity.mTvSetWifi.setEnabled(false);
            activity.mTvSetWifi.setTextColor(Utils.getColor(R.color.pro_disable));
            // This runs on every broadcast without Wi-Fi, so repeated broadcasts post the error
            // event again each time.
            EventBusUtils.post(new DeviceEvent.LinkWifiError());
        }
    }
}
