/*
 * Reacts to the hold-temperature picker scrolling by finding the picked value's position in the
 * activity's tempValues list. In mode "3" it writes an offset hold temperature; in other modes it
 * pulls the picker back inside the high and low limits. It then refreshes the hold buttons,
 * until-time and shown temperature, and reschedules message 1 on the activity's handler. All state
 * is shared through the activity's fields and the static currentDevice.
 */
package brirotec.listener;

import android.os.Message;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.Utils;
import com.bosch.tt.us.bcc100.view.NumberPicker.MyNumberPickerView;

public class HoldTempPickerListener implements MyNumberPickerView.ScrollListener {
    public final BriroTecDeviceActivity activity;

    public HoldTempPickerListener(BriroTecDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(MyNumberPickerView picker, int oldVal, int newVal) {
        LogUtil.i("Set919_DeviceActivity", "走了没o");
        // Each index here is a position in tempValues found by exact string match; indexOf gives
        // -1 when the string is absent, so a missing current value with a found high limit falls
        // into the first clamp branch below.
        String now = activity.getSelectedValue(activity.mNumberPicker);
        int indexNow = activity.tempValues.indexOf(now);
        int indexH = activity.tempValues.indexOf(Utils.splitTempInte(BriroTecDeviceActivity.currentDevice.getTemp_high()));
        int indexL = activity.tempValues.indexOf(Utils.splitTempInte(BriroTecDeviceActivity.currentDevice.getTemp_low()));
        int indexCool;
        int indexHeat;
        // Integer.parseInt throws NumberFormatException for a non-integer hold value, and this
        // runs before the try block, so such an exception leaves the callback uncaught.
        if (Integer.parseInt(Utils.getHoldCool(BriroTecDeviceActivity.currentDevice.getHold_temp())) < 10) {
            String cool = Utils.getHoldCool(BriroTecDeviceActivity.currentDevice.getHold_temp());
            indexCool = activity.tempValues.indexOf(cool);
        } else {
            indexCool = activity.tempValues.indexOf(Utils.getHoldCool(BriroTecDeviceActivity.currentDevice.getHold_temp()));
        }
        if (Integer.parseInt(Utils.getHoldHeat(BriroTecDeviceActivity.currentDevice.getHold_temp())) < 10) {
            String heat = Utils.getHoldHeat(BriroTecDeviceActivity.currentDevice.getHold_temp());
            indexHeat = activity.tempValues.indexOf(heat);
        } else {
            indexHeat = activity.tempValues.indexOf(Utils.getHoldHeat(BriroTecDeviceActivity.currentDevice.getHold_temp()));
        }
        LogUtil.i("Set919_DeviceActivity", "now:" + indexNow + "==coolIndex:" + indexCool
                + "==heatIndex:" + indexHeat + "===num" + activity.autoOffset);
        // Mode "3" skips the clamp: the picker is re-scrolled to its own index, and hold_temp
        // becomes the picked value plus autoOffset in heat mode or minus it otherwise; e.g. "70"
        // with offset 3 gives "73.0" or "67.0", since the result is a double.
        if (BriroTecDeviceActivity.currentDevice.getMode().equals("3")) {
            if (activity.isHeatMode) {
                activity.mNumberPicker.scrollToIndex(indexNow);
                BriroTecDeviceActivity.currentDevice.setHold_temp(new StringBuilder("")
                        .append((Double.parseDouble(activity.tempValues.get(indexNow))
                                + activity.autoOffset)).toString());
            } else {
                activity.mNumberPicker.scrollToIndex(indexNow);
                BriroTecDeviceActivity.currentDevice.setHold_temp(new StringBuilder("")
                        .append(Double.parseDouble(activity.tempValues.get(indexNow))
                                - activity.autoOffset).toString());
            }
        } else {
            // keep the picker between the high and low limits
            if (indexNow < indexH) {
                // The clamp assumes the high limit sits at a smaller index than the low limit;
                // e.g. with indexH 5 and indexL 20, index 3 snaps to 5, 25 snaps to 20, and 12
                // stays.
                activity.mNumberPicker.scrollToIndex(indexH);
            } else if (indexNow > indexL) {
                activity.mNumberPicker.scrollToIndex(indexL);
            }
        }
        MyNumberPickerView picker1 = activity.mNumberPicker;
        LogUtil.i("Set919_DeviceActivity", "滚动到新的值的监听");

        try {
            // The database entry's hold flag sets the button state here and is copied into
            // currentDevice below; any value other than "2" is treated as "1".
            if (Utils.getDatabaseEntry().getHold().equals("2")) {
                activity.setHoldButtons("2");
            } else {
                activity.setHoldButtons("1");
            }
            activity.showUntilTime(BriroTecDeviceActivity.currentDevice);
            String sel = activity.getSelectedValue(picker1);
            activity.showTempByHold(sel, 1, true);
            if (Utils.getDatabaseEntry().getHold().equals("2")) {
                BriroTecDeviceActivity.currentDevice.setHold("2");
            } else {
                BriroTecDeviceActivity.currentDevice.setHold("1");
            }
            // Removing pending message 1 before posting a new one debounces scrolling, so only the
            // last change in a burst reaches the handler, 2000 ms after it.
            activity.handler.removeMessages(1);
            Message msg = Message.obtain();
            msg.what = 1;
            activity.handler.sendMessageDelayed(msg, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
