/*
 * Stores each fan-control mode reported by the fan control fragment in the static
 * InitActivity.initBean, overwriting the previous value, so the shared setup bean holds the latest
 * choice.
 */
package app.device.init.listener;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.FanControlFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.HeatTypeFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.InitActivity;

public class FanControlInitListener implements FanControlFragment.ModeListener {

    public FanControlInitListener(HeatTypeFragment fragment) {
    }

    @Override
    public void onModeChanged(String fanControl) {
        InitActivity.initBean.fanControl = fanControl;
    }
}
