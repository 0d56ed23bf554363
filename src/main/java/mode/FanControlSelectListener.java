/*
 * Records the fan-control mode reported by AdvancedFanControlFragment in the static
 * AdvancedInitActivity.initBean, overwriting any earlier value. The constructor argument is
 * dropped.
 */
package mode;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedFanControlFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedHeatTypeFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedInitActivity;

public class FanControlSelectListener implements AdvancedFanControlFragment.FanControlListener {
    public FanControlSelectListener(AdvancedHeatTypeFragment fragment) {

    }

    @Override
    public void onFanControlSelected(String mode) {
        AdvancedInitActivity.initBean.fanControl = mode;
    }
}
