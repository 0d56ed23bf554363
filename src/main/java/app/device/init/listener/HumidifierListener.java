/*
 * Stores each humidifier type reported by the humidifier fragment into the static
 * InitActivity.initBean, replacing the earlier value, so the shared setup bean keeps the latest
 * selection.
 */
package app.device.init.listener;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.AccessoryFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.HumidifierFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.InitActivity;

public class HumidifierListener implements HumidifierFragment.TypePresenter {

    public HumidifierListener(AccessoryFragment fragment) {
    }

    @Override
    public void onHumidifierChanged(String humidifier) {
        InitActivity.initBean.humidifier = humidifier;
    }
}
