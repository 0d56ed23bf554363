/*
 * Broadcast receiver for the Wi-Fi password screen that checks, on each broadcast, whether Wi-Fi
 * is connected. If it is, the activity's current SSID is shown. Otherwise a no-Wi-Fi label is
 * shown and a LinkWifiError event is posted on the event bus.
 */
package app.wifi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.wifi.LppWifiEnterPwdActivity;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DeviceEvent;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.Utils;

public class WifiStateReceiver extends BroadcastReceiver {
    public final LppWifiEnterPwdActivity activity;

    public WifiStateReceiver(LppWifiEnterPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The connectivity service comes from the activity, not the receiver context, and the
        // intent's extras are not read; only the current Wi-Fi state decides the result.
        ConnectivityManager conMan =
            (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // A null NetworkInfo counts as disconnected.
        boolean isWifiConnect = netInfo != null && netInfo.isConnected();
        if (isWifiConnect) {
            this.activity.mTvWifiName.setText(this.activity.getSSid());
        } else {
            this.activity.mTvWifiName.setText(Utils.getString(R.string.no_wifi));
            EventBusUtils.post(new DeviceEvent.LinkWifiError());
        }
    }
}
