/*
 * Copies each dehumidifier value reported by the cool/dehumidify fragment into the static
 * InitActivity.initBean, replacing any earlier choice, so later setup steps read it from that
 * shared bean.
 */
package app.device.init.listener;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.AccessoryFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.CoolDehumidifyFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.InitActivity;

public class DehumidifierListener implements CoolDehumidifyFragment.StateListener {
    public DehumidifierListener(AccessoryFragment fragment){
    }

    @Override
    public void onDehumidifierChanged(String dehumidifier) {
        InitActivity.initBean.dehumidifier = dehumidifier;
    }
}
