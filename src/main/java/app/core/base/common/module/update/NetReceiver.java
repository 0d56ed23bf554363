/*
 * Listens for connectivity broadcasts and logs whether the active, Wi-Fi and mobile networks are
 * available. It then stores the type returned by UtilityCommon.getConnectedType under "net_type",
 * which FileDownloadManager.download reads to decide how to start a download.
 */
package app.core.base.common.module.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bosch.tt.us.bcc100.util.LogUtil;

import com.bosch.tt.us.bcc100.util.UtilityCommon;
import app.prefs.AppSettings;

public class NetReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {

    //如果监听网络状态的改变
    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
      //获得网络状态信息
      ConnectivityManager manager = context != null
          ? (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)
          : null;

      NetworkInfo networkInfo = null;
      boolean isAvailable = false;
      //获得网络信息，NetworkInfo对象里面包含网络连接的各种信息
      if (context != null) {
        // manager is non-null whenever context is, which is why each lookup is guarded by the
        // context check.
        networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo != null) {
          isAvailable = networkInfo.isAvailable();
        }
      }
      LogUtil.i("NetReceiver", "网络状态：" + isAvailable);

      // The flag is reset before each check so a missing NetworkInfo logs false, not the previous
      // result. The three flags are only logged.
      isAvailable = false;
      //获得wifi状态
      if (context != null) {
        networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null) {
          isAvailable = networkInfo.isAvailable();
        }
      }
      LogUtil.i("NetReceiver", "wifi状态：" + isAvailable);

      isAvailable = false;
      //获得移动网络状态
      if (context != null) {
        networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo != null) {
          isAvailable = networkInfo.isAvailable();
        }
      }
      LogUtil.i("NetReceiver", "移动网络状态：" + isAvailable);

      LogUtil.i("NetReceiver", "网络连接类型：" + UtilityCommon.getConnectedType(context));

      //将网络连接类型保存到SharedPreferences
      if (UtilityCommon.getConnectedType(context) == 0) {
        // Only 0, 1 and -1 are written; any other type leaves the earlier stored value in place.
        AppSettings.putInt(context, "net_type", 0);
      } else if (UtilityCommon.getConnectedType(context) == 1) {
        AppSettings.putInt(context, "net_type", 1);
      } else if (UtilityCommon.getConnectedType(context) == -1) {
        AppSettings.putInt(context, "net_type", -1);
      }
    }
  }
}
