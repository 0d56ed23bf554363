/*
 * Follows setup when the Wi-Fi scan is skipped: Skip-Wifi opens Set-Wifi, which shows the phone's
 * network, takes a password and passes both to Show-Wifi-Info as the SSID and PWDWIFI extras. The
 * second test guards that a repeated connectivity broadcast leaves the submit button enabled once
 * a password is typed.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.smartlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;

import org.junit.Test;

public class SkipWifiActivityTest extends AppTestBase {

    @Test
    public void nextShowsThePhonesWifiAndHandsItsPasswordOn() {
        phoneOnWifi("HomeNet");
        SkipWifiActivity skip = start(SkipWifiActivity.class);
        skip.findViewById(R.id.tv_next_wifi).performClick();
        Intent next = nextStarted();
        assertEquals(SetWifiActivity.class.getName(), next.getComponent().getClassName());

        SetWifiActivity setWifi = start(SetWifiActivity.class, next);
        phoneOnWifi("HomeNet"); // Android repeats the connectivity state to a newly registered receiver
        assertEquals("HomeNet", ((TextView) setWifi.findViewById(R.id.tv_wifi_name)).getText().toString());
        ((EditText) setWifi.findViewById(R.id.et_wifi_pwd)).setText("home-secret");
        // Submit must be enabled with a network and a password present; a disabled button would
        // start nothing.
        assertTrue(setWifi.findViewById(R.id.tv_set_wifi).isEnabled());
        setWifi.findViewById(R.id.tv_set_wifi).performClick();

        Intent show = nextStarted();
        assertEquals(ShowWifiInfoActivity.class.getName(), show.getComponent().getClassName());
        // These extra keys are the ones ShowWifiInfoActivityTest opens its screen with, so both
        // tests change together.
        assertEquals("HomeNet", show.getStringExtra("SSID"));
        assertEquals("home-secret", show.getStringExtra("PWDWIFI"));
    }

    @Test
    public void aRepeatedWifiBroadcastKeepsSubmitOn() {
        phoneOnWifi("HomeNet");
        SetWifiActivity setWifi = start(SetWifiActivity.class);
        // One broadcast before the password, one after: the later one must not undo the enabled
        // state.
        phoneOnWifi("HomeNet");
        ((EditText) setWifi.findViewById(R.id.et_wifi_pwd)).setText("home-secret");
        phoneOnWifi("HomeNet"); // Android repeats the connectivity state, e.g. when mobile data drops
        assertTrue(setWifi.findViewById(R.id.tv_set_wifi).isEnabled());
    }
}
