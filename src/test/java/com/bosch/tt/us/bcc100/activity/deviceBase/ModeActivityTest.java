/*
 * Drives ModeActivity, opened from menu row 0 of a device screen built by FirstFamilyTestBase,
 * across its three tabs: system mode, fan and humidity. Each tap is checked by polling the
 * device's state on the service (mode, fan, t_humidity) rather than the views. Two tests destroy
 * the activity through its ActivityController while work is still pending. They check that the fan
 * change still reaches the service and that a humidity request failing on a dropped network is
 * absorbed during settle.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.dev919.FirstFamilyTestBase;
import com.bosch.tt.us.bcc100.activity.dev919.SetDeviceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class ModeActivityTest extends FirstFamilyTestBase {

    @Test
    public void systemFanAndHumidityAreStoredAndShownOnReturn() throws Exception {
        SetDeviceActivity device = openDevice();
        Intent intent = menu(device, 0, ModeActivity.class);
        ModeActivity mode = start(ModeActivity.class, intent);

        mode.heatCoolFragment.mLlModesetHeat.performClick();
        waitUntil(() -> "2".equals(service.getState(DEVICE, "mode")));

        // Each tab switch is followed by idle, so the fragment is attached before its views are
        // tapped.
        mode.onTab2Selected();
        idle();
        mode.fanFragment.mLlFansetOn.performClick();
        waitUntil(() -> "1".equals(service.getState(DEVICE, "fan")));

        mode.onTab3Selected();
        idle();
        mode.humDehumFragment.mLlHumiDehumidifier.performClick();
        waitUntil(() -> "1-0-40".equals(service.getState(DEVICE, "t_humidity")));
        mode.humDehumFragment.mTvHumiSetLevel.performClick();
        // The picker is set to the index of "55 %" in levelOptions. Dismissing the dialog sends
        // the level, which turns 1-0-40 into 1-0-55.
        mode.humDehumFragment.levelPickerDialog.picker.setValue(
                mode.humDehumFragment.levelOptions.indexOf("55 %"));
        mode.humDehumFragment.levelPickerDialog.dismiss();
        waitUntil(() -> "1-0-55".equals(service.getState(DEVICE, "t_humidity")));
        idle();
        // Exactly one request carries 1-0-55, so dismissing the dialog sends the value only once.
        assertEquals(1, service.requests().stream()
                .filter(r -> "1-0-55".equals(r.params.get("t_humidity"))).count());

        mode.mIvHeadLeft.performClick();
        SetDeviceActivity back = backToDevice();
        // Back on the device screen, the icons must show heat mode and the fan turned on.
        waitUntil(() -> shadowOf(back.mIvSetModepower.getDrawable()).getCreatedFromResId() == R.drawable.sele_heat_on_01);
        assertEquals(R.drawable.sele_fan_on, shadowOf(back.mIvSetFan.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void leavingWhileTheCirculationPanelOpens() throws Exception {
        Intent intent = menu(openDevice(), 0, ModeActivity.class);
        ActivityController<ModeActivity> mode = Robolectric.buildActivity(ModeActivity.class, intent).setup();
        mode.get().onTab2Selected();
        idle();
        mode.get().fanFragment.mLlFansetCir.performClick();
        // The activity is destroyed right after the tap. The main looper is then advanced two
        // seconds, and fan state 2 must still reach the service.
        mode.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        waitUntil(() -> "2".equals(service.getState(DEVICE, "fan")));
    }

    @Test
    public void leavingBeforeTheHumidityRequestFails() throws Exception {
        Intent intent = menu(openDevice(), 0, ModeActivity.class);
        ActivityController<ModeActivity> mode = Robolectric.buildActivity(ModeActivity.class, intent).setup();
        mode.get().onTab3Selected();
        idle();
        // The service stops before the tap, so the humidity request fails after the activity is
        // gone, and settle runs out whatever is still pending.
        service.stop(); // the network drops
        mode.get().humDehumFragment.mLlHumiDehumidifier.performClick();
        mode.pause().stop().destroy();
        settle();
    }
}
