/*
 * Applies a value picked in the filter popup to the run-time screen: it shows a progress dialog,
 * stores the picked index, sets runTimeBean.filterDay and calls updateRunTime().
 */
package app.systemsetting.ui;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.systemSetting.RunTimeFragment;
import com.bosch.tt.us.bcc100.util.NetProgressBar;

import app.popup.NumberPickerPopup;

/**
 * Invoked when user selects a value in the filter drop down
 */
public class DayFilterSelectListener implements NumberPickerPopup.ValueChangeCallback {
    public final RunTimeFragment runTimeFragment;

    public DayFilterSelectListener(RunTimeFragment runTimeFragment) {
        this.runTimeFragment = runTimeFragment;
    }

    @Override
    public void onValueChanged(int value) {
        NetProgressBar.showProgressDialog(runTimeFragment.getActivity());
        runTimeFragment.filterIndex = value;
        // Index steps of 15, so index 0 gives "15" and index 3 gives "60".
        runTimeFragment.runTimeBean.filterDay = "" + (15 + runTimeFragment.filterIndex * 15);
        runTimeFragment.updateRunTime();
    }
}
