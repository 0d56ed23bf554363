/*
 * Walks one test through the first-run screens, starting each screen by hand from the intent the
 * previous one fired, because Robolectric records startActivity without launching it. next waits
 * for that intent and checks its target class, and save draws the current window into a bitmap.
 * Between screens, waitUntil lets the app's requests to the local service and thermostat peer
 * finish. In two places the looper clock is moved on by whole seconds.
 */
package com.bosch.tt.us.bcc100;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.LauncherActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.LoginActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.SelectAddDevice;
import com.bosch.tt.us.bcc100.activity.deviceBase.TermsActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.smartlink.SetWifiActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.smartlink.SkipWifiActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.SocketSuccessedActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import standin.CloudService;

/**
 * The README's start command (mvn -B -ntp test -Dtest=StartTour): the app from MyApplication and
 * LauncherActivity against the stand-in services, as a first user goes: Terms, sign-in, the device
 * list, then adding a thermostat through its access point up to its answer. Each screen it shows is saved as a PNG under target/screens/. Left out of the plain test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTour extends AppTestBase {

    @Test
    public void firstUser() throws Exception {
        // Two devices for the user, one per family; the device list below waits for exactly two
        // rows.
        service.addUser("demo", "Demo12345678", "demo@example.org");
        service.addDevice("demo", "a1b2c3d4e5f6", "BCC100", CloudService.FIRST_FAMILY, "Living room");
        service.addDevice("demo", "0a1b2c3d4e5f", "BCC50", CloudService.SECOND_FAMILY, "Bedroom");

        LauncherActivity launcher = start(LauncherActivity.class);
        save(launcher, "1-launcher");
        // Moves the looper clock on two seconds, then waits for the launcher to finish.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitUntil(() -> launcher.isFinishing());

        TermsActivity terms = start(TermsActivity.class, nextStarted());
        // All three consent boxes are ticked before the header's right button is pressed.
        terms.findViewById(R.id.cb_Terms_Conditions).performClick();
        terms.findViewById(R.id.cb_Privacy_Policy).performClick();
        terms.findViewById(R.id.cb_end_user).performClick();
        save(terms, "2-terms");
        terms.findViewById(R.id.btn_head_right).performClick();

        LoginActivity login = start(LoginActivity.class, nextStarted());
        ((EditText) login.findViewById(R.id.et_login_user)).setText("demo");
        ((EditText) login.findViewById(R.id.et_login_pass)).setText("Demo12345678");
        save(login, "3-login");
        login.findViewById(R.id.btn_login_login).performClick();
        // next waits for the sign-in request to finish and for DevicesActivity to be started.
        DevicesActivity devices = start(DevicesActivity.class, next(DevicesActivity.class));
        android.widget.ListView rows = devices.findViewById(R.id.device_list);
        // The rows are checked only once the device request has been answered.
        waitUntil(() -> rows.getAdapter().getCount() == 2);
        save(devices, "4-devices");

        // adding a thermostat of the second family through its access point, up to the thermostat's answer
        grant(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE);
        // The permissions above and the Wi-Fi state are set before the add flow opens.
        phoneOnWifi("HomeNet");
        devices.findViewById(R.id.iv_head_right).performClick();
        SelectAddDevice select = start(SelectAddDevice.class, next(SelectAddDevice.class));
        save(select, "5-select-add-device");
        select.findViewById(R.id.rl_lpp).performClick();
        SkipWifiActivity skip = start(SkipWifiActivity.class, next(SkipWifiActivity.class));
        save(skip, "6-skip-wifi");
        skip.findViewById(R.id.tv_next_wifi).performClick();
        SetWifiActivity setWifi = start(SetWifiActivity.class, next(SetWifiActivity.class));
        // Sent again once the set-Wi-Fi screen runs and before the password is typed, because
        // WifiPasswordWatcher enables the submit view only when a network name is shown at the
        // time of the edit.
        phoneOnWifi("HomeNet");
        ((EditText) setWifi.findViewById(R.id.et_wifi_pwd)).setText("home-secret");
        save(setWifi, "7-set-wifi");
        setWifi.findViewById(R.id.tv_set_wifi).performClick();
        ShowWifiInfoActivity show = start(ShowWifiInfoActivity.class, next(ShowWifiInfoActivity.class));
        EventBus.getDefault().post("AABBCCDDEEFF_1234"); // the thermostat's QR, as the scanner posts it
        idle();
        save(show, "8-show-wifi-info");
        // Moves the phone onto the network named on screen before the thermostat's answer is
        // awaited.
        phoneOnWifi(((TextView) show.findViewById(R.id.et_ssid_name)).getText().toString());
        waitUntil(() -> show.resumeAction == 1); // the thermostat took the home Wi-Fi
        // Five more seconds of looper time pass before the success screen is expected.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        SocketSuccessedActivity done = start(SocketSuccessedActivity.class, next(SocketSuccessedActivity.class));
        save(done, "9-socket-successed");
    }

    private static Intent next(Class<?> screen) throws Exception {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStarted()) != null);
        // Fails at once if a different screen was started.
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static void save(Activity activity, String name) throws Exception {
        // Idle first so pending layout and drawing are done before the capture.
        idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The decor view draws the whole window at 720 by 1280 pixels, which is what 360 by 640 dp
        // gives at xhdpi's factor of two.
        root.draw(new Canvas(bitmap));
        // Relative to the working directory of the test run.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless; the quality argument does not change the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
