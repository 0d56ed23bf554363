/*
 * Drives the Wi-Fi hand-off screen against CloudService and ThermostatPeer. A scanned QR string
 * posted on EventBus fills in the thermostat's access point, and joining that network sends the
 * home Wi-Fi name and password to the thermostat. The thermostat's acknowledgement selects what
 * follows. An ack of 0x00 leads through the success and naming screens to the wizard. A status of
 * 0x01 makes the screen send command 3 and register the device with the service before opening the
 * device list. The last tests cover a repeated Wi-Fi broadcast and the location-permission
 * callback.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.InitActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.zxing.WifiActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.wifi.socket.SocketClient2;
import standin.CloudService;
import standin.ThermostatPeer;

public class ShowWifiInfoActivityTest extends AppTestBase {

    /**
     * The wizard receives the part before the underscore as the MAC and the part after as the
     * code; the access point's name ends with the MAC's last four characters.
     */
    static final String QR = "AABBCCDDEEFF_1234";

    @Before
    public void phone() {
        SocketClient2.instance = null; // one client per process; each test is a fresh app
        // Granted up front so the screen does not stop for permission prompts; the location test
        // takes fine location back.
        grant(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE);
        phoneOnWifi("HomeNet");
    }

    /** Show-Wifi-Info as Set-Wifi opens it. */
    static ShowWifiInfoActivity showWifiInfo() {
        // The extras hold the home network the thermostat is given; the joining test finds both
        // values in the frame the peer receives.
        return start(ShowWifiInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShowWifiInfoActivity.class)
                .putExtra("PWDWIFI", "home-secret").putExtra("SSID", "HomeNet"));
    }

    @Test
    public void scanningTheQrShowsTheAccessPointAndCopiesItsPassword() {
        ShowWifiInfoActivity screen = showWifiInfo();
        screen.findViewById(R.id.iv_set_qr).performClick();
        Intent scan = nextStarted();
        assertEquals(WifiActivity.class.getName(), scan.getComponent().getClassName());
        WifiActivity scanner = start(WifiActivity.class, scan);

        // Posting the string directly skips the camera; the scanner then finishes and brings this
        // screen back.
        EventBus.getDefault().post(QR); // what the scanner posts on a decoded QR
        idle();
        assertTrue(scanner.isFinishing());
        assertEquals(ShowWifiInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("BCC50_EEFF", ((TextView) screen.findViewById(R.id.et_ssid_name)).getText().toString());
        assertEquals("bd74bdada321", ((TextView) screen.findViewById(R.id.tv_pwd_name)).getText().toString());

        // The copy button puts the shown password on the clipboard, and the confirm button becomes
        // visible.
        screen.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("bd74bdada321", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_device_sure).getVisibility());
    }

    @Test
    public void joiningTheAccessPointSendsTheHomeWifiAndAck00LeadsToTheWizard() throws Exception {
        // The peer's code is the one carried in the QR string.
        peer.setCode("1234");
        ShowWifiInfoActivity screen = showWifiInfo();
        EventBus.getDefault().post(QR);
        idle();
        // Joining the access point starts the socket exchange with the peer.
        phoneOnWifi("BCC50_EEFF");
        waitUntil(() -> screen.resumeAction == 1); // the thermostat's ack arrived
        ThermostatPeer.Frame wifi = peer.frames().get(0);
        assertEquals(ThermostatPeer.WIFI, wifi.command);
        assertTrue(wifi.crcOk);
        assertEquals("HomeNet", wifi.ssid());
        assertEquals("home-secret", wifi.password());

        // Five seconds of main-looper time let the delayed start of the success screen run.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent success = nextStarted();
        assertEquals(SocketSuccessedActivity.class.getName(), success.getComponent().getClassName());
        SocketSuccessedActivity done = start(SocketSuccessedActivity.class, success);
        assertEquals("BCC50_EEFF", ((TextView) done.findViewById(R.id.tv_ssid)).getText().toString());
        done.findViewById(R.id.tv_next).performClick();

        DeviceNameActivity name = start(DeviceNameActivity.class, nextStarted());
        ((EditText) name.findViewById(R.id.et_name)).setText("Hall");
        name.findViewById(R.id.add_device_sure).performClick();
        Intent wizard = nextStarted();
        assertEquals(InitActivity.class.getName(), wizard.getComponent().getClassName());
        // The wizard receives the MAC and code taken from the QR, plus the name typed on the
        // naming screen.
        assertEquals("AABBCCDDEEFF", wizard.getStringExtra("MAC"));
        assertEquals("1234", wizard.getStringExtra("CODE"));
        assertEquals("Hall", wizard.getStringExtra("HOME"));
    }

    @Test
    public void aWifiBroadcastAfterTheUserReturnedToTheSuccessScreenIsIgnored() throws Exception {
        peer.setCode("1234");
        ActivityController<ShowWifiInfoActivity> screen = Robolectric.buildActivity(ShowWifiInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowWifiInfoActivity.class)
                        .putExtra("PWDWIFI", "home-secret").putExtra("SSID", "HomeNet")).setup();
        EventBus.getDefault().post(QR);
        idle();
        // Stopping the screen models leaving the app for the system Wi-Fi picker; the ack still
        // arrives while the screen is stopped.
        screen.pause().stop();
        phoneOnWifi("BCC50_EEFF"); // joined in the system Wi-Fi picker
        waitUntil(() -> screen.get().resumeAction == 1);
        screen.restart().resume(); // back in the app: the success screen opens
        assertEquals(SocketSuccessedActivity.class.getName(), nextStarted().getComponent().getClassName());
        phoneOnWifi("BCC50_EEFF"); // the phone announces the same network again
        // A second broadcast for the same network, after the success screen opened, must not close
        // this screen.
        assertFalse(screen.get().isFinishing());
    }

    @Test
    public void ack01SendsCommand3ThenRegistersTheDevice() throws Exception {
        service.addUser("alice", "Secret1234567", "alice@example.org");
        service.registerDevice("AABBCCDDEEFF", "BCC50", CloudService.SECOND_FAMILY, null);
        signIn("alice", "Secret1234567");
        peer.setCode("1234");
        // A 0x01 status for the Wi-Fi command sets resumeAction to 2 instead of 1, taking the
        // registration path.
        peer.setStatus(ThermostatPeer.WIFI, 0x01);
        ShowWifiInfoActivity screen = showWifiInfo();
        EventBus.getDefault().post(QR);
        idle();
        // The port is kept so the service can restart at the address the app already uses.
        int port = service.port();
        service.stop(); // on the thermostat's access point the service is out of reach
        phoneOnWifi("BCC50_EEFF");
        waitUntil(() -> screen.resumeAction == 2);

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // command 3 goes out 2 s after the ack
        // 9A 04, then 03 00 masked with the code "12", then CRC-16/MODBUS of those two bytes, high byte first
        byte[] command3 = {(byte) 0x9a, 0x04, 0x32, 0x32, 0x05, (byte) 0x95};
        waitUntil(() -> peer.frames().stream().anyMatch(f -> Arrays.equals(f.raw, command3)));
        // Registration cannot succeed while the service is stopped; restarting it lets the attempt
        // five seconds later make alice the device's owner.
        service.start(port); // back in reach: the next attempt, 5 s on, registers the device
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitUntil(() -> "alice".equals(service.device("AABBCCDDEEFF").owner));
        waitUntil(() -> screen.isFinishing());
        assertEquals(DevicesActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anInterruptedLocationRequestLeavesTheScreenOpen() {
        ShowWifiInfoActivity screen = showWifiInfo();
        screen.onRequestPermissionsResult(10000, new String[0], new int[0]); // how Android ends an interrupted request
        // An empty result must not be read as a denial that finishes the screen.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void locationGrantedAtTheDelayedPromptGivesTheScreenAFix() {
        // Fine location starts denied, so the screen leaves its location request to the prompt
        // answered below.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShowWifiInfoActivity.latitude = 0; // kept from earlier screens
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ShowWifiInfoActivity screen = showWifiInfo();
        // Granting before the callback means the permission is really held, not just reported in
        // the result array.
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        screen.onRequestPermissionsResult(10000, screen.locationPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(40.7);
        fix.setLongitude(-74.0);
        // The simulated network fix can only reach the static latitude if the granted callback
        // started location updates.
        shadowOf(location).simulateLocation(fix);
        idle();
        assertEquals(40.7, ShowWifiInfoActivity.latitude, 0.0);
    }
}
