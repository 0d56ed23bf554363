package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice;

import com.bosch.tt.us.bcc100.base.BaseFragment;

/**
 * Subclass of BaseFragment that adds no fields or behavior of its own.
 */
public class AdvancedHeatTypeOatSetupFragment extends BaseFragment {
}
