/*
 * Stores the heat pump type and the heatPumpEA value reported by the heat pump fragment into the
 * static InitActivity.initBean. Both fields are overwritten together on each change.
 */
package app.device.init.listener;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.HeatPumpFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.HeatTypeFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.InitActivity;
import com.bosch.tt.us.bcc100.bean.InitBean;

public class HeatPumpInitListener implements HeatPumpFragment.HeatPumpListener {

    public HeatPumpInitListener(HeatTypeFragment fragment) {
    }

    @Override
    public void onHeatPumpChanged(String heatPumpType, String heatPumpEA) {
        InitBean initBean = InitActivity.initBean;
        initBean.heatPumpType = heatPumpType;
        initBean.heatPumpEA = heatPumpEA;
    }
}
