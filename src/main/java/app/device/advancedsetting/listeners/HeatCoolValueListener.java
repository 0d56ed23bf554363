/*
 * Applies a value picked in the heat/cool fragment's shared number picker: it writes the value
 * into one config field, redraws the fragment and sends the whole config to the server.
 */
package app.device.advancedsetting.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.HeatCoolFragment;
import com.bosch.tt.us.bcc100.util.Utils;

import app.popup.NumberPickerPopup;
import api.NetRequest;

public class HeatCoolValueListener implements NumberPickerPopup.ValueChangeCallback {

    public final HeatCoolFragment fragment;

    public HeatCoolValueListener(HeatCoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(int index) {
        // pickerMode tells which setting the picker is editing
        switch (fragment.pickerMode) {
            case 1:
                fragment.config.fanOnDelay = Integer.valueOf(fragment.fanOnDelayOptions[index]);
                break;
            case 2:
                fragment.config.fanOnElecDelay = Integer.valueOf(fragment.fanOnElecDelayOptions[index]);
                break;
            case 3:
                fragment.config.fanCloseDelay = Integer.valueOf(fragment.fanOffDelayOptions[index]);
                break;
            case 4:
                // Cases 4 to 6 multiply the option by 60 before storing, so option "5" is saved as
                // 300.
                fragment.config.minRuntime = Integer.valueOf(fragment.runTimeOptions[index]) * 60;
                break;
            case 5:
                fragment.config.acsRuntime = Integer.valueOf(fragment.shortCycleOptions[index]) * 60;
                break;
            case 6:
                fragment.config.cycleDelay = Integer.valueOf(fragment.cycleTimeOptions[index]) * 60;
                break;
            case 7:
                // The two differential settings are parsed as Double, so their options may hold
                // fractions, unlike the integer fields above.
                fragment.config.heatDB = Double.valueOf(fragment.heatDiffOptions[index]);
                break;
            case 8:
                fragment.config.coolDB = Double.valueOf(fragment.coolDiffOptions[index]);
                break;
            // An unknown mode changes no field, but the display is still refreshed and the
            // unchanged config is still sent below.
            default:
                break;
        }
        fragment.refreshDisplay();
        Utils.showWaitMess(fragment.mContext);
        // Sends the complete config under the fragment's device id. The fragment's inner
        // HeatCoolSaveCallback handles the reply.
        NetRequest.getInstance(fragment.mContext).setConfig(fragment.deviceEntry.getDevice_id(), fragment.config, fragment, fragment.new HeatCoolSaveCallback(fragment.mContext));
    }
}
