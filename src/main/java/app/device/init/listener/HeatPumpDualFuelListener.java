/*
 * Mirrors the heat-pump dual-fuel fragment's values into the initBean of the DualFueActivity
 * passed in. The mode goes to heatPumpType, balance and changeover go to dualFuelBP and
 * dualFuelCD, and missingData is copied unchanged.
 */
package app.device.init.listener;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.DualFueActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.HeatPumpDualFuelFragment;
import com.bosch.tt.us.bcc100.bean.InitBean;

public class HeatPumpDualFuelListener implements HeatPumpDualFuelFragment.ValuesListener {

    public final DualFueActivity activity;

    public HeatPumpDualFuelListener(DualFueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValuesChanged(String mode, int balanceValue,
        int changeoverValue, String missingData) {
        // The bean is fetched through the activity on every call, so a bean the activity replaces
        // later still receives the updates.
        InitBean initBean = this.activity.initBean;
        initBean.heatPumpType = mode;
        initBean.dualFuelBP = balanceValue;
        initBean.dualFuelCD = changeoverValue;
        initBean.missingData = missingData;
    }
}
