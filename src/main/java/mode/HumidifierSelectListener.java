/*
 * Stores the humidifier mode reported by AdvancedHumidifierFragment in the static
 * AdvancedInitActivity.initBean, replacing any earlier value. The fragment argument is not kept.
 */
package mode;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedAccessoryFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedHumidifierFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedInitActivity;

public class HumidifierSelectListener implements AdvancedHumidifierFragment.OnModeChangeListener {
    public HumidifierSelectListener(AdvancedAccessoryFragment fragment) {

    }

    @Override
    public void onHumidifierSelected(String mode) {
        AdvancedInitActivity.initBean.humidifier = mode;
    }
}
