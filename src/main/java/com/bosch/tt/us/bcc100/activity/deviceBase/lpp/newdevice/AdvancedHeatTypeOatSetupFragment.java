package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseFragment;

/**
 * Subclass of BaseFragment that adds only its layout, the OAT setup page.
 */
public class AdvancedHeatTypeOatSetupFragment extends BaseFragment {
    @Override
    public int getViewId() {
        return R.layout.fragment_heat_pump_dual;
    }
}
