/*
 * Signs "ann" in on the device list and opens the account screen from the left drawer. One test
 * edits the name, phone and e-mail and checks that the service and local settings hold them. The
 * other deletes the account and checks that the app signs out.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.bean.SystemBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.prefs.AppSettings;

public class Account_InformationActivityTest extends AppTestBase {

    /**
     * Kept so the drawer can be clicked and so the delete test can wait for this activity to
     * finish.
     */
    private DevicesActivity devices;

    @Before
    public void signedInOnTheDeviceList() throws Exception {
        SystemBean.instance = null;
        service.addUser("ann", "secret123456", "ann@example.org").fullname = "Ann";
        signIn("ann", "secret123456");
        devices = start(DevicesActivity.class);
        // Waits for the list's message query, so its start-up requests are done before the drawer
        // is used.
        waitUntil(() -> service.lastParams("/user/hasNewMessage.html") != null);
    }

    /** Drawer row 0 asks the service for the account and opens the screen with it. */
    private Account_InformationActivity openFromDrawer() throws Exception {
        // Drains earlier started intents, so the next one read is the one the drawer click
        // produced.
        while (nextStarted() != null) { }
        devices.leftMenuList.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Intent[] opened = new Intent[1];
        waitUntil(() -> (opened[0] = nextStarted()) != null);
        return start(Account_InformationActivity.class, opened[0]);
    }

    @Test
    public void editedNamePhoneAndEmailAreSaved() throws Exception {
        Account_InformationActivity screen = openFromDrawer();
        EditText name = screen.findViewById(R.id.account_information_name);
        EditText phone = screen.findViewById(R.id.account_information_phone);
        EditText email = screen.findViewById(R.id.account_information_email);
        assertEquals("Ann", name.getText().toString());
        name.setText("Ann Lee");
        phone.setText("5551234567");
        // Typed digits are shown formatted, but the service receives the plain ten digits.
        assertEquals("(555) 123-4567", phone.getText().toString());
        email.setText("ann.lee@example.org");
        screen.findViewById(R.id.account_information_sure).performClick();
        waitUntil(screen::isFinishing);

        assertEquals("Ann Lee", service.user("ann").fullname);
        assertEquals("5551234567", service.user("ann").phone);
        assertEquals("ann.lee@example.org", service.user("ann").email);
        // The new name is also stored locally under "uai_fullname".
        assertEquals("Ann Lee", AppSettings.getString("uai_fullname"));
    }

    @Test
    public void popupOkDeletesTheAccountAndSignsOut() throws Exception {
        Account_InformationActivity screen = openFromDrawer();
        screen.findViewById(R.id.account_delete).performClick();
        assertTrue(screen.popupWindow.isShowing());
        screen.popupWindow.okButton.performClick();
        // Deleting closes the device list as well, and the wait is on that list.
        waitUntil(devices::isFinishing);

        assertNull(service.user("ann"));
        assertTrue(screen.isFinishing());
        assertFalse(AppSettings.getBoolean(screen, "isLogin", true));
        // After deletion the login screen is the next activity started.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
