/*
 * Copies the dual-fuel choice (mode, bp, cd and ref) into the static
 * AdvancedInitActivity.initBean; the fragment argument is unused.
 */
package mode;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedFanControlFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedHeatPumpDualFuelFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedInitActivity;

public class DualFuelSelectListener implements AdvancedHeatPumpDualFuelFragment.HeatPumpSettingsListener {
    public DualFuelSelectListener(AdvancedFanControlFragment fragment) {

    }

    @Override
    public void onDualFuelSelected(String mode, int bp, int cd, String ref) {
        // HeatPumpSelectListener writes heatPumpType as well, so whichever listener fires last
        // decides it.
        AdvancedInitActivity.initBean.heatPumpType = mode;
        AdvancedInitActivity.initBean.dualFuelBP = bp;
        AdvancedInitActivity.initBean.dualFuelCD = cd;
        AdvancedInitActivity.initBean.missingData = ref;
    }
}
