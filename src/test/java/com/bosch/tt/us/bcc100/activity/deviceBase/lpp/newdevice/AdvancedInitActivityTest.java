/*
 * Walks the installer's advanced configuration screen through its three tabs (heat type, stages,
 * accessory) with simulated taps, against a device whose stored settings are seeded in the test
 * cloud service. The saved result must appear in the same init map the test seeded. A success
 * dialog must follow, and two seconds later the device screen opens while this one finishes. Taps
 * go through tap so the main looper runs between them, because each fragment the next tap needs
 * exists only after the previous step.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;
import com.bosch.tt.us.bcc100.util.EventBusUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.CloudService;

public class AdvancedInitActivityTest extends AppTestBase {

    static final String MAC = "A0B1C2D3E4F6";

    /** A user's tap; ButterKnife's click guard opens again once the main looper has run. */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void installerChangesTheStoredConfigurationInTheThreeTabs() throws Exception {
        // Keeps sticky events from earlier tests away from this screen.
        EventBusUtils.removeAllStickyEvents();
        service.addUser("ann", "secret1", "ann@example.com");
        signIn("ann", "secret1");
        // The test writes into the returned init map and reads the same map at the end, so it
        // relies on the service keeping that object as the device's stored configuration.
        Map<String, String> init = service.addDevice("ann", MAC, "BCC50", CloudService.SECOND_FAMILY, "Hall").init;
        // Key and value pairs, copied into init by the loop below, so the array length must stay
        // even.
        String[] stored = {"heatType", "2", "fanControl", "0", "heatPumpType", "0", "heatPumpEA", "1",
                "dualFuelBP", "40", "dualFuelCD", "45", "heatStage", "1", "coolStage", "1", "accessory", "2",
                "humidifier", "0", "dehumidifier", "0", "missingData", "0", "schedule", "0", "distr", "0",
                "date", "2024-03-05 14:30:15", "is24h", "0", "auto_time", "0"};
        for (int i = 0; i < stored.length; i += 2) {
            init.put(stored[i], stored[i + 1]);
        }
        // as the installer code "UC" opens it
        AdvancedInitActivity screen = start(AdvancedInitActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AdvancedInitActivity.class).putExtra("MAC", MAC).putExtra("ADVANCETAG", "ADVANCETAG")
                .putExtra("REQUESTDATA", "REQUESTDATA"));
        // Both the fragment and its inflated view must exist before any tap.
        waitUntil(() -> screen.heatTypeFragment != null && screen.heatTypeFragment.mInflate != null);
        AdvancedHeatTypeFragment heat = screen.heatTypeFragment;
        assertEquals(2, heat.selectedHeatType); // heat pump, as loaded

        // heat type: dual fuel, fan by the appliance, B, balance point 50 °F from the picker, fossil fallback
        tap(heat.tvDualFuel);
        tap(heat.btnInitNext);
        tap(heat.setupFragment.mInflate.findViewById(R.id.rl_appliance));
        tap(heat.setupFragment.mInflate.findViewById(R.id.btn_init_next));
        AdvancedHeatPumpDualFuelFragment dual = heat.setupFragment.dualFuelFragment;
        tap(dual.coolHeatImage);
        tap(dual.btn_init_next);
        tap(dual.balanceText);
        // Picker value 45 is expected to show as "50 ℉" and to be saved as dualFuelBP=50.
        dual.balancePicker.picker.setValue(45);
        dual.balancePicker.dismiss();
        tap(dual.mInflate.findViewById(R.id.rl_fossil_fuel));
        assertEquals("50 ℉", dual.balanceText.getText().toString());
        tap(dual.btn_init_next1);

        // stages: two cool stages; accessory: dehumidifier through the cooling system, enabled
        assertEquals(1, screen.vpConfiguration.getCurrentItem());
        tap(screen.stagesFragment.mInflate.findViewById(R.id.ll_heat2));
        tap(screen.stagesFragment.mInflate.findViewById(R.id.btn_init_next));
        assertEquals(2, screen.vpConfiguration.getCurrentItem());
        tap(screen.accessoryFragment.mInflate.findViewById(R.id.ll_humi_dehumidifier));
        tap(screen.accessoryFragment.mInflate.findViewById(R.id.btn_init_next));
        AdvancedCoolDehumidifyFragment dehumidify = screen.accessoryFragment.mCoolDehumidifyfragment;
        tap(dehumidify.mInflate.findViewById(R.id.iv_sel_enable));
        tap(dehumidify.mInflate.findViewById(R.id.btn_init_next));

        waitUntil(() -> dehumidify.mDialog.isShowing()); // "Operation successfully", for 2 s
        // One string of all checked keys lets a failure show every value together; date is
        // included to prove it is kept as stored.
        StringBuilder now = new StringBuilder();
        for (String key : new String[]{"heatType", "fanControl", "heatPumpType", "dualFuelBP", "dualFuelCD",
                "missingData", "coolStage", "accessory", "dehumidifier", "date"}) {
            now.append(key).append('=').append(init.get(key)).append(' ');
        }
        // coolStage 2 and the dehumidifier come from the stages and accessory taps; missingData
        // moving from 0 to 1 is part of the expected save.
        assertEquals("heatType=4 fanControl=1 heatPumpType=1 dualFuelBP=50 dualFuelCD=45 missingData=1 coolStage=2"
                + " accessory=1 dehumidifier=1 date=2024-03-05 14:30:15 ", now.toString());

        // Only after the dialog's two seconds is the device screen started and this one finished.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(BriroTecDeviceActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(true, screen.isFinishing());
    }
}
