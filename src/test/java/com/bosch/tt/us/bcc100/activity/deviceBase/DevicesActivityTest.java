/*
 * Drives DevicesActivity under Robolectric against the `service` object from AppTestBase, covering
 * listing, pull-to-refresh, the unread-message icon, the offline cache, opening devices by family,
 * the rename and delete popups, the left drawer and the add-device permission path. Before every
 * test, signedIn clears the SystemBean singleton and signs in a fresh user. Each test then seeds
 * devices or messages on the service, starts the screen and polls with waitUntil until the network
 * replies have been handled. pull and row are shared helpers, and MessageList_ActivityTest reuses
 * pull. expectStarted waits for the next launched Intent.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.bean.SystemBean;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.bosch.tt.us.bcc100.activity.dev919.SetDeviceActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.popup.DeleteDevicePopup;
import app.popup.EditDevicePopup;
import app.prefs.AppSettings;

import standin.CloudService;

public class DevicesActivityTest extends AppTestBase {

    @Before
    public void signedIn() {
        // Clearing the static SystemBean instance keeps an earlier test's state from being seen.
        // It must happen before signIn, which may fill the singleton again.
        SystemBean.instance = null;
        service.addUser("ann", "secret1", "ann@example.org");
        signIn("ann", "secret1");
    }

    /** The user pulls the list down until it refreshes. */
    static void pull(View v) {
        // All four events share the down time t, so the view treats them as one gesture. The
        // finger drags from y=10 through 200 to 500, a 490-pixel pull, and lifts at the same
        // point. Every test that uses pull relies on that distance being enough to start a
        // refresh.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 200, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 500, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 500, 0));
    }

    static View row(DevicesActivity a, int i) {
        // Passing no recycled view makes the adapter inflate and bind a new row. Assertions can
        // then read the row's data even when the ListView has not laid out its children.
        return a.deviceAdapter.getView(i, null, a.deviceList);
    }

    @Test
    public void listsDevicesRefreshesAndFallsBackToCache() throws Exception {
        DevicesActivity screen = start(DevicesActivity.class);
        // Waiting for the message check means the first load has finished. With no devices yet,
        // the empty-state layout must then be visible.
        waitUntil(() -> service.lastParams("/user/hasNewMessage.html") != null);
        assertEquals(View.VISIBLE, screen.noDeviceLayout.getVisibility());

        service.addDevice("ann", "a1b2c3d4e5f6", "BCC100", CloudService.FIRST_FAMILY, "Hall");
        service.addDevice("ann", "0a0b0c0d0e0f", "BCC100", CloudService.FIRST_FAMILY, "Attic");
        // With the second device offline, row 1 must show the offbcc100 drawable while row 0 shows
        // onbcc100.
        service.setOnline("0a0b0c0d0e0f", false);
        service.addUserMessage("ann", "1", "Hello", "news");
        pull(screen.refreshView);
        // The device list and the new-message flag arrive through separate requests, so both are
        // awaited before any row is read.
        waitUntil(() -> screen.deviceList.getCount() == 2 && screen.hasNewMessage);
        assertEquals(View.GONE, screen.noDeviceLayout.getVisibility());
        View hall = row(screen, 0);
        assertEquals("Hall", ((TextView) hall.findViewById(R.id.list_adapter_text_name)).getText().toString());
        assertEquals("a1b2c3d4e5f6", ((TextView) hall.findViewById(R.id.list_adapter_text_mac)).getText().toString());
        assertEquals(R.drawable.onbcc100,
                shadowOf(((ImageView) hall.findViewById(R.id.list_adapter_img)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.offbcc100, shadowOf(((ImageView) row(screen, 1)
                .findViewById(R.id.list_adapter_img)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.sele_personal_msg_has,
                shadowOf(screen.headLeftIcon.getDrawable()).getCreatedFromResId());

        // With the service stopped, a new screen still fills both rows in the same order. This
        // shows the list falls back to data cached from the earlier successful load.
        service.stop();
        DevicesActivity offline = start(DevicesActivity.class);
        waitUntil(() -> offline.deviceList.getCount() == 2);
        assertEquals("Attic", ((TextView) row(offline, 1).findViewById(R.id.list_adapter_text_name)).getText()
                .toString());
    }

    @Test
    public void opensOnlineDevicesByFamilyAndRefusesOffline() throws Exception {
        service.addDevice("ann", "a1b2c3d4e5f6", "BCC100", CloudService.FIRST_FAMILY, "Hall");
        service.addDevice("ann", "b1b2c3d4e5f6", "BCC50", CloudService.SECOND_FAMILY, "Den");
        service.addDevice("ann", "c1b2c3d4e5f6", "BCC100", CloudService.FIRST_FAMILY, "Attic");
        service.setOnline("c1b2c3d4e5f6", false);
        DevicesActivity screen = start(DevicesActivity.class);
        waitUntil(() -> screen.deviceList.getCount() == 3);

        // Row 0 is an online BCC100 of the first family. It opens SetDeviceActivity, stores the
        // device id in AppSettings and sends a status request for that id.
        screen.deviceList.performItemClick(null, 0, 0);
        assertEquals(SetDeviceActivity.class.getName(), expectStarted().getComponent().getClassName());
        assertEquals("a1b2c3d4e5f6", AppSettings.getString("di_device_id"));
        assertEquals("a1b2c3d4e5f6", service.lastParams("/tj610/status.html").get("device_id"));

        // Row 1 is a BCC50 of the second family, so it opens BriroTecDeviceActivity and stores its
        // model instead.
        screen.deviceList.performItemClick(null, 1, 1);
        assertEquals(BriroTecDeviceActivity.class.getName(), expectStarted().getComponent().getClassName());
        assertEquals("BCC50", AppSettings.getString("di_model"));

        screen.deviceList.performItemClick(null, 2, 2);
        // Row 2 is offline. Idling lets the toast post before it is read, and a null nextStarted
        // shows no screen was launched.
        idle();
        assertEquals(screen.getString(R.string.Device_Offline), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void renamesAndDeletesADevice() throws Exception {
        service.addDevice("ann", "a1b2c3d4e5f6", "BCC100", CloudService.FIRST_FAMILY, "Hall");
        DevicesActivity screen = start(DevicesActivity.class);
        waitUntil(() -> screen.deviceList.getCount() == 1);
        // The state text on a row opens the edit popup. It is fetched as the application's latest
        // popup window.
        screen.deviceList.getChildAt(0).findViewById(R.id.list_adapter_text_state).performClick();
        EditDevicePopup edit = (EditDevicePopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A name of only spaces is refused with the Missing_device_name toast. The same popup
        // stays open, so the next text is typed into it.
        edit.memoEdit.setText("  ");
        edit.yesButton.performClick();
        assertEquals(screen.getString(R.string.Missing_device_name), ShadowToast.getTextOfLatestToast());
        edit.memoEdit.setText("Hallway");
        edit.yesButton.performClick();
        waitUntil(() -> "Hallway".equals(screen.devices.get(0).getMemo()));
        assertEquals("Hallway", service.device("a1b2c3d4e5f6").memo);

        screen.deviceList.getChildAt(0).findViewById(R.id.list_adapter_text_state).performClick();
        edit = (EditDevicePopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Delete goes through a second confirmation popup that shows the current name. Confirming
        // empties the list, brings back the empty-state layout and clears the device's owner on
        // the service.
        edit.deleteButton.performClick();
        DeleteDevicePopup confirm = (DeleteDevicePopup) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow();
        assertEquals("Hallway", confirm.nameText.getText().toString());
        confirm.yesButton.performClick();
        waitUntil(() -> screen.devices.isEmpty());
        assertEquals(View.VISIBLE, screen.noDeviceLayout.getVisibility());
        assertNull(service.device("a1b2c3d4e5f6").owner);
    }

    @Test
    public void drawerOpensAccountScreensAndLogsOut() throws Exception {
        DevicesActivity screen = start(DevicesActivity.class);
        waitUntil(() -> service.lastParams("/user/hasNewMessage.html") != null);
        // The classes are listed in the drawer's row order, positions 0 to 5, and the last row
        // signs out.
        Class<?>[] opened = {Account_InformationActivity.class, ChangePasswordActivity.class,
                UserMessageListTypeActivity.class, HelpActivity.class, LegalActivity.class, LoginActivity.class};
        for (int i = 0; i < opened.length; i++) {
            screen.leftMenuList.performItemClick(null, i, i);
            // The main looper is advanced 300 ms after each tap, so any delayed launch has run
            // before expectStarted reads it.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            assertEquals(opened[i].getName(), expectStarted().getComponent().getClassName());
        }
        // After signing out, the user id is still stored, while isLogin must be false.
        assertEquals(String.valueOf(service.user("ann").id), AppSettings.getString("uai_userId"));
        // The default of true means only a stored false passes.
        assertFalse(AppSettings.getBoolean(screen, "isLogin", true));
        assertTrue(screen.isFinishing());
        LoginActivity login = start(LoginActivity.class);
        assertEquals("", ((EditText) login.findViewById(R.id.et_login_user)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.et_login_pass)).getText().toString());
    }

    @Test
    public void addButtonAsksPermissionsThenOpensTheAddScreen() throws Exception {
        DevicesActivity screen = start(DevicesActivity.class);
        waitUntil(() -> service.lastParams("/user/hasNewMessage.html") != null);
        // Robolectric's package manager reports the app's own permissions as held: the button opens the chooser
        screen.addButton.performClick();
        assertEquals(SelectAddDevice.class.getName(), expectStarted().getComponent().getClassName());
        // a phone that lacks them: the button's other branch asks Dexter; the user grants both
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Calling checkPermissions directly with locationCallback follows the branch a device
        // lacking the permissions takes. Dexter then starts its own activity, which the test
        // builds and sets up so it reports the granted permissions.
        AppSettings.checkPermissions(screen.locationCallback,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent dexter = expectStarted();
        Robolectric.buildActivity(Class.forName(dexter.getComponent().getClassName()).asSubclass(Activity.class),
                dexter).setup();
        // After the grant, the callback opens SelectAddDevice. The later null nextStarted shows it
        // did so only once.
        Intent select = expectStarted();
        assertEquals(SelectAddDevice.class.getName(), select.getComponent().getClassName());
        idle();
        assertNull(nextStarted());

        // The BCC100 tile opens AddDeviceActivity with ADD_TYPE set to ADD_BCC100.
        SelectAddDevice chooser = start(SelectAddDevice.class, select);
        chooser.rlBcc100.performClick();
        Intent add = expectStarted();
        assertEquals(AddDeviceActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("ADD_BCC100", add.getStringExtra("ADD_TYPE"));
    }

    /** The next started activity (waiting for network replies first). */
    static Intent expectStarted() throws Exception {
        // A one-element array lets the lambda hand the Intent out, because captured locals must be
        // effectively final. Polling continues until nextStarted returns one.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }
}
