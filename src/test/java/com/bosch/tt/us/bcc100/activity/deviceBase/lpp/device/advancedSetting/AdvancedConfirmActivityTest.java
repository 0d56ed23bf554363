/*
 * Checks the gate in front of the advanced settings: a wrong code shows a toast and starts
 * nothing, while the accepted code starts the settings screen. That screen is then started from
 * the same intent, and its heat/cool tab is read once the config request for this device has been
 * answered.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.LppSettingsTestBase;
import com.bosch.tt.us.bcc100.util.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AdvancedConfirmActivityTest extends LppSettingsTestBase {

    @Test
    public void wrongCodeIsRefusedAndTheInstallerCodeOpensTheLoadedSettings() throws Exception {
        AdvancedConfirmActivity gate = start(AdvancedConfirmActivity.class, intent(AdvancedConfirmActivity.class));
        // The wrong code shows Invalid_Code and must start no screen.
        enter(gate.mEtSetLockCode, "1234");
        assertEquals(Utils.getString(R.string.Invalid_Code), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        enter(gate.mEtSetLockCode, "1886");
        Intent opened = nextStarted();
        assertEquals(AdvancedSettingActivity.class.getName(), opened.getComponent().getClassName());

        AdvancedSettingActivity settings = start(AdvancedSettingActivity.class, opened);
        HeatCoolFragment system = settings.heatCoolFragment;
        waitUntil(() -> system.config != null);
        // The config request names this device by its MAC.
        assertEquals(MAC, service.lastParams("/device/getConfig.html").get("device_id"));
        // Each value is shown with its unit: seconds, minutes or ℉.
        assertEquals("30" + Utils.getString(R.string.S), system.etFanOn.getText().toString());
        assertEquals("5" + Utils.getString(R.string.min), system.etRunTime.getText().toString());
        assertEquals("1.5℉", system.etCycleTimeCool.getText().toString());
    }

    /**
     * The code fields act on the Enter key, so after the text both the down and up events are
     * sent; idle() then runs the work they posted.
     */
    static void enter(EditText field, String text) {
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }
}
