/*
 * Stores the heat-pump type and its text, as reported by AdvancedHeatPumpFragment, in
 * AdvancedInitActivity.initBean; the fragment argument is unused.
 */
package mode;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedHeatPumpFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedHeatTypeFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedInitActivity;

public class HeatPumpSelectListener implements AdvancedHeatPumpFragment.HeatPumpTypeListener {
    public HeatPumpSelectListener(AdvancedHeatTypeFragment fragment) {

    }

    @Override
    public void onHeatPumpSelected(String mode, String text) {
        // heatPumpType is shared with DualFuelSelectListener, so the later call wins.
        AdvancedInitActivity.initBean.heatPumpType = mode;
        AdvancedInitActivity.initBean.heatPumpEA = text;
    }
}
