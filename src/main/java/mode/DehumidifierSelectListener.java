/*
 * Stores the dehumidifier mode reported through DehumidifyListener in the static
 * AdvancedInitActivity.initBean, replacing any earlier choice. The fragment passed to the
 * constructor is ignored.
 */
package mode;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedAccessoryFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedCoolDehumidifyFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice.AdvancedInitActivity;

public class DehumidifierSelectListener implements AdvancedCoolDehumidifyFragment.DehumidifyListener {
    public DehumidifierSelectListener(AdvancedAccessoryFragment fragment) {

    }

    @Override
    public void onDehumidifierSelected(String mode) {
        AdvancedInitActivity.initBean.dehumidifier = mode;
    }
}
