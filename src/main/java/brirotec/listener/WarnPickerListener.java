/*
 * Handles a value change on the warning-temperature picker. It cancels pending handler messages 1
 * and 4, then refreshes the hold buttons and until-time. It recolours and shows the picked
 * temperature against the device's warning limits. The hold and cancel controls are enabled only
 * when the pick equals a current hold value.
 */
package brirotec.listener;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;
import com.bosch.tt.us.bcc100.util.Utils;
import com.bosch.tt.us.bcc100.view.NumberPicker.MyNumberPickerView;

public class WarnPickerListener implements MyNumberPickerView.NumberPickerListener {
    public final BriroTecDeviceActivity activity;

    public WarnPickerListener(BriroTecDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(MyNumberPickerView picker, int oldVal, int newVal) {
        String temperature = activity.getSelectedValue(picker);
        // Dropping messages 1 and 4 means nothing queued before this change is delivered
        // afterwards.
        activity.handler.removeMessages(1);
        activity.handler.removeMessages(4);
        if (Utils.getDatabaseEntry().getHold().equals("2")) {
            activity.setHoldButtons("2");
        } else {
            activity.setHoldButtons("1");
        }
        activity.showUntilTime(BriroTecDeviceActivity.currentDevice);
        String warningHighString = Utils.splitTempInte(BriroTecDeviceActivity.currentDevice.getWarn_high(true));
        // parseInt throws NumberFormatException for a non-integer string, and nothing in this
        // method catches it.
        int warningHigh = Integer.parseInt(warningHighString);
        String warningLowString = Utils.splitTempInte(BriroTecDeviceActivity.currentDevice.getWarn_low(true));
        int warningLow = Integer.parseInt(warningLowString);
        activity.updateTempColor(Integer.parseInt(temperature), warningHigh, warningLow);
        activity.showTempByHold(temperature, 1, true);
        // The match is on exact strings; e.g. with a hold heat of "68", picking "68" enables both
        // controls and picking "69" disables them, unless the hold cool value is "69".
        if (Utils.getHoldHeat(BriroTecDeviceActivity.currentDevice.getHold_temp()).equals(temperature)
                || Utils.getHoldCool(BriroTecDeviceActivity.currentDevice.getHold_temp()).equals(temperature)) {
            activity.mIvSetHold.setEnabled(true);
            activity.mIvSetCancel.setEnabled(true);
        } else {
            activity.mIvSetHold.setEnabled(false);
            activity.mIvSetCancel.setEnabled(false);
        }
    }
}
