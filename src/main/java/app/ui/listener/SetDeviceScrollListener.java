/*
 * Reacts to a picker change by mapping the picked value and the shared cachedEntry temperatures to
 * indices in the activity's temperatureValues list. In mode "3" it rewrites hold_temp as the
 * picked value plus minTempGap when isHeatMode is set, or minus it otherwise. In other modes it
 * only pulls the picker back inside the high and low limits. It then updates the until text and
 * the temporary temperature, makes sure hold is "1" or "2", and queues a single delayed message 1
 * on the activity's handler.
 */
package app.ui.listener;

import android.os.Message;

import com.bosch.tt.us.bcc100.activity.dev919.SetDeviceActivity;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.Utils;
import com.bosch.tt.us.bcc100.view.NumberPicker.MyNumberPickerView;

/**
 * Each time the picker settles on a new value, reads picker bounds and hold indices from the
 * cached entry, adjusts the hold temperature, then schedules message 1.
 */
public class SetDeviceScrollListener implements MyNumberPickerView.ScrollListener {

    private final SetDeviceActivity activity;

    public SetDeviceScrollListener(SetDeviceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onValueChange(MyNumberPickerView picker, int oldVal, int newVal){
        LogUtil.i("Set919_DeviceActivity","走了没o");
        // indexOf gives -1 when the picked value is not in the list. Outside mode 3, with max at
        // 2, a now of -1 is below max and the picker snaps to index 2.
        int now = this.activity.temperatureValues.indexOf(this.activity.getPickerValue( this.activity.mNumberPicker));
        int max = this.activity.temperatureValues.indexOf(Utils.splitTempInte( SetDeviceActivity.cachedEntry.getTemp_high()));
        int min = this.activity.temperatureValues.indexOf(Utils.splitTempInte( SetDeviceActivity.cachedEntry.getTemp_low()));

        int coolIndex;
        String coolValue;
        int heatIndex;
        String heatValue;

        // parseInt runs outside the try below, so a hold_temp part that is not an integer throws
        // out of onValueChange.
        if (Integer.parseInt(Utils.getHoldCool( SetDeviceActivity.cachedEntry.getHold_temp()))<10) {

            coolValue=Utils.getHoldCool(SetDeviceActivity.cachedEntry.getHold_temp());
            coolIndex = this.activity.temperatureValues.indexOf(coolValue);
        }else{

            coolIndex = this.activity.temperatureValues.indexOf(Utils.getHoldCool( SetDeviceActivity.cachedEntry.getHold_temp()));
        }

        if (Integer.parseInt(Utils.getHoldHeat(SetDeviceActivity.cachedEntry.getHold_temp()))<10) {

            heatValue=Utils.getHoldHeat(SetDeviceActivity.cachedEntry.getHold_temp());
            heatIndex = this.activity.temperatureValues.indexOf(heatValue);
        }else{

            heatIndex = this.activity.temperatureValues.indexOf(Utils.getHoldHeat( SetDeviceActivity.cachedEntry.getHold_temp()));
        }
        LogUtil.i("Set919_DeviceActivity","now:"+now+"==coolIndex:"+coolIndex+"==heatIndex:"+heatIndex+"==="+ "num"+this.activity.autoTemp);

        if ( SetDeviceActivity.cachedEntry.getMode().equals("3")){
            if (this.activity.isHeatMode) {

                this.activity.mNumberPicker.scrollToIndex(now);
                 // Example: a picked "70" with minTempGap 3 stores "73.0", since the double sum is
                 // appended to the builder.
                 SetDeviceActivity.cachedEntry.setHold_temp(new StringBuilder("").append(Double.parseDouble(this.activity.temperatureValues.get(now)) + this.activity.minTempGap).toString());
            }else {

                this.activity.mNumberPicker.scrollToIndex(now);
                 SetDeviceActivity.cachedEntry.setHold_temp(new StringBuilder("").append(Double.parseDouble(this.activity.temperatureValues.get(now)) - this.activity.minTempGap).toString());
            }
        }else{
            // The values run from high to low: an index before temp_high's snaps to temp_high, one
            // after temp_low's snaps to temp_low.
            if (now < max) {

                this.activity.mNumberPicker.scrollToIndex(max);
            } else if (now > min) {

                this.activity.mNumberPicker.scrollToIndex(min);
            }
        }
        try {


            MyNumberPickerView numberPicker = this.activity.mNumberPicker;
            LogUtil.i("Set919_DeviceActivity","滚动到新的值的监听");
            this.activity.showUntilText( SetDeviceActivity.cachedEntry);
            this.activity.setTemporaryTemp(this.activity.getPickerValue( numberPicker), 1, true);
            // A hold of "1" or "2" is kept; any other value becomes "1".
            if ( SetDeviceActivity.cachedEntry.getHold().equals("1") || SetDeviceActivity.cachedEntry.getHold().equals("2")) {
                SetDeviceActivity.cachedEntry.setHold( SetDeviceActivity.cachedEntry.getHold());
            } else {
                SetDeviceActivity.cachedEntry.setHold("1");
            }
            // The pending message is dropped first, so a fast run of changes sends one message,
            // 2000 ms after the last change.
            this.activity.handler.removeMessages(1);
            Message msg = Message.obtain();
            msg.what = 1;
            this.activity.handler.sendMessageDelayed(msg, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
