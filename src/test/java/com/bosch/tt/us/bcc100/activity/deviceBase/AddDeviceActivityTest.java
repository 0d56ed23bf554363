/*
 * Drives the add-device screen for a BCC100, with fine location granted and a network position of
 * 40.5, -74.25 set. The tests cover taking over a device owned by another account (a confirmation,
 * then a second add), a bad MAC, a device already owned, and filling the fields from a scanned QR
 * code. Location statics and SystemBean are reset first, so a position picked in an earlier test
 * is not reused.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.zxing.MyScannerActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.TimeZone;

import standin.CloudService;

public class AddDeviceActivityTest extends AppTestBase {

    /**
     * Started fresh for each test with the ADD_BCC100 extra.
     */
    AddDeviceActivity screen;

    @Before
    public void addScreen() throws Exception {
        SystemBean.instance = null;
        // Null means no chosen position, so the phone's last known location is used.
        AddDeviceActivity.selectedLatitude = null;
        AddDeviceActivity.selectedLongitude = null;
        service.addUser("ann", "secret1", "ann@example.org");
        service.addUser("bob", "secret2", "bob@example.org");
        signIn("ann", "secret1");
        // location granted in the add flow, and the phone's network position
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(40.5);
        fix.setLongitude(-74.25);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        Intent intent = new Intent(app, AddDeviceActivity.class).putExtra("ADD_TYPE", "ADD_BCC100");
        screen = start(AddDeviceActivity.class, intent);
    }

    /**
     * Fills all three fields, then taps confirm; validation and sending happen on that click.
     */
    void submit(String name, String mac, String code) {
        screen.nameEdit.setText(name);
        screen.macEdit.setText(mac);
        screen.codeEdit.setText(code);
        screen.findViewById(R.id.add_device_sure).performClick();
    }

    /**
     * Unlike the base helper, this accepts any activity, and each test checks the class itself.
     */
    Intent expectStarted() throws Exception {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    @Test
    public void addsADeviceTakenFromAnotherAccountSetsItsClockAndListsIt() throws Exception {
        service.addDevice("bob", "a1b2c3d4e5f6", "BCC100", CloudService.FIRST_FAMILY, "Old");
        service.device("a1b2c3d4e5f6").code = "1234";
        // Upper-case letters and a space are accepted: the device_id sent is "a1b2c3d4e5f6".
        submit("Hall", "A1B2C3 D4E5F6", "1234");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Map<String, String> first = service.lastParams("/device/add.html");
        // The first attempt sends second=0; since bob owns the device, a dialog asks to take it
        // over.
        assertEquals("0", first.get("second"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        Intent list = expectStarted();
        assertEquals(DevicesActivity.class.getName(), list.getComponent().getClassName());
        Map<String, String> sent = service.lastParams("/device/add.html");
        // Confirming repeats the add with second=1, which moves ownership to ann.
        assertEquals("1", sent.get("second"));
        assertEquals("a1b2c3d4e5f6", sent.get("device_id"));
        assertEquals("Hall", sent.get("memo"));
        assertEquals("40.5", sent.get("latitude"));
        assertEquals("-74.25", sent.get("longitude"));
        assertEquals("", sent.get("city")); // Robolectric's geocoder (the phone's) names no place
        // The zone sent is the default time zone's ID, followed by a datetime request that sets
        // the device clock.
        assertEquals(TimeZone.getDefault().getID(), sent.get("zone"));
        assertEquals("a1b2c3d4e5f6", service.lastParams("/tj610/datetime.html").get("device_id"));
        assertEquals("ann", service.device("a1b2c3d4e5f6").owner);

        DevicesActivity devices = start(DevicesActivity.class, list);
        waitUntil(() -> devices.deviceList.getCount() == 1);
        assertEquals("Hall", devices.devices.get(0).getMemo());
    }

    @Test
    public void badMacIsToldAndAnOwnDeviceGoesToTheList() throws Exception {
        submit("Hall", "a1b2", "1234");
        // "a1b2" is too short, so only a toast appears and the screen stays open.
        waitUntil(() -> screen.getString(R.string.error_macid).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        // A device already on ann's account skips the takeover dialog and goes straight to the
        // list.
        service.addDevice("ann", "a1b2c3d4e5f6", "BCC100", CloudService.FIRST_FAMILY, "Hall");
        submit("Hall", "a1b2c3d4e5f6", "1234");
        assertEquals(DevicesActivity.class.getName(), expectStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void scannedCodeFillsTheFieldsAndABadOneShowsTheQrError() throws Exception {
        screen.scanView.performClick();
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MyScannerActivity.class.getName(), scan.getComponent().getClassName());
        MyScannerActivity scanner = start(MyScannerActivity.class, scan);
        // "MAC_code" text is split at the underscore into MAC and code, and the name defaults to
        // the Home string.
        scanner.scannerFragment.handleResult(new Result("A1B2C3D4E5F6_4321", null, null, BarcodeFormat.QR_CODE));
        idle();
        assertEquals("A1B2C3D4E5F6", screen.macEdit.getText().toString());
        assertEquals("4321", screen.codeEdit.getText().toString());
        assertEquals(screen.getString(R.string.Home), screen.nameEdit.getText().toString());
        assertTrue(scanner.isFinishing());

        screen.scanView.performClick();
        MyScannerActivity again = start(MyScannerActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent);
        // Text without an underscore opens the QR error dialog and leaves the earlier code in
        // place.
        again.scannerFragment.handleResult(new Result("A1B2C3D4E5F6", null, null, BarcodeFormat.QR_CODE));
        idle();
        assertTrue(screen.errorDialog.isShowing());
        assertEquals("4321", screen.codeEdit.getText().toString());
    }
}
