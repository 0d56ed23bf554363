/*
 * Checks the Wi-Fi change flow from its first screen. The SSID the drawer passed is shown, and
 * Next leads to the password screen. With the phone on another network, the phone's SSID and the
 * typed password are sent to the service before the device screen opens. Reading the service's
 * device record then confirms both values.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.CloudService;

/** Change Wi-Fi of an installed thermostat; the drawer's read of the current SSID is in DeviceDrawerTest. */
public class LppWifiActivityTest extends AppTestBase {

    @Test
    public void showsTheThermostatsSsidAndSendsThePhonesNetworkWithItsPassword() throws Exception {
        service.addUser("alice", "Secret1234567", "alice@example.org");
        // The device is registered under the signed-in user with OldNet, while the screen gets the
        // SSID it shows from the getSSID extra.
        service.addDevice("alice", "a1b2c3d4e5f6", "BCC50", CloudService.SECOND_FAMILY, "Hall").wifiSsid = "OldNet";
        signIn("alice", "Secret1234567");
        SystemBean.getInstance().setDevice_id("a1b2c3d4e5f6"); // as the device list sets it on opening the row

        LppWifiActivity current = start(LppWifiActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LppWifiActivity.class).putExtra("getSSID", "OldNet")); // as the drawer's Wi-Fi item opens it
        assertEquals("Wi-Fi configured on the Thermostat\nSSID: OldNet",
                ((TextView) current.findViewById(R.id.tv_brirotec_wifi_name)).getText().toString());
        current.findViewById(R.id.tv_brirotec_next).performClick();

        LppWifiEnterPwdActivity enter = start(LppWifiEnterPwdActivity.class, nextStarted());
        // The phone must be on NewNet before Next, so that its network, not the thermostat's
        // OldNet, is what gets sent.
        phoneOnWifi("NewNet");
        ((EditText) enter.findViewById(R.id.et_wifi_pwd)).setText("new-secret");
        enter.findViewById(R.id.tv_brirotec_next).performClick();
        // The send is awaited through the next started activity, since the device screen opens
        // once it is done.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(BriroTecDeviceActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("NewNet", service.device("a1b2c3d4e5f6").wifiSsid);
        assertEquals("new-secret", service.device("a1b2c3d4e5f6").wifiPwd);
    }
}
