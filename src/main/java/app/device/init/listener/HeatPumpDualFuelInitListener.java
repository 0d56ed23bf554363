/*
 * Copies the heat-pump dual-fuel fragment's reported values into the static InitActivity.initBean.
 * The mode becomes heatPumpType, the balance and changeover values become dualFuelBP and
 * dualFuelCD, and missingData passes through as given.
 */
package app.device.init.listener;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.FanControlFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.HeatPumpDualFuelFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.InitActivity;
import com.bosch.tt.us.bcc100.bean.InitBean;

public class HeatPumpDualFuelInitListener implements HeatPumpDualFuelFragment.ValuesListener {

    public HeatPumpDualFuelInitListener(FanControlFragment fragment) {
    }

    @Override
    public void onValuesChanged(String mode, int balanceValue, int changeoverValue,
        String missingData) {
        // All four fields are replaced together on each call, so the bean holds the values from
        // one report.
        InitBean initBean = InitActivity.initBean;
        initBean.heatPumpType = mode;
        initBean.dualFuelBP = balanceValue;
        initBean.dualFuelCD = changeoverValue;
        initBean.missingData = missingData;
    }
}
