/*
 * Writes each fan-control mode from the fan control fragment into the initBean of the
 * DualFueActivity given at construction, not into the static bean on InitActivity.
 */
package app.device.init.listener;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.DualFueActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.FanControlFragment;

public class FanControlListener implements FanControlFragment.ModeListener {

    public final DualFueActivity activity;

    public FanControlListener(DualFueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onModeChanged(String fanControl) {
        this.activity.initBean.fanControl = fanControl;
    }
}
