/*
 * Drives the installer tab of the advanced settings. Codes typed into its field open the sensor,
 * dead-band and server screens, or send action codes to the device. Each screen loads its value
 * from CloudService and saves the picked value back, and the tests wait on the service's stored
 * config after a picker popup is dismissed. Further tests cover what the staging and hysteresis
 * screens show once loaded, and check that nothing opens or flips when the device refuses a tap or
 * the settings never load.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.LppSettingsTestBase;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.Utils;

import org.junit.Test;

import java.util.Arrays;

public class AccessFragmentTest extends LppSettingsTestBase {

    @Test
    public void installerCodesOpenScreensThatLoadAndSaveTheirValueAndSendActionCodes() throws Exception {
        // Set before any screen opens so the server screen has a known current address to show.
        service.device(MAC).serverAddress = "10.0.0.5";
        AdvancedSettingActivity settings = start(AdvancedSettingActivity.class, intent(AdvancedSettingActivity.class));
        AccessFragment installer = settings.accessFragment;

        // SC: the offset and the corrected reading (device 72.5 °F includes +2), then a new offset is saved
        SensorActivity sensor = start(SensorActivity.class, code(installer, "SC", SensorActivity.class));
        waitUntil(() -> sensor.configBean != null);
        assertEquals("+2℉", sensor.etSetLockCode.getText().toString());
        assertEquals("70.0℉", sensor.tvCurrentTemp.getText().toString());
        sensor.llSetCode.performClick();
        // Position 9 on a wheel from -10 to 10 is -10 + 9 = -1, so sc is saved as -1 and the
        // adjusted reading becomes 70.0 - 1 = 69.0.
        sensor.popupPicker.picker.setValue(9); // -10..10
        sensor.popupPicker.dismiss();
        waitUntil(() -> "-1".equals(service.device(MAC).config.get("sc")));
        assertEquals("-1℉", sensor.etSetLockCode.getText().toString());
        assertEquals("69.0℉", sensor.tvAdjustTemp.getText().toString());

        // DB: the dead band in the device's unit (2..9 °F)
        DeadbandActivity deadband = start(DeadbandActivity.class, code(installer, "DB", DeadbandActivity.class));
        waitUntil(() -> deadband.config != null);
        assertEquals("3℉", deadband.etSetLockCode.getText().toString());
        deadband.llSetCode.performClick();
        // Position 4 on a wheel from 2 to 9 is 2 + 4 = 6, saved as autoOffSet.
        deadband.picker.picker.setValue(4);
        deadband.picker.dismiss();
        waitUntil(() -> "6".equals(service.device(MAC).config.get("autoOffSet")));
        // Saving the dead band leaves the sensor offset saved just before unchanged.
        assertEquals("-1", service.device(MAC).config.get("sc"));

        // IP: the current server, then a new one, both through the action code
        SetIpActivity ip = start(SetIpActivity.class, code(installer, "IP", SetIpActivity.class));
        waitUntil(() -> "CURRENT 10.0.0.5".equals(ip.tvUrl.getText().toString()));
        // Typing the address and Enter sends it; the label changes only once the device holds the
        // new address.
        AdvancedConfirmActivityTest.enter(ip.etSetIpCode, "10.0.0.9");
        waitUntil(() -> "CURRENT 10.0.0.9".equals(ip.tvUrl.getText().toString()));
        assertEquals("10.0.0.9", service.device(MAC).serverAddress);

        // IT and RF go to the device; the backup's answer is shown
        AdvancedConfirmActivityTest.enter(installer.etSetLockCode, "IT");
        AdvancedConfirmActivityTest.enter(installer.etSetLockCode, "RF");
        // The dialog opening means the RF answer came back; by then both codes must be recorded by
        // the device.
        waitUntil(() -> installer.copySuccessDialog.isShowing());
        assertEquals(Utils.getString(R.string.firmware_success), installer.copySuccessDialog.contentTv.getText().toString());
        assertTrue(service.device(MAC).actionCodes.containsAll(Arrays.asList("IT", "RF")));
    }

    @Test
    public void sensorTakesANegativeOffsetOutOfTheReading() throws Exception {
        service.device(MAC).config.put("sc", "-2");
        SensorActivity sensor = start(SensorActivity.class, intent(SensorActivity.class));
        waitUntil(() -> sensor.configBean != null);
        // With sc at -2 the adjusted reading is 74.0 - 2 = 72.0, the same rule as the positive
        // offset above.
        assertEquals("74.0℉", sensor.tvCurrentTemp.getText().toString());
        assertEquals("72.0℉", sensor.tvAdjustTemp.getText().toString());
    }

    @Test
    public void hysteresisClosesTheWaitDialogOnceLoaded() throws Exception {
        HysteresisActivity hysteresis = start(HysteresisActivity.class, intent(HysteresisActivity.class));
        waitUntil(() -> hysteresis.config != null);
        assertEquals("4%", hysteresis.etSetLockCode.getText().toString());
        // NetProgressBar's dialog is static, so this checks that the wait dialog opened for the
        // load was closed afterwards.
        assertFalse(NetProgressBar.progressDialog.isShowing());
    }

    @Test
    public void aLatchTapTheDeviceRefusedIsNotUndoneByTheNextTap() throws Exception {
        StagingActivity staging = start(StagingActivity.class, intent(StagingActivity.class));
        waitUntil(() -> staging.configBean != null);
        // Offline, the first tap is refused; the second tap, back online, must act from the
        // unchanged state, so the saved stageBand is 0 and the image shows sel_disable.
        service.setOnline(MAC, false);
        staging.latchFragment.ivLatching.performClick();
        settle();
        service.setOnline(MAC, true);
        staging.latchFragment.ivLatching.performClick();
        settle();
        assertEquals("0", service.device(MAC).config.get("stageBand"));
        assertEquals(R.drawable.sel_disable, shadowOf(staging.latchFragment.ivLatching.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void stagingPagesTappedWhenTheSettingsDidNotLoadOpenNothing() throws Exception {
        // With the service stopped the screen's settings never arrive, and no tap below may open a
        // picker.
        service.stop(); // the settings cannot be fetched
        StagingActivity staging = start(StagingActivity.class, intent(StagingActivity.class));
        settle();
        staging.latchFragment.ivLatching.performClick();
        // Idling between taps lets the click guard reopen so each tap is really handled.
        idle();
        staging.delayFragment.etSetLockCode.performClick();
        idle();
        staging.tempFragment.etSetLockCode.performClick();
        assertFalse(staging.delayFragment.picker.isShowing() || staging.tempFragment.picker.isShowing());
    }

    /** Types the code and Enter on the installer tab; returns the intent of the screen it opened. */
    static Intent code(AccessFragment installer, String code, Class<?> screen) {
        // The code and Enter alone open the screen; the started intent is checked against the
        // expected screen and returned so the caller can start it.
        AdvancedConfirmActivityTest.enter(installer.etSetLockCode, code);
        Intent opened = nextStarted();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return opened;
    }
}
