/*
 * Runs on every edit of the password field it is attached to. It checks the typed text against the
 * network name the owning SetWifiActivity currently shows, then switches that activity's submit
 * view on or off.
 */
package wifi.receivers;

import android.text.TextUtils;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.smartlink.SetWifiActivity;
import com.bosch.tt.us.bcc100.util.Utils;

import app.widget.listeners.TextWatcherAdapter;

/**
 * Enables the submit button once a password is typed while the phone is on a Wi-Fi network (its
 * name is shown instead of the "no Wi-Fi" text), and shows the button's text white when enabled,
 * greyed when not.
 */
public class WifiPasswordWatcher extends TextWatcherAdapter {
    public final SetWifiActivity activity;

    public WifiPasswordWatcher(SetWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String ssid = activity.mTvWifiName.getText().toString().trim();
        // Both values are trimmed, so a password of only spaces counts as empty. The name is read
        // again on each keystroke, so a network change only shows after the next edit.
        boolean ready = !TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(ssid)
                && !ssid.equals(Utils.getString(R.string.no_wifi));
        activity.mTvSetWifi.setEnabled(ready);
        activity.mTvSetWifi.setTextColor(Utils.getColor(ready ? R.color.white : R.color.pro_disable));
    }
}
