/*
 * Value listener for the setpoint picker. On each change it updates the setup activity's screen:
 * the pending messages, the "until" text, the temperature color, the temporary setpoint and the
 * hold/cancel buttons.
 */
package app.ui.listener;

import com.bosch.tt.us.bcc100.activity.dev919.SetDeviceActivity;
import com.bosch.tt.us.bcc100.util.Utils;
import com.bosch.tt.us.bcc100.view.NumberPicker.MyNumberPickerView;

public class SetpointPickerListener implements MyNumberPickerView.NumberPickerListener {
    public final SetDeviceActivity activity;

    public SetpointPickerListener(SetDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(MyNumberPickerView picker, int oldVal, int newVal) {
        // The picker's text value is read through the activity and must parse as an integer, or
        // parseInt below throws.
        String tempValue = activity.getPickerValue(picker);

        // Messages 1 and 4 queued on the activity's handler are dropped before the screen is
        // updated for the new value.
        activity.handler.removeMessages(1);
        activity.handler.removeMessages(4);
        activity.showUntilText(SetDeviceActivity.cachedEntry);

        int currentTemp = Integer.parseInt(tempValue);
        // The warning limits come from the cached entry, passed through splitTempInte before
        // parsing, and set the color of the current value.
        int warnHigh = Integer.parseInt(Utils.splitTempInte(SetDeviceActivity.cachedEntry.getWarn_high(true)));
        int warnLow = Integer.parseInt(Utils.splitTempInte(SetDeviceActivity.cachedEntry.getWarn_low(true)));
        activity.updateTempColor(currentTemp, warnHigh, warnLow);

        // The picked value is applied as a temporary setpoint with the arguments 1 and true.
        activity.setTemporaryTemp(tempValue, 1, true);

        // hold and cancel are only enabled while the picked value equals the held heat or cool setpoint
        boolean matchesHoldOrCool = Utils.getHoldHeat(SetDeviceActivity.cachedEntry.getHold_temp()).equals(tempValue) ||
                Utils.getHoldCool(SetDeviceActivity.cachedEntry.getHold_temp()).equals(tempValue);
        activity.mIvSetHold.setEnabled(matchesHoldOrCool);
        activity.mIvSetCancel.setEnabled(matchesHoldOrCool);
    }
}
