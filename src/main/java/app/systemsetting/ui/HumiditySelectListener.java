/*
 * Applies a value picked in the humidity popup the same way: progress dialog, stored index,
 * runTimeBean.humidityDay, then updateRunTime().
 */
package app.systemsetting.ui;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.systemSetting.RunTimeFragment;
import com.bosch.tt.us.bcc100.util.NetProgressBar;

import app.popup.NumberPickerPopup;

/**
 * responds to humidity values changed
 */
public class HumiditySelectListener implements NumberPickerPopup.ValueChangeCallback {
    public final RunTimeFragment runTimeFragment;

    public HumiditySelectListener(RunTimeFragment runTimeFragment) {
        this.runTimeFragment = runTimeFragment;
    }

    @Override
    public void onValueChanged(int value) {
        NetProgressBar.showProgressDialog(runTimeFragment.getActivity());
        runTimeFragment.humidityIndex = value;
        // Converted in steps of 15 from 15, so index 1 stores "30" and index 5 stores "90".
        runTimeFragment.runTimeBean.humidityDay = "" + (15 + runTimeFragment.humidityIndex * 15);
        runTimeFragment.updateRunTime();
    }
}
